/*
 * Reports a failed request to AppUtils.handleVolleyError with the application's session and
 * context and the fixed label "ignoreMessage"; it needs only the application object and changes no
 * view itself.
 */
package app.callback;

import app.util.AppUtils;
import lorvabex.activity.AppApplication;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IgnoreMessageListener implements Response.ErrorListener {

  public final AppApplication application;

  public IgnoreMessageListener(AppApplication application) {
    this.application = application;
  }

  @Override
  public final void onErrorResponse(VolleyError message) {
    AppUtils.handleVolleyError(
        message,
        application.session,
        application.getApplicationContext(),
        "ignoreMessage");
  }
}
