/*
 * Performs a Volley GET whose headers and auth cookie step both draw on the owning chart
 * fragment's session and host activity, read at the moment Volley asks rather than when the
 * request is built.
 */
package lorvabex.client.home;

import android.app.Activity;

import java.util.Map;

import app.response.ResponseCallback;
import app.response.ResponseDispatcher;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.UserSession;

public final class ClientHeadersRequest extends StringRequest {

    public final ChartFragment fragment;

    @Override
    public Map<String, String> getHeaders() {
        // Throws a NullPointerException if the fragment no longer holds its session or activity
        // when Volley builds the headers.
        UserSession userSession = this.fragment.userSession;
        Intrinsics.checkNotNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        return AppUtils.getRequestHeaders(activity, userSession);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        UserSession userSession = this.fragment.userSession;
        Intrinsics.checkNotNull(userSession);
        Activity activity = this.fragment.hostActivity;
        Intrinsics.checkNotNull(activity);
        // Cookie processing runs before the body is decoded, so the session is updated even though
        // the superclass produces the string result.
        AppUtils.processAuthCookies(userSession, response, activity);
        return super.parseNetworkResponse(response);
    }

    public ClientHeadersRequest(Ref.ObjectRef<String> urlRef, ChartFragment fragment,
                                ResponseDispatcher dispatcher, ResponseCallback callback) {
        // The URL is taken from the ref once here; later changes to the ref do not alter this
        // request.
        super(Method.GET, urlRef.element, dispatcher, callback);

        this.fragment = fragment;
    }
}
