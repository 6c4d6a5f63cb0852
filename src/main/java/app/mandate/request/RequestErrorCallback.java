package app.mandate.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;
import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Error listener shared by several screens: kind picks the screen's handler and target is the
 * screen. A kind with no handler here is a programming error; each area adds the kinds of its
 * screens.
 */
public final class RequestErrorCallback implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public RequestErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 19: {
                // MFU scheme details for the chosen type: the loading shimmer stops.
                MfuTransactionActivity activity = (MfuTransactionActivity) target;
                activity.binding.layoutScheme.shimmerScheme.stopShimmer();
                AppUtils.handleVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            default:
                throw new IllegalStateException("RequestErrorCallback: no handler for kind " + kind);
        }
    }
}
