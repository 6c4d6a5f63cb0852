/*
 * A Volley error listener for the domain screen that hands every error to
 * AppUtils.handleVolleyError, along with the activity's session and application context.
 */
package app.callback;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import lorvabex.activity.DomainActivity;

public class DomainErrorListener2 implements Response.ErrorListener {

    private final DomainActivity activity;

    public DomainErrorListener2(DomainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The empty last argument is where SplashErrorListener passes "splash".
        AppUtils.handleVolleyError(
                error,
                activity.session,
                activity.getApplicationContext(),
                ""
        );
    }
}
