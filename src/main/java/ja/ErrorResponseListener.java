/*
 * Receives Volley request failures for ObjectiveSearchFragment and passes them to
 * AppUtils.handleVolleyError with the fragment's session and context. The mode picks the handling:
 * 0 only reports the error, while any other value first closes the loading dialog and then reports
 * it.
 */
package ja;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

public final class ErrorResponseListener implements Response.ErrorListener {

    public final ObjectiveSearchFragment screen;
    public final int mode;

    public ErrorResponseListener(ObjectiveSearchFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /* All handlers after response failure */

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0:
                ObjectiveSearchFragment screen = this.screen;
                // When the fragment is no longer active, the error is dropped without any handling
                // or dialog change.
                if (screen.isActive()) {
                    AppUtils.handleVolleyError(error, screen.userSession, screen.context, "");
                    break;
                }
                break;

            default:
                ObjectiveSearchFragment screen2 = this.screen;
                if (screen2.isActive()) {
                    screen2.hideLoadingDialog();
                    AppUtils.handleVolleyError(error, screen2.userSession, screen2.context, "");
                    break;
                }
                break;
        }
    }
}
