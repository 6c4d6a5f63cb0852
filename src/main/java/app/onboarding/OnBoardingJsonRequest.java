package app.onboarding;

import android.content.Context;

import app.callbacks.MultiCallback;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * JSON request for onboarding that sends headers built from the session. Unlike IinRequest, it
 * does not process response cookies.
 */
public final class OnBoardingJsonRequest extends g3.g_2 {
    public final OnBoardingActivity activity;

    public OnBoardingJsonRequest(String url, JSONObject body, OnBoardingActivity onBoardingActivity, MultiCallback multiCallback, JsonErrorListener jsonErrorListener) {
        super(1, url, body, multiCallback, jsonErrorListener);
        this.activity = onBoardingActivity;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.activity.session;
        xd.j_2.c(userSession);
        // Headers are built with the application context rather than the activity.
        Context applicationContext = this.activity.getApplicationContext();
        xd.j_2.e(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final f3.q_2<JSONObject> x(f3.l_2 networkResponse) {
        return super.x(networkResponse);
    }
}
