/*
 * Sends a GET string request like AppHeaderRequest, but with headers from
 * AppUtils.getFcmRequestHeaders and the application's session; failures go to an
 * IgnoreMessageListener.
 */
package app.callback;

import com.android.volley.Request;
import app.util.AppUtils;
import lorvabex.activity.AppApplication;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class ParamsRequest extends StringRequest {

  public final AppApplication application;

  public ParamsRequest(AppApplication application,
      String uri, StringResponseListener listener,IgnoreMessageListener errorListener) {
    super(Request.Method.GET, uri, listener, errorListener);
    this.application = application;
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Read from the session on each call rather than stored when the request is built.
    return AppUtils.getFcmRequestHeaders(application.session);
  }
}
