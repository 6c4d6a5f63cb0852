/*
 * GET request for AdditionalSipNseFragment whose URL is read from a Kotlin ObjectRef, with
 * NetBankingCallbacks as the success listener and MandateActionListener as the error listener.
 * Headers are built from the fragment's investor session and host activity, and each network
 * response has its auth cookies processed before normal string parsing.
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

public final class ListStringRequest extends StringRequest {

    public final AdditionalSipNseFragment fragment;


    public ListStringRequest(Ref.ObjectRef objectRef, AdditionalSipNseFragment fragment, NetBankingCallbacks netBankingCallbacks, MandateActionListener mandateActionListener) {
        // The URL string is taken from objectRef.element when the request is constructed.
        super(0, (String) objectRef.element, netBankingCallbacks, mandateActionListener);

        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession investor = this.fragment.investor;
        // investor and hostActivity must be non-null whenever Volley builds headers or parses a
        // response; otherwise checkNotNull throws.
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
        // Cookies are processed for each response before the string body is decoded and delivered
        // to NetBankingCallbacks.
        AppUtils.processAuthCookies(investor, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
