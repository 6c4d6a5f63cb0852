/*
 * A Volley string GET that adds the app's request headers. It lets AppUtils read auth cookies from
 * each reply before the body is decoded.
 */
package app.dashboard2;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;

/** GET of the client's overall gain (summaryPath) for the client home's top card. */
public final class SummaryRequest extends StringRequest {
    public final UserSession session;
    public final FragmentActivity context;

    public SummaryRequest(Ref.ObjectRef<String> url, UserSession session, FragmentActivity context,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The URL is read from the Ref once, here, so changing url.element afterwards does not
        // affect this request.
        super(Method.GET, url.element, listener, errorListener);
        this.session = session;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(context, session);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Cookies are handled first; the default decoding of the body into a String follows.
        AppUtils.processAuthCookies(session, response, context);
        return super.parseNetworkResponse(response);
    }
}
