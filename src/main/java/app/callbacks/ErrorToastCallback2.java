package app.callbacks;

import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.RequestTracker;

/**
 * Shows error toasts. switching_field 0 uses P0() for the context; any other value also records
 * the request finish and uses N0() and i0().
 */
public final class ErrorToastCallback2 implements wd.l_2 {
    public final int switching_field;
    public final InvestmentTypeScreen this$0;

    @Override
    public final Object k(Object object) {
        switch (this.switching_field) {
            case 0: {
                final InvestmentTypeScreen investmentTypeScreen = this.this$0;
                final f3.v_2 volleyError = (f3.v_2) object;
                // When the error carries a response body, the body is decoded with the platform
                // default charset and parsed as JSON, and only its "error" field is shown.
                if (volleyError.n != null && volleyError.n.b != null) {
                    final Throwable error = new f3.v_2(new String(volleyError.n.b));
                    // A body that is not JSON throws a JSONException, which is swallowed, so no
                    // toast appears.
                    try {
                        final JSONObject jsonObject = new JSONObject(error.getMessage());
                        Toast.makeText(investmentTypeScreen.P0(), jsonObject.optString("error"), 1).show();
                    }
                    catch (JSONException ex) {}
                }
                else if (volleyError instanceof f3.m_2) {
                    Toast.makeText(investmentTypeScreen.P0(), investmentTypeScreen.P0().getResources().getString(R.string.no_internet), 1).show();
                }
                else {
                    volleyError.getLocalizedMessage();
                }
                return null;
            }
            default: {
                final InvestmentTypeScreen investmentTypeScreen2 = this.this$0;
                final f3.v_2 volleyError2 = (f3.v_2) object;
                // Recorded first, so it happens on every path, including a body that fails to
                // parse.
                RequestTracker.onRequestFinished();
                if (volleyError2.n != null && volleyError2.n.b != null) {
                    final Throwable error = new f3.v_2(new String(volleyError2.n.b));
                    try {
                        final JSONObject jsonObject = error.getMessage() != null ? new JSONObject(error.getMessage()) : null;
                        Toast.makeText(investmentTypeScreen2.N0(), jsonObject != null ? jsonObject.optString("error") : null, 1).show();
                    }
                    catch (JSONException ex) {}
                }
                else if (volleyError2 instanceof f3.m_2) {
                    Toast.makeText(investmentTypeScreen2.N0(), investmentTypeScreen2.i0().getString(R.string.no_internet), 1).show();
                }
                else {
                    final String localizedMessage = volleyError2.getLocalizedMessage();
                    if (localizedMessage != null) {
                        // Duration 0 is the short length, while the body and no_internet toasts
                        // use 1, the long length.
                        Toast.makeText(investmentTypeScreen2.N0(), localizedMessage, 0).show();
                    }
                }
                return null;
            }
        }
    }

    public ErrorToastCallback2(final InvestmentTypeScreen this$0, final int switching_field) {
        this.switching_field = switching_field;
        this.this$0 = this$0;
    }
}
