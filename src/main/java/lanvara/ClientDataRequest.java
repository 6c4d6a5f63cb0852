/*
 * Sends a GET for LanvaRaFragment4 whose string body goes to a DetailsResponse and whose failures
 * go to a ProgressErrorListener. On each send the headers are built by AppUtils from the
 * fragment's context and session. Each response first has its auth cookies processed against that
 * session, and then StringRequest decodes the body.
 */
package lanvara;

import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.util.AppUtils;

public final class ClientDataRequest extends StringRequest {
  public final LanvaRaFragment4 fragment;

  public ClientDataRequest(LanvaRaFragment4 fragment, String url, DetailsResponse listener,
                    ProgressErrorListener errorListener) {
    super(Method.GET, url, listener, errorListener);
    this.fragment = fragment;
  }

  @Override
  public Map<String, String> getHeaders() {
    // requireContext throws IllegalStateException if the fragment is no longer attached when
    // Volley asks for headers.
    return AppUtils.getRequestHeaders(fragment.requireContext(), fragment.session);
  }

  @Override
  public Response<String> parseNetworkResponse(NetworkResponse response) {
    AppUtils.processAuthCookies(fragment.session, response, fragment.requireActivity());
    return super.parseNetworkResponse(response);
  }
}
