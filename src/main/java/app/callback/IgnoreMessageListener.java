package app.callback;

import app.util.AppUtils;
import lorvabex.activity.AppApplication;

import f3.q_2;
import f3.v_2;

public final class IgnoreMessageListener implements q_2.a_2 {

  public final AppApplication application;

  public IgnoreMessageListener(AppApplication application) {
    this.application = application;
  }

  /**
   * Error callback: the application's session and context go to AppUtils.handleVolleyError with
   * the "ignoreMessage" string.
   */
  @Override
  public final void a(v_2 message) {
    AppUtils.handleVolleyError(
        message,
        application.session,
        application.getApplicationContext(),
        "ignoreMessage");
  }
}
