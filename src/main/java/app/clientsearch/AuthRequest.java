/*
 * A GET request for BrokerHomeFragment that adds the session's headers when Volley sends it and
 * passes each response to the session's cookie handling before the body is decoded as a string.
 * The URL is read from the Ref holder once, when the request is built.
 */
package app.clientsearch;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.callbacks2.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

public final class AuthRequest extends StringRequest {
   public final BrokerHomeFragment broker;

   public AuthRequest(Ref.ObjectRef<String> urlRef, BrokerHomeFragment broker, CallbackDispatcher listener, DocumentFragment errorListener) {
      // Method 0 is Volley's GET. Any later change to urlRef.element does not reach this request.
      super(0, urlRef.element, listener, errorListener);
      this.broker = broker;
   }

   @Override
   public Map<String, String> getHeaders() {
      UserSession session = this.broker.userSession;
      // checkNotNull throws if the fragment has no session or no host activity yet, so the request
      // needs a signed-in, attached fragment.
      Intrinsics.checkNotNull(session);
      Activity activity = this.broker.hostActivity;
      Intrinsics.checkNotNull(activity);
      return AppUtils.getRequestHeaders(activity, session);
   }

   @Override
   public Response<String> parseNetworkResponse(NetworkResponse response) {
      UserSession session = this.broker.userSession;
      Intrinsics.checkNotNull(session);
      Activity activity = this.broker.hostActivity;
      Intrinsics.checkNotNull(activity);
      AppUtils.processAuthCookies(session, response, activity);
      return super.parseNetworkResponse(response);
   }
}
