/*
 * Handles a failed signature upload. It closes the screen's progress dialog when one exists, then
 * passes the error, the screen's session and the application context to
 * AppUtils.handleVolleyError.
 */
package upload;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;

/** Error listener of the signature file upload: the loader goes and the error is reported. */
public final class UploadErrorListener implements Response.ErrorListener {
    public final int kind;
    public final SignatureUploadActivity activity;

    public UploadErrorListener(int kind, SignatureUploadActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Skipping a null dialog means the error is still reported.
        if (activity.progressDialog.getDialog() != null) {
            activity.progressDialog.getDialog().dismiss();
        }
        AppUtils.handleVolleyError(error, activity.getUserSession(), activity.getApplicationContext(), "");
    }
}
