package callbacks;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Error listener of the fact sheet's onboarding-records request: closes the progress dialog (while
 * the screen is alive) and reports the error the app's usual way.
 */
public final class DialogErrorHandler implements Response.ErrorListener {
    private final FactSheetActivity activity;
    private final int kind;
    private final Dialog dialog;

    public DialogErrorHandler(FactSheetActivity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppUtils.handleVolleyError(error, activity.userSession, activity.getApplicationContext(), "");
    }
}
