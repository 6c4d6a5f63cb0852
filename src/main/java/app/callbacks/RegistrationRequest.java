/*
 * GET string request for ApiFragment2 whose URL is unboxed from a Kotlin Ref when it is built.
 * Success goes to the ResponseCallback2 and failure to the given error listener, while header
 * building and cookie processing both use the fragment's investor session and hostActivity.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.response.ResponseCallback2;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

public final class RegistrationRequest extends StringRequest {

    public final ApiFragment2 fragment;

    public RegistrationRequest(Ref.ObjectRef objectRef, ApiFragment2 apiFragment, ResponseCallback2 responseCallback2, Response.ErrorListener purchaseErrorListener) {
        super(Request.Method.GET, (String) objectRef.element, responseCallback2, purchaseErrorListener);
        this.fragment = apiFragment;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getHeaders() {
        UserSession investor = this.fragment.investor;
        // Both must be set before the request runs; a null investor or hostActivity throws when
        // Volley asks for headers.
        Intrinsics.checkNotNull(investor);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, investor);
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession investor = this.fragment.investor;
        Intrinsics.checkNotNull(investor);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Response cookies are applied to the investor session before StringRequest decodes the
        // body, and hostActivity is checked here as well.
        AppUtils.processAuthCookies(investor, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
