package app.onboarding;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import app.callback.ApiRequestBuilder;
import kotlin.jvm.internal.Ref;
import lorvabex.common.onboarding.OnBoardingActivity;

/** Saves the MFU nominee step (URL and body handed over in refs): POST with the session's headers; the response cookies go back to the session. */
public final class NomineeSaveRequest extends JsonObjectRequest {
    public final OnBoardingActivity activity;

    public NomineeSaveRequest(Ref.ObjectRef url, Ref.ObjectRef body, OnBoardingActivity activity, ApiRequestBuilder listener, OnBoardingErrorListener errorListener) {
        super(1, (String) url.element, (JSONObject) body.element, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserSession session = activity.session;
        Context context = activity.getApplicationContext();
        return AppUtils.getRequestHeaders(context, session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
