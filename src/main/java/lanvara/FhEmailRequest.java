/*
 * A Volley GET request (method 0) whose headers come from AppUtils using the owner's host activity
 * and profile. Every network response first passes through AppUtils.processAuthCookies and is then
 * decoded by StringRequest's default parsing.
 */
package lanvara;

import java.util.Map;

import app.util.AppUtils;

/** GET request for the fhEmail shown by {@link LanvaRaFragment3}, sent with its session headers. */
public final class FhEmailRequest extends com.android.volley.toolbox.StringRequest {

  public final LanvaRaFragment3 owner;

  public FhEmailRequest(
      LanvaRaFragment3 owner,
      String url,
      FhEmailResponseListener listener,
      DialogErrorListener errorListener) {
    super(0, url, listener, errorListener);
    this.owner = owner;
  }

  @Override
  public final Map<String, String> getHeaders() {
    return AppUtils.getRequestHeaders(owner.hostActivity, owner.profile);
  }

  @Override
  public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
    // Cookies are processed before the body is decoded, even when decoding later fails.
    AppUtils.processAuthCookies(owner.profile, response, owner.hostActivity);
    return super.parseNetworkResponse(response);
  }
}
