/*
 * GET request for AdditionalSipNseFragment whose body goes to ErrorHandler, which parses it by the
 * kind it was built with, and whose failures go to PaymentResponseHandler. It reads its URL from a
 * Kotlin ObjectRef, builds headers from investor and hostActivity, and processes auth cookies on
 * each response before decoding.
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

public final class StatusStringRequest extends StringRequest {

    public final AdditionalSipNseFragment fragment;


    public StatusStringRequest(Ref.ObjectRef objectRef, AdditionalSipNseFragment additionalSipNseFragment, ErrorHandler errorHandler, PaymentResponseHandler paymentResponseHandler) {
        // The URL is read from objectRef.element at construction; the same ErrorHandler instance
        // decides between config and mandate-list parsing.
        super(0, (String) objectRef.element, errorHandler, paymentResponseHandler);
        this.fragment = additionalSipNseFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession investor = this.fragment.investor;
        // Both checks throw when the fragment lacks an investor or hostActivity at the time Volley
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
        // Cookies are processed before super decodes the body, so ErrorHandler runs with the
        // session already updated.
        AppUtils.processAuthCookies(investor, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
