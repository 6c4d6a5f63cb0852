package clienthome;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.DocSubmitActivity;

/**
 * Error listener of the document submissions. kind 13: the BSE submission of DocSubmitActivity --
 * its progress dialog closes, the screen takes touches again and the error is shown.
 */
public final class HomeCallbackDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public HomeCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (target instanceof DocSubmitActivity) {
            DocSubmitActivity activity = (DocSubmitActivity) target;
            activity.progressHelper.dismiss();
            activity.getWindow().clearFlags(16);
            UserSession session = activity.session != null ? activity.session : UserSession.getInstance(activity);
            if (error != null) {
                AppUtils.handleVolleyError(error, session, activity, "");
            }
        }
    }
}
