/*
 * Sends a GET request (Volley method 0) for a ClientIinFragment. It builds its headers from the
 * fragment's user session. Each raw response goes through auth-cookie processing before the
 * standard string parse. Success goes to AllowedTypesResponseListener and failure to
 * RequestErrorListener.
 */
package app.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;

public final class AccountStringRequest extends StringRequest {
   public final ClientIinFragment fragment;

   public AccountStringRequest(ClientIinFragment fragment, String url, AllowedTypesResponseListener listener, RequestErrorListener errorListener) {
      super(0, url, listener, errorListener);
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.fragment.userSession;
      Context context = this.fragment.getAppContext();
      return AppUtils.getRequestHeaders(context, session);
   }

   @Override
   public final Response<String> parseNetworkResponse(NetworkResponse response) {
      UserSession session = this.fragment.userSession;
      Context context = this.fragment.getHostContext();
      // Cookie handling runs on every response that reaches parsing, before the parent decodes the
      // body, so the session is updated whatever the body holds.
      AppUtils.processAuthCookies(session, response, context);
      return super.parseNetworkResponse(response);
   }
}
