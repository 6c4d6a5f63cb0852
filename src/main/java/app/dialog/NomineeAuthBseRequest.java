/*
 * A Volley GET request for the nominee authentication screen. Its URL is read from a Ref once, at
 * construction, so later changes to that Ref do not affect this request. Headers come from the
 * activity and its session. Each network response first goes to processAuthCookies with the
 * session and app context, then the base class parses it as a string for the RequestCallback.
 */
package app.dialog;

import com.android.volley.Request;
import android.annotation.SuppressLint;
import android.content.Context;

import app.callbacks2.RequestCallback;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import lorvabex.client.activity.NomineeAuthBseActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@SuppressLint("SuspiciousIndentation")
public final class NomineeAuthBseRequest extends StringRequest {
    public final NomineeAuthBseActivity activity;

    public NomineeAuthBseRequest(Ref.ObjectRef objectRef, NomineeAuthBseActivity nomineeAuthBseActivity, RequestCallback requestCallback, ResponseDispatcher listener) {
        super(Request.Method.GET, (String) objectRef.element, requestCallback, listener);
        this.activity = nomineeAuthBseActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The session must be set before the request is sent; a null session makes checkNotNull
        // throw a NullPointerException.
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        return AppUtils.getRequestHeaders(this.activity, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.session;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
