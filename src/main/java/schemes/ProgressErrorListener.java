package schemes;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * Error listener of the top-schemes screen's lookups shown with a progress dialog: the dialog
 * closes (while the screen is alive) and the error is reported the app's usual way.
 */
public final class ProgressErrorListener implements Response.ErrorListener {
    private final VelvoZoActivity activity;
    private final ProgressDialog dialog;

    public ProgressErrorListener(VelvoZoActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppUtils.handleVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
    }
}
