package app.portfolio;

import app.util.AppUtils;
import f3.l_2;
import f3.q_2;
import g3.k_2;

import java.util.Map;

/**
 * String request whose headers and response handling go through AppUtils.
 */
public final class CacheAwareRequest extends k_2 {
  public final PortfolioFilterFragment owner;

  public CacheAwareRequest(PortfolioFilterFragment owner, String endpoint,
      SuccessListener success, ErrorListener error) {
    // request method 0 (GET)
    super(0, endpoint, success, error);
    this.owner = owner;
  }

  @Override public final Map<String, String> r() {
    // Headers come from the owner's session on each call.
    return AppUtils.getRequestHeaders(owner.context, owner.userSession);
  }

  @Override public final q_2<String> x(l_2 response) {
    // Auth cookies from every response go to AppUtils before the base class builds the result.
    AppUtils.processAuthCookies(owner.userSession, response, owner.context);
    return super.x(response);
  }
}
