package app.onboarding;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.onboarding.DocSubmitActivity;

/** Error listener of the documents step requests: the loader goes and the error is reported. */
public final class DocSubmitErrorListener implements Response.ErrorListener {
    public final DocSubmitActivity activity;

    public DocSubmitErrorListener(DocSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingHelper.getDialog() != null) {
            activity.loadingHelper.getDialog().dismiss();
        }
        AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
    }
}
