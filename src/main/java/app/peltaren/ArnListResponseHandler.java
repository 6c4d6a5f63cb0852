/*
 * Handles the text reply of the ARN list request for CasArnListFragment, as a one-argument Kotlin
 * function. A reply with status 0 adds each trimmed name under result.arns to the fragment's
 * arnNames. Any other status shows the reply's message over the list layout, and text that is not
 * JSON shows a generic error. Whatever the outcome, the finally block then starts
 * ArnCheckCoroutine on the fragment's view lifecycle scope, so that coroutine runs after the names
 * are added.
 */
package app.peltaren;

import android.view.View;

import com.iw.ninestar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonHelper;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ArnListResponseHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public ArnListResponseHandler(CasArnListFragment casArnListFragment) {
        super(1);
        this.fragment = casArnListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // The JSONObject constructor throws on text that is not a JSON object, which sends
            // control to the catch block.
            JSONObject jSONObject = new JSONObject(it);
            // optInt yields 0 when status is missing or not a number, so such a reply counts as
            // success.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                // A missing result object or arns array adds nothing and shows no message.
                JSONArray jSONArrayOptJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("arns") : null;
                if (jSONArrayOptJSONArray != null) {
                    CasArnListFragment casArnListFragment = this.fragment;
                    int length = jSONArrayOptJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        // optString turns non-string entries into their text form, and trimming
                        // then maps, say, " ARN-1 " to "ARN-1". Names are appended to arnNames in
                        // array order.
                        String strOptString = jSONArrayOptJSONArray.optString(i);
                        Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                        casArnListFragment.arnNames.add(StringsKt.trim(strOptString).toString());
                    }
                }
            } else {
                CasArnListFragment casArnListFragment2;
                View rootView;
                // Status -1 and every other non-zero status take the same path: the message is
                // shown on the root view of the list layout.
                if (jSONObject.optInt("status") == -1) {
                    casArnListFragment2 = this.fragment;
                    rootView = CasArnListFragment.getBinding(casArnListFragment2).listLayout.getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                } else {
                    casArnListFragment2 = this.fragment;
                    rootView = CasArnListFragment.getBinding(casArnListFragment2).listLayout.getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                }
                // optString yields an empty string when message is absent, and that empty text is
                // passed on as is.
                String strOptString2 = jSONObject.optString("message");
                Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                JsonHelper.showMessage(casArnListFragment2, rootView, strOptString2);
            }
        } catch (Exception unused) {
            // A reply that cannot be read tells the user that something went wrong
            View errorRoot = CasArnListFragment.getBinding(this.fragment).listLayout.getRootView();
            JsonHelper.showMessage(this.fragment, errorRoot, errorRoot.getContext().getString(R.string.txt_something_wrong_try_again_later));
        } finally {
            CasArnListFragment casArnListFragment3 = this.fragment;
            int i2 = CasArnListFragment.DEFAULT_INDEX;
            // This runs in finally, so the check coroutine starts after success, an error status
            // or a parse failure alike. getViewLifecycleOwner needs the fragment's view to exist
            // at this point.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(casArnListFragment3.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArnCheckCoroutine(casArnListFragment3, null));
        }
        return Unit.INSTANCE;
    }
}
