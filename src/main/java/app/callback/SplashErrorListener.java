/*
 * Handles errors from the splash request. It hides the loading view, then passes the error,
 * session and application context to AppUtils.handleVolleyError with the "splash" tag.
 */
package app.callback;

import android.view.View;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import lorvabex.activity.SplashActivity;

public class SplashErrorListener implements Response.ErrorListener {
    private final SplashActivity activity;

    public SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The loading view is hidden first, so it does not stay visible whatever the shared
        // handler does.
        activity.loadingView.setVisibility(View.GONE);

        AppUtils.handleVolleyError(
                error,
                activity.session,
                activity.getApplicationContext(),
                "splash"
        );
    }
}
