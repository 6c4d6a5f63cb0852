/*
 * Shows a failed investment-types request as a toast on the screen, or drops the error silently
 * once the screen is no longer active.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error side of InvestmentTypeScreen's investment-types request: a toast (ErrorToastCallback2 kind 0). */
public final class OptionsErrorListener implements Response.ErrorListener {
    public final InvestmentTypeScreen screen;

    public OptionsErrorListener(InvestmentTypeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Checked when the error is delivered, because the reply can arrive after the user has
        // left the screen.
        if (screen.isActive()) {
            new ErrorToastCallback2(screen, 0).invoke(error);
        }
    }
}
