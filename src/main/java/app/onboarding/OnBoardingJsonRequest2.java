/*
 * POSTs a JSON body for OnBoardingActivity with headers built from the activity's session, and
 * delivers results to DetailsResponseListener and DetailsErrorListener. The URL and body arrive as
 * plain values, and responses skip cookie handling.
 */
package app.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingJsonRequest2 extends JsonObjectRequest {
   public final OnBoardingActivity activity;

   public OnBoardingJsonRequest2(String url, JSONObject body, OnBoardingActivity activity, DetailsResponseListener listener, DetailsErrorListener errorListener) {
      super(1, url, body, listener, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.activity.session;
      // Kotlin's null check makes a missing session throw NullPointerException instead of passing
      // null into header building.
      Intrinsics.checkNotNull(session);
      Context context = this.activity.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
      return AppUtils.getRequestHeaders(context, session);
   }

   @Override
   public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
      return super.parseNetworkResponse(response);
   }
}
