/*
 * Reports Volley errors for SwpFormFragment through AppUtils.handleVolleyError, but only while the
 * fragment is active. Type 0 never touches ProgressHelper. Any other type dismisses it first,
 * whether or not the fragment is still active, so the indicator closes on every failure of those
 * requests.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.ProgressHelper;

/**
 * Volley error listener for SwpFormFragment requests. The type decides whether the progress
 * indicator is dismissed.
 */
public final class SwpFormErrorListener implements Response.ErrorListener {

    /**
     * 0 selects the branch without dismissal; the nse submit in SwpSubmitListener passes 1, so its
     * failures close the indicator.
     */
    public final int type;
    public final SwpFormFragment fragment;

    public SwpFormErrorListener(SwpFormFragment nomineeFragment, int i) {
        this.type = i;
        this.fragment = nomineeFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                SwpFormFragment nomineeFragment2 = this.fragment;
                int i = SwpFormFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(nomineeFragment2, "this$0");
                if (nomineeFragment2.isActive()) {
                    Intrinsics.checkNotNull(volleyError);
                    AppUtils.handleVolleyError(volleyError, nomineeFragment2.mSession, nomineeFragment2.hostActivity, "");
                    return;
                }
                return;
            default:
                SwpFormFragment nomineeFragment22 = this.fragment;
                int i2 = SwpFormFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(nomineeFragment22, "this$0");
                // Dismissal comes before the active check here, unlike case 0.
                ProgressHelper.dismiss();
                if (nomineeFragment22.isActive()) {
                    Intrinsics.checkNotNull(volleyError);
                    AppUtils.handleVolleyError(volleyError, nomineeFragment22.mSession, nomineeFragment22.hostActivity, "");
                    return;
                }
                return;
        }
    }
}
