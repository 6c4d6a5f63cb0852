/*
 * Error listener for the holdings requests issued by HoldingsFragment, such as
 * HeaderedInvestmentRequest. It reports failures through AppUtils.handleVolleyError using the
 * fragment's session and context.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes the error to handleVolleyError only while screen.isAdded() returns true, otherwise nothing
 * happens.
 */
public final class ScreenErrorListener implements Response.ErrorListener {

    @NonNull
    public final HoldingsFragment screen;

    public ScreenErrorListener(@NonNull HoldingsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // No dialog is involved, so a detached fragment needs no further cleanup.
        if (!screen.isAdded()) return;
        HoldingsFragment self = screen;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
