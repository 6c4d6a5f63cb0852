package app.callbacks;

import java.util.Objects;

import app.util.AppUtils;
import app.util.ProgressHelper;

/**
 * One error handler shared by several requests. caseIndex decides whether the progress indicator
 * is dismissed.
 */
public final class ResultCallback implements f3.q_2.a_2 {
    public final int caseIndex;
    public final ApiFormScreen fragment;

    public ResultCallback(ApiFormScreen fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void a(f3.v_2 volleyError) {
        // Cases 0 and 1 dismiss progress before reporting the error. Any other index only reports
        // it. Both report only when n0() is true.
        switch (caseIndex) {
            case 0:
            case 1:
                if (fragment.n0()) {
                    ProgressHelper.dismiss();
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
                return;
            default:
                // The progress indicator stays as it is here
                if (fragment.n0()) {
                    AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
                }
                return;
        }
    }
}
