/*
 * Posts a JSON body for the password reset screen and parses a JSON object reply. Headers come
 * from the activity's session via AppUtils.getHeadersWithoutAuth. Each raw network response is
 * first given to AppUtils.processAuthCookies with the session and application context, and only
 * then is the JSON parsed by JsonObjectRequest.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import app.callbacks2.CallbackRouter;
import app.response.ResponseCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.ResetPasswordActivity;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

public final class ResetPasswordRequest2 extends JsonObjectRequest {

  public final ResetPasswordActivity activity;

    public ResetPasswordRequest2(String url, JSONObject postData, ResetPasswordActivity activity,
      ResponseCallback listener, CallbackRouter errorListener) {
    super(Request.Method.POST, url, postData, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public final Map<String, String> getHeaders() {
    UserSession userSession = activity.session;
    return AppUtils.getHeadersWithoutAuth(userSession);
  }

  @Override
  public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

    UserSession userSession = activity.session;
    Context applicationContext = activity.getApplicationContext();
    // Called before super, so cookie handling runs even when the body then fails to parse as JSON.
    AppUtils.processAuthCookies(userSession, response, applicationContext);
    return super.parseNetworkResponse(response);
  }
}
