/*
 * Volley POST for the forgot-password screen that sends the user name as a form parameter. While
 * building that parameter map, it logs the request through the activity. Headers come from the
 * activity's session and application context on each call.
 */
package app.callback;

import com.android.volley.Request;
import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import lorvabex.activity.ForgotPasswordActivity;

import java.util.HashMap;
import java.util.Map;
import login.AccountTypeSpinnerListener;

import kotlin.jvm.internal.Intrinsics;

import app.response.ResponseCallback2;
import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

public final class ForgotPasswordRequest extends StringRequest {
    public final String url;
    public final String userName;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordRequest(String str, String str2, ForgotPasswordActivity forgotPasswordActivity, AccountTypeSpinnerListener accountTypeSpinnerListener, ResponseCallback2<String> responseErrorCallback) {
        // url is kept so that getParams can pass the same URL to the activity's log call.
        super(Request.Method.POST, str, accountTypeSpinnerListener, responseErrorCallback);
        this.url = str;
        this.userName = str2;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        UserSession userSession = forgotPasswordActivity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = forgotPasswordActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Map<String, String> getParams() {
        // The map holds one entry, so its toString is {username=value}; for a user name demo, the
        // logged payload is {username=demo}.
        HashMap hashMap = new HashMap();
        hashMap.put("username", this.userName);
        String string = hashMap.toString();
        // The timestamp is taken when Volley asks for the parameters while building the body, not
        // when the request was created. Volley builds the body again on each retry, so each
        // attempt is logged.
        String s = DateUtils.formatDateTime(System.currentTimeMillis());
        String str = ApiUrls.FORGOT_PASSWORD;
        Intrinsics.checkNotNullExpressionValue(str, "FORGOT_PASSWORD");
        // Static read that triggers class initialisation
        int initTrigger = ForgotPasswordActivity.CLASS_INIT;
        this.activity.logApiRequest(this.url, string, "", s, str);
        return hashMap;
    }
}
