/*
 * Builds a GET request for SwpFormFragment whose URL is unboxed from a Kotlin Ref at construction.
 * Successes go to ArnListAndDateCallback and failures to SwpDateSetCallback.
 */
package app.callbacks;

import com.android.volley.Request;
import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.Map;

/**
 * GET string request for SwpFormFragment. Headers and response cookies both use the fragment's
 * mSession.
 */
public final class SwpDetailsRequest extends StringRequest {

    public final SwpFormFragment fragment;

    public SwpDetailsRequest(Ref.ObjectRef objectRef, SwpFormFragment nomineeFragment, ArnListAndDateCallback arnListAndDateCallback, SwpDateSetCallback swpDateSetCallback) {
        super(Request.Method.GET, (String) objectRef.element, arnListAndDateCallback, swpDateSetCallback);
        this.fragment = nomineeFragment;
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Map<String, String> getHeaders() {
        UserSession mSession = this.fragment.mSession;
        // A null mSession or hostActivity throws here when Volley asks for headers, so both must
        // be set before the request is queued.
        Intrinsics.checkNotNull(mSession);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, mSession);
    }

    @Override // com.android.volley.toolbox.StringRequest, com.android.volley.Request
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession mSession = this.fragment.mSession;
        Intrinsics.checkNotNull(mSession);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Cookies update mSession before StringRequest decodes the body, which happens before the
        // success callback receives the string.
        AppUtils.processAuthCookies(mSession, networkResponse, activity);
        return super.parseNetworkResponse(networkResponse);
    }
}
