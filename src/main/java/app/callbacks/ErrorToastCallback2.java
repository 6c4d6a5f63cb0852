/*
 * Turns a VolleyError into a toast for an InvestmentTypeScreen. It prefers the "error" field of a
 * JSON error body, then a no-internet message, then a general message. Both branches of invoke
 * make the same three-way choice and return null. They differ in where the context comes from, in
 * the request-tracking call and in one toast length.
 */
package app.callbacks;

import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.utils.RequestTracker;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import kotlin.jvm.functions.Function1;

/**
 * Shows error toasts. kind 0 uses requireContext() for the context; any other value also records
 * the request finish and uses requireActivity() and getResources().
 */
public final class ErrorToastCallback2 implements Function1 {
    /**
     * Fixed at construction; only 0 is tested, and every other value takes the default branch.
     */
    public final int kind;
    public final InvestmentTypeScreen screen;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                final InvestmentTypeScreen investmentTypeScreen = this.screen;
                // The cast throws ClassCastException if the argument is not a VolleyError.
                final VolleyError volleyError = (VolleyError) object;
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    // The raw body bytes are decoded with the platform default charset and
                    // wrapped, so getMessage() returns that text for JSON parsing.
                    final Throwable error = new VolleyError(new String(volleyError.networkResponse.data));
                    // A body that is not JSON throws a JSONException, which shows the general error.
                    try {
                        final JSONObject jsonObject = new JSONObject(error.getMessage());
                        // optString gives empty text when the JSON has no "error" key, so such a
                        // body yields a toast with no text rather than the general message.
                        Toast.makeText(investmentTypeScreen.requireContext(), jsonObject.optString("error"), Toast.LENGTH_LONG).show();
                    }
                    catch (JSONException ex) {
                        Toast.makeText(investmentTypeScreen.requireContext(), investmentTypeScreen.requireContext().getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                }
                else if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(investmentTypeScreen.requireContext(), investmentTypeScreen.requireContext().getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(investmentTypeScreen.requireContext(), investmentTypeScreen.requireContext().getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                }
                return null;
            }
            default: {
                final InvestmentTypeScreen investmentTypeScreen2 = this.screen;
                final VolleyError volleyError2 = (VolleyError) object;
                // Recorded before any toast, so the tracker is updated even if building a toast
                // throws.
                RequestTracker.onRequestFinished();
                if (volleyError2.networkResponse != null && volleyError2.networkResponse.data != null) {
                    final Throwable error = new VolleyError(new String(volleyError2.networkResponse.data));
                    try {
                        final JSONObject jsonObject = error.getMessage() != null ? new JSONObject(error.getMessage()) : null;
                        Toast.makeText(investmentTypeScreen2.requireActivity(), jsonObject != null ? jsonObject.optString("error") : null, Toast.LENGTH_LONG).show();
                    }
                    catch (JSONException ex) {
                        // Unlike kind 0, the strings come from the fragment's getResources(),
                        // which needs the fragment attached, just as requireActivity() does.
                        Toast.makeText(investmentTypeScreen2.requireActivity(), investmentTypeScreen2.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                    }
                }
                else if (volleyError2 instanceof NoConnectionError) {
                    Toast.makeText(investmentTypeScreen2.requireActivity(), investmentTypeScreen2.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                else {
                    // This fallback uses LENGTH_SHORT, while every other toast in this class uses
                    // LENGTH_LONG.
                    Toast.makeText(investmentTypeScreen2.requireActivity(), investmentTypeScreen2.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_SHORT).show();
                }
                return null;
            }
        }
    }

    public ErrorToastCallback2(final InvestmentTypeScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
