/*
 * Routes the splash screen once the app-config reply arrives. A reply whose "Status" is true is
 * stored as the session's app config and handed to onConfigLoaded with the values captured at
 * construction. Otherwise the config is cleared and the listener picks the next screen itself.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import lorvabex.activity.ResetPasswordActivity;
import lorvabex.activity.SplashActivity;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.Response;

public final class SplashResponseListener implements Response.Listener {

  public final SplashActivity activity;
  public final String domain;
  public final Boolean resetRequired;
  public final String token;
  public final String userName;
  public final String password;

  public SplashResponseListener(SplashActivity activity, String domain, Boolean resetRequired,
      String token,
      String userName, String password) {
    this.activity = activity;
    this.domain = domain;
    this.resetRequired = resetRequired;
    this.token = token;
    this.userName = userName;
    this.password = password;
  }

  @Override
  public final void onResponse(Object result) {
    JSONObject response = (JSONObject) result;
    activity.progressBar.setVisibility(View.GONE);

    Objects.toString(response);
    if (response.optBoolean("Status")) {
      activity.session.setAppConfig(response.toString());
      activity.onConfigLoaded(
          domain, resetRequired, token, userName, password);
    } else {
      activity.session.setAppConfig("");
      // resetRequired is unboxed here, so it must not be null. When it is true, the reset screen
      // opens with the token and the session's domain name, and the splash activity finishes.
      if (resetRequired) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("domain_name", activity.session.getDomainName());
        activity.startActivity(intent);
        activity.finish();
      } else {
        // A logged-in user goes to PIN login if the PIN is not blank, else logs in with the saved
        // user name and password if both are set, else goes to the login screen.
        if (activity.session.isLoggedIn()) {
          if (!activity.session.getPin().trim().isEmpty()) {
            activity.openPinLogin();
          } else if (!activity.session.getUserName().isEmpty()
              && !activity.session.getPassword().isEmpty()) {
            activity.loginWithSavedCredentials();
          } else {
            activity.openLogin();
          }
        } else {
          activity.openLogin();
        }
      }
    }
  }
}
