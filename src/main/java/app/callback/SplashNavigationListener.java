/*
 * Handles a failed splash request in one of two modes, chosen by the int given at construction.
 */
package app.callback;

import android.view.View;

import app.util.AppUtils;
import lorvabex.activity.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashNavigationListener implements Response.ErrorListener {

  public final SplashActivity activity;
  public final int action;

   public SplashNavigationListener(SplashActivity  splashActivity,
      int i) {
           super();
    this.action = i;
    this. activity=splashActivity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    // Action 0 passes the error to AppUtils with an empty label and leaves the screen as it is.
    // Any other value hides the progress bar, clears the stored app config and uses the "splash"
    // label.
    if (action == 0) {

      AppUtils.handleVolleyError(
          error, activity.session, activity.getApplicationContext(), "");
    } else {
      activity.progressBar.setVisibility(View.GONE);
      activity.session.setAppConfig("");
      AppUtils.handleVolleyError(
          error, activity.session, activity.getApplicationContext(), "splash");
    }
  }
}
