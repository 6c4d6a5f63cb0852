package app.callback;

import lorvabex.activity.LoginActivity;

import java.util.Map;

import org.json.JSONObject;

import app.util.AppUtils;

public final class LoginJsonRequest extends g3.g_2 {
    public final LoginActivity activity;

    public LoginJsonRequest(LoginActivity activity, String url, JSONObject jsonRequest, LoginSuccessListener listener, LoginFailureListener errorListener) {
        // Method code 1 is passed to the superclass. Headers include the FCM entry taken from the
        // session.
        super(1, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> r() {
        return AppUtils.getHeadersWithFcm(activity.session);
    }

    @Override
    public f3.q_2<JSONObject> x(f3.l_2 response) {
        // Auth cookies are stored from the raw response before the superclass parses it, so they
        // are kept whatever the parse result.
        AppUtils.processAuthCookies(activity.session, response, activity.getApplicationContext());
        return super.x(response);
    }
}
