/*
 * One callback class serving two roles, chosen by kind. Kind 0 treats its argument as a Boolean
 * loading flag and shows or hides the shared progress indicator for a SummaryOwner. Every other
 * kind treats the argument as a Volley error for a PortfolioFragment and reports it with a toast.
 * The target is cast without checks, so it must match the kind.
 */
package app.dashboard;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import app.portfolio.PortfolioFragment;
import app.util.ProgressHelper;

public final class ProgressOrErrorCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ProgressOrErrorCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the error branch; for example, kinds 1 and 7 both expect a
        // VolleyError.
        switch (this.kind) {
            case 0:
                SummaryOwner owner = (SummaryOwner) this.target;
                Boolean loading = (Boolean) obj;
                owner.getClass();
                // Auto-unboxing means a null flag throws NullPointerException here.
                if (loading.booleanValue()) {
                    ProgressHelper.show(owner.context);
                    return null;
                } else {
                    ProgressHelper.hide();
                    return null;
                }
            default:
                PortfolioFragment portfolioFragment = (PortfolioFragment) this.target;
                VolleyError error = (VolleyError) obj;
                portfolioFragment.getClass();
                NetworkResponse responseBody = error.networkResponse;
                // Without a response body, only a missing connection produces a message; other
                // errors show nothing.
                if (responseBody == null || responseBody.data == null) {
                    if (error instanceof NoConnectionError) {
                        Toast.makeText(portfolioFragment.requireContext(), portfolioFragment.requireContext().getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        error.getLocalizedMessage();
                    }
                } else {
                    try {
                        // The body bytes are decoded with the platform default charset and parsed
                        // as JSON. A body of {"error":"Limit reached"} shows "Limit reached", a
                        // body without that key shows an empty toast, and non-JSON text shows
                        // nothing.
                        VolleyError e = new VolleyError(new String(error.networkResponse.data));
                        JSONObject jSONObject = new JSONObject(e.getMessage());
                        Toast.makeText(portfolioFragment.requireContext(), jSONObject.optString("error"), Toast.LENGTH_LONG).show();
                    } catch (JSONException unused) {
                    }
                }
                return null;
        }
    }
}
