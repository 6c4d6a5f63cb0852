/*
 * Sends a GET for CompanyFragment whose URL comes from a Ref.ObjectRef. It attaches headers built
 * from the fragment's session and runs auth-cookie processing on each response before the standard
 * string parse. Outcomes go to CallbackDispatcher and ErrorCallbackDispatcher.
 */
package app.onboarding;

import android.content.Context;

import app.listeners.ErrorCallbackDispatcher;
import app.portfolio.CallbackDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentStringRequest extends StringRequest {
   public final CompanyFragment fragment;

   public PaymentStringRequest(Ref.ObjectRef urlRef, CompanyFragment fragment, CallbackDispatcher listener, ErrorCallbackDispatcher errorListener) {
      // The Ref is read only here, so the URL is fixed once the request is built.
      super(0, (String)urlRef.element, listener, errorListener);
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.fragment.userSession;
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      return AppUtils.getRequestHeaders(context, session);
   }

   @Override
   public final Response<String> parseNetworkResponse(NetworkResponse response) {
      UserSession session = this.fragment.userSession;
      // A null userSession throws from this check before any cookie handling.
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      AppUtils.processAuthCookies(session, response, context);
      return super.parseNetworkResponse(response);
   }
}
