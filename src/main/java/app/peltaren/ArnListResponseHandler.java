package app.peltaren;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonHelper;

/**
 * Parses the ARN list reply and appends each trimmed-by-helper entry to arnNames. It then always
 * starts ArnCheckCoroutine.
 */
public final class ArnListResponseHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public ArnListResponseHandler(CasArnListFragment casArnListFragment) {
        super(1);
        this.fragment = casArnListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.f(it, "it");
        try {
            // Malformed JSON throws here and is caught, but the finally block still starts the
            // check.
            JSONObject jSONObject = new JSONObject(it);
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                JSONArray jSONArrayOptJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("arns") : null;
                if (jSONArrayOptJSONArray != null) {
                    CasArnListFragment casArnListFragment = this.fragment;
                    int length = jSONArrayOptJSONArray.length();
                    // Entries are appended, not replaced, so handling a second reply adds the
                    // names again.
                    for (int i = 0; i < length; i++) {
                        String strOptString = jSONArrayOptJSONArray.optString(i);
                        Intrinsics.e(strOptString, "optString(...)");
                        casArnListFragment.arnNames.add(ee.p_2.D0(strOptString).toString());
                    }
                }
            } else {
                CasArnListFragment casArnListFragment2;
                View rootView;
                // Status -1 and every other non-zero status behave the same: the message is shown
                // on the list layout.
                if (jSONObject.optInt("status") == -1) {
                    casArnListFragment2 = this.fragment;
                    rootView = CasArnListFragment.getBinding(casArnListFragment2).listLayout.getRootView();
                    Intrinsics.e(rootView, "getRootView(...)");
                } else {
                    casArnListFragment2 = this.fragment;
                    rootView = CasArnListFragment.getBinding(casArnListFragment2).listLayout.getRootView();
                    Intrinsics.e(rootView, "getRootView(...)");
                }
                String strOptString2 = jSONObject.optString("message");
                Intrinsics.e(strOptString2, "optString(...)");
                JsonHelper.showMessage(casArnListFragment2, rootView, strOptString2);
            }
        } catch (Exception unused) {
        } finally {
            // This runs after success, failure and parse errors alike, so the ARN check always
            // runs.
            CasArnListFragment casArnListFragment3 = this.fragment;
            int i2 = CasArnListFragment.DEFAULT_INDEX;
            f6.d_2.p(f6.d_2.m(casArnListFragment3.k0()), null, null, new ArnCheckCoroutine(casArnListFragment3, null), 3);
        }
        return Unit.INSTANCE;
    }
}
