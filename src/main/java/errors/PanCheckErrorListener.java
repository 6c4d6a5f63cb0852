package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.dialog.LoadingDialog;
import app.util.AppUtils;
import lorvabex.activity.RegisterActivity;

/** The failed PAN check of the sign-up form (kind 3): the wait dialog goes and the error is reported. */
public final class PanCheckErrorListener implements Response.ErrorListener {
    public final LoadingDialog loadingDialog;
    public final int kind;
    public final RegisterActivity activity;

    public PanCheckErrorListener(LoadingDialog loadingDialog, int kind, RegisterActivity activity) {
        this.loadingDialog = loadingDialog;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (loadingDialog.getDialog() != null) {
            loadingDialog.getDialog().dismiss();
        }
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
