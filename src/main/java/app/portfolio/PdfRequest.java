/*
 * Volley request for the portfolio PDF, built on the app's ApiRequest so the body arrives as bytes
 * for PdfDownloadListener. Its headers come from the fragment's session, and failures go to
 * DownloadErrorListener.
 */
package app.portfolio;

import androidx.annotation.NonNull;

import java.util.Map;

import app.util.ApiRequest;
import app.util.AppUtils;
import app.util.UserSession;

public final class PdfRequest extends ApiRequest {

    @NonNull
    public final PortfolioFragment screen;

    public PdfRequest(@NonNull PortfolioFragment screen, @NonNull String url, @NonNull PdfDownloadListener listener, @NonNull DownloadErrorListener errorListener) {
        // Method 0 is GET; the final null is passed to ApiRequest unchanged.
        super(0, url, listener, errorListener, null);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getHeaders() {
        PortfolioFragment self = screen;
        UserSession userSession = self.userSession;
        return AppUtils.getRequestHeaders(self.context, userSession);
    }
}
