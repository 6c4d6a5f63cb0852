package app.callbacks;

import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One error handler shared by several requests. caseIndex decides whether the progress indicator
 * is dismissed.
 */
public final class ResultCallback implements Response.ErrorListener {
    public final int caseIndex;
    public final ApiFormScreen fragment;

    public ResultCallback(ApiFormScreen fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Cases 0 and 1 dismiss progress before reporting the error. Any other index only reports
        // it. Both report only when isAdded() is true.
        switch (caseIndex) {
            case 0:
            case 1:
                if (fragment.isAdded()) {
                    ProgressHelper.dismiss();
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
                return;
            default:
                // The progress indicator stays as it is here
                if (fragment.isAdded()) {
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
                return;
        }
    }
}
