/*
 * Issues a GET for CompanyFragment using a URL read from a Ref.ObjectRef at construction. Headers
 * come from the fragment's session, and each response gets auth-cookie processing before string
 * decoding. Success goes to AnimationCallback and failure to MultiCallback.
 */
package app.onboarding;

import android.content.Context;

import app.animation.AnimationCallback;
import app.callbacks.MultiCallback;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentStatusStringRequest extends StringRequest {
   public final CompanyFragment fragment;

   public PaymentStatusStringRequest(Ref.ObjectRef urlRef, CompanyFragment fragment, AnimationCallback listener, MultiCallback errorListener) {
      super(0, (String)urlRef.element, listener, errorListener);
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.fragment.userSession;
      // Both overrides need a non-null userSession; otherwise Kotlin's check throws
      // NullPointerException.
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      return AppUtils.getRequestHeaders(context, session);
   }

   @Override
   public final Response<String> parseNetworkResponse(NetworkResponse response) {
      UserSession session = this.fragment.userSession;
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      // Cookie processing runs on every network response that reaches parsing, before the parent
      // decodes the body.
      AppUtils.processAuthCookies(session, response, context);
      return super.parseNetworkResponse(response);
   }
}
