/*
 * Volley error listener for DocumentFragment requests. The type only picks a switch branch, and
 * each branch checks that the fragment is active before anything else, so an inactive fragment
 * gets neither a dismissal nor an error report. An active one has the shared ProgressHelper
 * indicator dismissed first, then the error passed on with readinessSession and hostActivity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.ProgressHelper;

public final class ErrorResponseHandler implements Response.ErrorListener {

    /**
     * 0 and 1 have their own cases; any other value falls through to default, which behaves the
     * same.
     */
    public final int type;
    public final DocumentFragment fragment;

    public ErrorResponseHandler(DocumentFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Every variant reports the error the same way while the fragment is active.
        switch (this.type) {
            case 0:
                DocumentFragment fragment = this.fragment;
                int i = DocumentFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When inactive, this returns before ProgressHelper.dismiss, so this handler
                // leaves the indicator as it is.
                if (!fragment.isActive()) {
                    return;
                }
                ProgressHelper.dismiss();
                // A null volleyError throws here, after the indicator has already been dismissed.
                Intrinsics.checkNotNull(volleyError);
                AppUtils.handleVolleyError(volleyError, fragment.readinessSession, fragment.hostActivity, "");
                return;
            case 1:
                DocumentFragment fragment2 = this.fragment;
                int i2 = DocumentFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (!fragment2.isActive()) {
                    return;
                }
                ProgressHelper.dismiss();
                Intrinsics.checkNotNull(volleyError);
                AppUtils.handleVolleyError(volleyError, fragment2.readinessSession, fragment2.hostActivity, "");
                return;
            default:
                DocumentFragment fragment3 = this.fragment;
                int i3 = DocumentFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (!fragment3.isActive()) {
                    return;
                }
                ProgressHelper.dismiss();
                Intrinsics.checkNotNull(volleyError);
                AppUtils.handleVolleyError(volleyError, fragment3.readinessSession, fragment3.hostActivity, "");
                return;
        }
    }
}
