/*
 * GET request for AdditionalSipNseFragment whose URL comes from a Kotlin ObjectRef, with
 * NetBankingCallbacks receiving the body and MandateActionListener receiving failures. Headers
 * come from the fragment's investor session and host activity, and every response passes through
 * AppUtils.processAuthCookies before the standard string parsing.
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

public final class ProfileStringRequest extends StringRequest {

    public final AdditionalSipNseFragment fragment;


    public ProfileStringRequest(Ref.ObjectRef objectRef, AdditionalSipNseFragment fragment, NetBankingCallbacks netBankingCallbacks, MandateActionListener mandateActionListener) {
        // objectRef.element is read once here, so the request keeps the URL it had at
        // construction.
        super(0, (String) objectRef.element, netBankingCallbacks, mandateActionListener);

        this.fragment = fragment;
    }

    public final Map<String, String> getHeaders() {
        UserSession investor = this.fragment.investor;
        // checkNotNull throws if the fragment has no investor or hostActivity at the moment Volley
        // requests headers.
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
        // Cookies are applied before super decodes the body, so the success listener runs with the
        // session already updated.
        AppUtils.processAuthCookies(investor, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
