/*
 * Handles Volley errors for AdditionalStpFragment requests. When the fragment is still attached,
 * it dismisses the shared progress indicator through ProgressHelper. It then hands the error, the
 * fragment's investor session and its host activity to AppUtils.handleVolleyError.
 */
package app.callbacks;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;

public final class ErrorResponseListener implements Response.ErrorListener {
    /**
     * Selects a switch branch. The values 0 and 1, and every other value, run the same three steps
     * below.
     */
    public final int type;
    public final AdditionalStpFragment instance;

    public ErrorResponseListener(AdditionalStpFragment additionalStpFragment, int i) {
        this.type = i;
        this.instance = additionalStpFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                AdditionalStpFragment additionalStpStdInSwpFragment = this.instance;
                // A detached fragment returns at once, so in that case the progress indicator is
                // not dismissed by this listener.
                if (!additionalStpStdInSwpFragment.isAdded()) {
                    return;
                }
                // Dismissal comes before error handling, so the indicator is closed whatever
                // handleVolleyError goes on to do.
                ProgressHelper.dismiss();
                UserSession userSession = additionalStpStdInSwpFragment.investor;
                Activity activity = additionalStpStdInSwpFragment.hostActivity;
                AppUtils.handleVolleyError(volleyError, userSession, activity, "");
                return;
            case 1:
                AdditionalStpFragment fragment = this.instance;
                if (!fragment.isAdded()) {
                    return;
                }
                ProgressHelper.dismiss();
                UserSession userSession2 = fragment.investor;
                Activity activity2 = fragment.hostActivity;
                AppUtils.handleVolleyError(volleyError, userSession2, activity2, "");
                return;
            default:
                AdditionalStpFragment fragment2 = this.instance;
                if (!fragment2.isAdded()) {
                    return;
                }
                ProgressHelper.dismiss();
                UserSession userSession3 = fragment2.investor;
                Activity activity3 = fragment2.hostActivity;
                AppUtils.handleVolleyError(volleyError, userSession3, activity3, "");
                return;
        }
    }
}
