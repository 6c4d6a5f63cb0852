/*
 * Builds the questionnaire save as a Volley JSON POST whose reply goes to ResponseDispatcher and
 * whose failures go to ErrorDispatcher, with headers and cookies tied to the activity's session.
 */
package app.riskprofile;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import app.errors.ErrorDispatcher;
import app.responses.ResponseDispatcher;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;

/**
 * Saves the answered risk questionnaire (POST SAVE_RISK_PROFILE with selectedUser, investorUid and
 * questionnaire). The session headers go with it and the auth cookies of the reply are stored.
 */
public final class RiskProfileSaveRequest extends JsonObjectRequest {
    private final RiskProfileQuestionnaireClientActivity activity;

    public RiskProfileSaveRequest(Ref.ObjectRef<String> url, JSONObject body, RiskProfileQuestionnaireClientActivity activity,
            ResponseDispatcher listener, ErrorDispatcher errorListener) {
        // The URL is read from its Ref holder once, here, so changing the holder later does not
        // change where this request goes.
        super(Request.Method.POST, url.element, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored from the raw reply before the body is parsed, so they are kept even
        // if the body is not valid JSON.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
