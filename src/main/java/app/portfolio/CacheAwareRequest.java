/*
 * Builds a GET string request tied to a portfolio filter fragment, whose headers come from
 * AppUtils using the owner's context and user session. Each raw response first goes through
 * AppUtils cookie processing and only then through the standard string parsing.
 */
package app.portfolio;

import app.util.AppUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request whose headers and response handling go through AppUtils.
 */
public final class CacheAwareRequest extends StringRequest {
  public final PortfolioFilterFragment owner;

  public CacheAwareRequest(PortfolioFilterFragment owner, String endpoint,
      SuccessListener success, ErrorListener error) {
    // request method 0 (GET)
    super(0, endpoint, success, error);
    this.owner = owner;
  }

  @Override public final Map<String, String> getHeaders() {
    return AppUtils.getRequestHeaders(owner.context, owner.userSession);
  }

  @Override public final Response<String> parseNetworkResponse(NetworkResponse response) {
    // Cookie processing runs before the superclass decodes the body, so the session sees every
    // response's auth cookies.
    AppUtils.processAuthCookies(owner.userSession, response, owner.context);
    return super.parseNetworkResponse(response);
  }
}
