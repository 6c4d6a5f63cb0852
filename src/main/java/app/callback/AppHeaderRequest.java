/*
 * Builds a GET string request whose headers come from AppUtils.getHeadersWithoutAuth applied to
 * the application's session, with replies and failures handed to the given listeners.
 */
package app.callback;

import com.android.volley.Request;
import app.util.AppUtils;
import lorvabex.activity.AppApplication;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class AppHeaderRequest extends StringRequest {

  public final AppApplication application;

   public AppHeaderRequest(AppApplication application, String url,
      StringResponseListener listener,IgnoreMessageListener errorListener) {
    super(Request.Method.GET, url, listener, errorListener);
    this.application = application;
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Built from the session each time Volley asks for headers, not stored in the request.
    return AppUtils.getHeadersWithoutAuth(application.session);
  }
}
