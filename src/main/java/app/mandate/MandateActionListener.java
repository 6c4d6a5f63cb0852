/*
 * Volley error callback for requests made by AdditionalSipNseFragment. kind, set at construction,
 * picks one of two branches that differ only in whether ProgressHelper.dismiss() runs first.
 * Either way the error goes to AppUtils.handleVolleyError with the fragment's investor session,
 * its host activity and an empty string, so those fields must be in place before a request using
 * this listener can fail.
 */
package app.mandate;

import android.app.Activity;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class MandateActionListener implements Response.ErrorListener {
    public final int kind;
    public final AdditionalSipNseFragment owner;

    public MandateActionListener(AdditionalSipNseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 0: {
                final AdditionalSipNseFragment additionalSipNseFragment = this.owner;
                final int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(additionalSipNseFragment, "this$0");
                // kind 0 dismisses progress before handling the error, and only when isAdded() is true.
                if (additionalSipNseFragment.isAdded()) {
                    ProgressHelper.dismiss();
                    // checkNotNull throws NullPointerException when the error, investor or
                    // hostActivity is null, so these must be set whenever the fragment is
                    // attached.
                    Intrinsics.checkNotNull(volleyError);
                    final UserSession investor = additionalSipNseFragment.investor;
                    Intrinsics.checkNotNull(investor);
                    final Activity hostActivity = additionalSipNseFragment.hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    AppUtils.handleVolleyError(volleyError, investor, hostActivity, "");
                    break;
                }
                break;
            }
            // Every other kind handles the error without dismissing progress, so any indicator
            // stays showing. When isAdded() is false, nothing happens at all.
            default: {
                final AdditionalSipNseFragment additionalSipNseFragment2 = this.owner;
                final int defaultIndex2 = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(additionalSipNseFragment2, "this$0");
                if (additionalSipNseFragment2.isAdded()) {
                    // These are the same null checks as in kind 0, and they run after isAdded(),
                    // so a detached fragment is never checked.
                    Intrinsics.checkNotNull(volleyError);
                    final UserSession investor2 = additionalSipNseFragment2.investor;
                    Intrinsics.checkNotNull(investor2);
                    final Activity hostActivity2 = additionalSipNseFragment2.hostActivity;
                    Intrinsics.checkNotNull(hostActivity2);
                    AppUtils.handleVolleyError(volleyError, investor2, hostActivity2, "");
                    break;
                }
                break;
            }
        }
    }
}
