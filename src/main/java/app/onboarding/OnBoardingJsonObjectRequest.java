/*
 * POSTs (Volley method 1) a JSON object for OnBoardingActivity. The URL and body come from Kotlin
 * Ref.ObjectRef holders, and the headers are built from the activity's session. The response gets
 * the standard JsonObjectRequest parse with no cookie handling.
 */
package app.onboarding;

import android.content.Context;

import app.callback.ApiRequestBuilder;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnBoardingJsonObjectRequest extends JsonObjectRequest {
   public final OnBoardingActivity activity;

   public OnBoardingJsonObjectRequest(Ref.ObjectRef urlRef, Ref.ObjectRef bodyRef, OnBoardingActivity activity, ApiRequestBuilder listener, JsonErrorListener errorListener) {
      // The Ref holders are read only here, at construction, so later changes to their element
      // fields do not affect this request.
      super(1, (String)urlRef.element, (JSONObject)bodyRef.element, (Response.Listener) listener, errorListener);
      this.activity = activity;
   }

   @Override
   public final Map<String, String> getHeaders() {
      UserSession session = this.activity.session;
      // A null session fails here with a NullPointerException from Kotlin's check, before any
      // headers are built.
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
