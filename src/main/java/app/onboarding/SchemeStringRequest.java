/*
 * Sends a GET for PersonalDetailsFragment, reading the URL from a Ref.ObjectRef at construction
 * and adding headers from the fragment's session. Response parsing is left to StringRequest, so no
 * auth-cookie processing takes place.
 */
package app.onboarding;

import android.content.Context;

import app.callbacks.MultiCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SchemeStringRequest extends StringRequest {
   public final PersonalDetailsFragment fragment;

   public SchemeStringRequest(Ref.ObjectRef urlRef, PersonalDetailsFragment fragment, MultiCallback listener, CallbackDispatcher errorListener) {
      super(0, (String)urlRef.element, listener, errorListener);
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.fragment.userSession;
      // getHeaders throws NullPointerException when the fragment has no session.
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      return AppUtils.getRequestHeaders(context, session);
   }
}
