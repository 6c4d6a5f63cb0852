package animation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.common.onboarding.DocSubmitActivity;

/**
 * Error listener of several requests. kind 19: the NSE document submission of DocSubmitActivity
 * (its progress dialog closes, the screen takes touches again); any other kind: the progress
 * indicator closes. The error is then shown through the app's error handling while the screen is there.
 */
public final class AnimationCallback implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Context context = null;
        if (kind == 19 && target instanceof DocSubmitActivity) {
            DocSubmitActivity activity = (DocSubmitActivity) target;
            activity.progressHelper.dismiss();
            activity.getWindow().clearFlags(16);
            context = activity;
        } else {
            ProgressHelper.dismiss();
            if (target instanceof Activity) {
                context = (Activity) target;
            } else if (target instanceof Fragment && ((Fragment) target).isAdded()) {
                context = ((Fragment) target).requireActivity();
            }
        }
        if (context != null && error != null) {
            AppUtils.handleVolleyError(error, UserSession.getInstance(context), context, "");
        }
    }
}
