package docsubmit;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.onboarding.DocSubmitActivity;

/**
 * Error listener of the MFU document submission: the progress dialog closes and the error is
 * reported the app's usual way.
 */
public final class DocSubmitErrorListener implements Response.ErrorListener {
    private final DocSubmitActivity host;

    public DocSubmitErrorListener(DocSubmitActivity host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (host.progressHelper.getDialog() != null && host.progressHelper.getDialog().isShowing()) {
            host.progressHelper.getDialog().dismiss();
        }
        AppUtils.handleVolleyError(error, host.session, host.getApplicationContext(), "");
    }
}
