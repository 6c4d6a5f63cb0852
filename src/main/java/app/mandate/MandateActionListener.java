package app.mandate;

import android.app.Activity;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

/**
 * Error listener for AdditionalSipNseFragment requests. kind decides whether the progress
 * indicator is dismissed.
 */
public final class MandateActionListener implements f3.q_2.a_2 {
    public final int kind;
    public final AdditionalSipNseFragment owner;

    public MandateActionListener(AdditionalSipNseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(f3.v_2 volleyError) {
        switch (this.kind) {
            case 0: {
                final AdditionalSipNseFragment additionalSipNseFragment = this.owner;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                xd.j_2.f(additionalSipNseFragment, "this$0");
                // kind 0 dismisses progress before handling the error, and only when n0() is true.
                if (additionalSipNseFragment.n0()) {
                    ProgressHelper.dismiss();
                    xd.j_2.c(volleyError);
                    final UserSession investor = additionalSipNseFragment.investor;
                    xd.j_2.c(investor);
                    final Activity hostActivity = additionalSipNseFragment.hostActivity;
                    xd.j_2.c(hostActivity);
                    AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
                    break;
                }
                break;
            }
            // Every other kind handles the error without dismissing progress, so any indicator
            // stays showing. When n0() is false, nothing happens at all.
            default: {
                final AdditionalSipNseFragment additionalSipNseFragment2 = this.owner;
                final int defaultIndex2 = AdditionalSipNseFragment.DEFAULT_INDEX;
                xd.j_2.f(additionalSipNseFragment2, "this$0");
                if (additionalSipNseFragment2.n0()) {
                    xd.j_2.c(volleyError);
                    final UserSession investor2 = additionalSipNseFragment2.investor;
                    xd.j_2.c(investor2);
                    final Activity hostActivity2 = additionalSipNseFragment2.hostActivity;
                    xd.j_2.c(hostActivity2);
                    AppUtils.handleVolleyError(volleyError, investor2, hostActivity2, "");
                    break;
                }
                break;
            }
        }
    }
}
