/*
 * Handles the text reply of the ARN list request for a CasArnListFragment. It parses the JSON and,
 * on status 0, appends each entry's "arnNo" to the fragment's arnList. On any other status it
 * shows the reply's "message" in a snackbar on the main layout's root view. It then calls
 * CasArnListFragment.requestUploadStep, which runs after success, after a non-zero status and
 * after a parse failure alike.
 */
package app.peltaren;

import android.view.View;

import com.iw.ninestar.R;

import app.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArnResponseCallback extends Lambda implements Function1 {
    public final CasArnListFragment casFragment;

    public ArnResponseCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        String it = (String) p0;
        try {
            JSONObject obj = new JSONObject(it);
            if (obj.optInt("status") == 0) {
                // A status-0 reply with no "result" object or no "data" array throws a
                // NullPointerException here, which the Exception handler turns into the generic
                // snackbar.
                JSONArray array = obj.optJSONObject("result").optJSONArray("data");
                int i = array.length();
                for (int i2 = 0; i2 < i; i2++) {
                    JSONObject object = array.getJSONObject(i2);
                    casFragment.arnList.add(object.optString("arnNo"));
                }
            } else if (obj.optInt("status") == -1) {
                CasArnListFragment casArnListFragment = casFragment;
                View rootView = casArnListFragment.getBinding(casArnListFragment).mainLayout.getRootView();
                String message = obj.optString("message");
                JsonHelper.showSnackbar(casArnListFragment, rootView, message);
            } else {
                CasArnListFragment casArnListFragment2 = casFragment;
                View rootView2 = casArnListFragment2.getBinding(casArnListFragment2).mainLayout.getRootView();
                String message2 = obj.optString("message");
                JsonHelper.showSnackbar(casArnListFragment2, rootView2, message2);
            }
        } catch (Exception e) {
            // A reply that cannot be read tells the user that something went wrong
            CasArnListFragment casArnListFragment3 = casFragment;
            View rootView3 = casArnListFragment3.getBinding(casArnListFragment3).mainLayout.getRootView();
            JsonHelper.showSnackbar(casArnListFragment3, rootView3, rootView3.getContext().getString(R.string.txt_something_wrong_try_again_later));
        } catch (Throwable th) {
            // Only throwables that are not Exceptions land here; the upload step still runs before
            // the throwable propagates.
            CasArnListFragment.requestUploadStep(casFragment);
            throw th;
        }
        CasArnListFragment.requestUploadStep(casFragment);
        return Unit.INSTANCE;
    }
}
