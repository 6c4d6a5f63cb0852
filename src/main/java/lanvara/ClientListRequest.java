/*
 * Sends the GET for LanvaRaFragment4's client list: ClientListSuccess receives the body and
 * ReportErrorResponse receives failures. Both the headers and the cookie handling read the
 * fragment's hostActivity and session when Volley calls them, so each send and each response uses
 * the values current at that moment.
 */
package lanvara;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.util.AppUtils;

public final class ClientListRequest extends StringRequest {
  public final LanvaRaFragment4 fragment;

  public ClientListRequest(LanvaRaFragment4 fragment, String url, ClientListSuccess success,
                    ReportErrorResponse error) {
    super(Request.Method.GET, url, success, error);
    this.fragment = fragment;
  }

  @Override
  public Map<String, String> getHeaders() {
    return AppUtils.getRequestHeaders(fragment.hostActivity, fragment.session);
  }

  @Override
  public Response<String> parseNetworkResponse(NetworkResponse response) {
    // Cookies are processed before StringRequest decodes the body, so the session is updated
    // before the listener runs.
    AppUtils.processAuthCookies(fragment.session, response, fragment.hostActivity);
    return super.parseNetworkResponse(response);
  }
}
