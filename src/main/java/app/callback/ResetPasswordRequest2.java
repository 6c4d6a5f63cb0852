package app.callback;

import android.content.Context;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.ResetPasswordActivity;

import java.util.Map;

import org.json.JSONObject;

import f3.l_2;
import f3.q_2;
import g3.g_2;

public final class ResetPasswordRequest2 extends g_2 {

  public final ResetPasswordActivity activity;

    public ResetPasswordRequest2(String url, JSONObject postData, ResetPasswordActivity activity,
      ResponseCallback listener, CallbackRouter errorListener) {
    super(1, url, postData, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public final Map<String, String> r() {
    // Headers come from the activity's session without auth.
    UserSession userSession = activity.session;
    return AppUtils.getHeadersWithoutAuth(userSession);
  }

  @Override
  public final q_2<JSONObject> x(l_2 response) {

    // Auth cookies from the response go into the session before super.x parses it, so they are
    // stored whatever the parse yields.
    UserSession userSession = activity.session;
    Context applicationContext = activity.getApplicationContext();
    AppUtils.processAuthCookies(userSession, response, applicationContext);
    return super.x(response);
  }
}
