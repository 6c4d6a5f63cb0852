/*
 * Sends a GET string request for the domain screen, taking its headers from
 * AppUtils.getHeadersWithoutAuth with the activity's session; replies go to a
 * DomainResponseListener and failures to a DomainSuccessListener.
 */
package app.callback;

import com.android.volley.Request;
import app.util.AppUtils;
import lorvabex.activity.DomainActivity;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class DomainRequest extends StringRequest {

  public final DomainActivity activity;

  public DomainRequest(DomainActivity activity,
      String url, DomainResponseListener listener,DomainSuccessListener errorListener) {
    super(Request.Method.GET, url, listener, errorListener);
    this.activity = activity;
  }

  @Override
  public final Map<String, String> getHeaders() {
    return AppUtils.getHeadersWithoutAuth(activity.session);
  }
}
