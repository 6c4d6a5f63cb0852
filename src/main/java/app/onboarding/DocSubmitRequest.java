/*
 * Posts a JSON body through Volley for the document-submit screen. Replies go to the
 * DispatchingCallback and errors go to the DocSubmitCallbacks passed in. Volley asks for headers
 * when it sends the request, and they are rebuilt then from the activity's session, so the
 * activity must hold a non-null session until the request goes out.
 */
package app.onboarding;

import android.content.Context;

import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import lorvabex.common.onboarding.DocSubmitActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DocSubmitRequest extends JsonObjectRequest {
    public final DocSubmitActivity activity;

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    public DocSubmitRequest(String url, JSONObject jsonObject, DocSubmitActivity docSubmitActivity, DispatchingCallback dispatchingCallback, DocSubmitCallbacks docSubmitCallbacks) {
        // Method code 1 is Volley's Request.Method.POST.
        super(1, url, jsonObject, dispatchingCallback, docSubmitCallbacks);
        this.activity = docSubmitActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.session;
        // A null session throws NullPointerException here, while Volley builds the request, so the
        // request is never sent without headers.
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }
}
