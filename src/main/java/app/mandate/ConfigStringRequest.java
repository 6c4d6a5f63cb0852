/*
 * GET request for AdditionalSipNseFragment whose URL comes from a Kotlin ObjectRef; successes go
 * to ArnListCallbacks and failures to NetBankingCallbacks. Headers are built from the fragment's
 * investor session and host activity, and every response has its auth cookies processed before the
 * normal string parsing.
 */
package app.mandate;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConfigStringRequest extends StringRequest {

    public final AdditionalSipNseFragment fragment;


    public ConfigStringRequest(Ref.ObjectRef objectRef, AdditionalSipNseFragment fragment, ArnListCallbacks arnListCallbacks, NetBankingCallbacks netBankingCallbacks) {
        // The URL is read from objectRef.element once, when the request is built.
        super(0, (String) objectRef.element, arnListCallbacks, netBankingCallbacks);
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession investor = this.fragment.investor;
        // checkNotNull throws if investor or hostActivity is null, so both must be set on the
        // fragment before Volley asks for headers or parses a response.
        Intrinsics.checkNotNull(investor);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, investor);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession investor = this.fragment.investor;
        Intrinsics.checkNotNull(investor);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Cookies are applied before super decodes the body, so the callbacks run with the session
        // already updated.
        AppUtils.processAuthCookies(investor, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
