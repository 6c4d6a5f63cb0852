/*
 * POSTs a JSON body for PersonalDetailsFragment with headers from the fragment's session. Each
 * response gets auth-cookie processing before the JSON parse. Outcomes go to ListenerHandler and
 * RequestCallback.
 */
package app.onboarding;

import android.content.Context;

import app.callbacks2.RequestCallback;
import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SchemeJsonRequest extends JsonObjectRequest {
   public final PersonalDetailsFragment fragment;

   public SchemeJsonRequest(String url, JSONObject body, PersonalDetailsFragment fragment, ListenerHandler listener, RequestCallback errorListener) {
      super(1, url, body, listener, errorListener);
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.fragment.userSession;
      // A null session makes either override throw through Kotlin's check.
      Intrinsics.checkNotNull(session);
      Context context = this.fragment.getHostContext();
      return AppUtils.getRequestHeaders(context, session);
   }

   @Override
   public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
      UserSession session = this.fragment.userSession;
      Intrinsics.checkNotNull(session);
      // Headers use getHostContext, but cookie processing uses the fragment's context field, which
      // must be non-null when a response is parsed.
      Context context = this.fragment.context;
      Intrinsics.checkNotNull(context);
      AppUtils.processAuthCookies(session, response, context);
      return super.parseNetworkResponse(response);
   }
}
