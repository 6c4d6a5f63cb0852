/*
 * JSON POST request used by DocSubmitActivity, with a ResponseDispatcher success listener and an
 * AnimationCallback error listener; its headers are derived from the activity's session on demand.
 */
package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import animation.AnimationCallback;
import app.response.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.DocSubmitActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Map;

import org.json.JSONObject;

public final class DocSubmitRequest2 extends JsonObjectRequest {
    public final DocSubmitActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        // The activity's session must be set when Volley builds the headers; otherwise
        // checkNotNull throws.
        UserSession session = this.activity.session;
        Intrinsics.checkNotNull(session);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, session);
    }

    public DocSubmitRequest2(Ref.ObjectRef urlRef, DocSubmitActivity activity, JSONObject body, ResponseDispatcher listener, AnimationCallback errorListener) {
        // Method code 1 selects POST; the String in urlRef is taken at construction, so
        // reassigning the holder later has no effect.
        super(1, (String) urlRef.element, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
