/*
 * Sends the GET that LanvaRaFragment2 queues for its client list, with ClientListResponse and
 * ClientListErrorListener as callbacks. Headers come from AppUtils using the fragment's
 * hostActivity and userSession. Each network response first passes through
 * AppUtils.processAuthCookies with that same session, and then StringRequest decodes the body into
 * the string handed to the listener.
 */
package lanvara;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.util.AppUtils;

/**
 * GET for the client list of LanvaRaFragment2. Session headers are attached on each send.
 */
public final class ReportTypeRequest extends StringRequest {
  public final LanvaRaFragment2 fragment;

  public ReportTypeRequest(LanvaRaFragment2 fragment, String url, ClientListResponse listener,
                    ClientListErrorListener errorListener) {
    super(Request.Method.GET, url, listener, errorListener);
    this.fragment = fragment;
  }

  @Override
  public Map<String, String> getHeaders() {
    // The fragment's fields are read when Volley builds the request, so the session state at send
    // time is what is used.
    return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.userSession);
  }

  @Override
  public Response<String> parseNetworkResponse(NetworkResponse response) {
    // Cookie processing must come before the decode so that the session is updated before
    // ClientListResponse runs.
    AppUtils.processAuthCookies(fragment.userSession, response, fragment.hostActivity);
    return super.parseNetworkResponse(response);
  }
}
