/*
 * A Volley GET request (method 0) that sends headers built by AppUtils from the owner's host
 * activity and profile. Each response first goes through AppUtils.processAuthCookies and then
 * through StringRequest's default string parsing before reaching ClientMessageResponse.
 */
package lanvara;

import java.util.Map;

import app.util.AppUtils;

/** GET request that sends the session headers of {@link LanvaRaFragment3} and processes its auth cookies. */
public final class SessionRequest extends com.android.volley.toolbox.StringRequest {

  public final LanvaRaFragment3 owner;

  public SessionRequest(
      LanvaRaFragment3 owner,
      String url,
      ClientMessageResponse listener,
      ProgressErrorListener2 errorListener) {
    super(0, url, listener, errorListener);
    this.owner = owner;
  }

  @Override
  public final Map<String, String> getHeaders() {
    return AppUtils.getRequestHeaders(owner.hostActivity, owner.profile);
  }

  @Override
  public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
    // Cookies are handled before the body is decoded, so they are processed even if decoding
    // fails.
    AppUtils.processAuthCookies(owner.profile, response, owner.hostActivity);
    return super.parseNetworkResponse(response);
  }
}
