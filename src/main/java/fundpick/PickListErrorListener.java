package fundpick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.velvozo.ManageFundPickActivity;

/**
 * Error listener of the AMC (fund house) list request on the manage-fund-picks screen: the loading dialog is closed and the error
 * is reported the app's usual way (a lost connection, a 401 session end, or the server's message).
 */
public final class PickListErrorListener implements Response.ErrorListener {
    private final ManageFundPickActivity activity;

    public PickListErrorListener(ManageFundPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingDialog.getDialog() != null && activity.loadingDialog.getDialog().isShowing()) {
            activity.loadingDialog.getDialog().dismiss();
        }
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
