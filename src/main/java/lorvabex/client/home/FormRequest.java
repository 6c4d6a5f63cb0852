/*
 * Builds a Volley GET string request whose URL is taken from a Kotlin Ref holder and whose headers
 * come from the chart fragment's user session through AppUtils.getHeadersWithoutAuth; responses
 * and errors go to the listener and dispatcher given to the constructor.
 */
package lorvabex.client.home;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import app.dispatch.ResponseDispatcher;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FormRequest extends StringRequest {
    public final ChartFragment schemeFormHolder;

    public FormRequest(ObjectRef objectRef, ChartFragment chartFragment, DashboardResponseListener dashboardResponseListener, ResponseDispatcher responseDispatcher) {
        // A non-String value in objectRef.element throws ClassCastException here. A null value passes
        // through as the URL.
        super(Method.GET, (String) objectRef.element, dashboardResponseListener, responseDispatcher);
        this.schemeFormHolder = chartFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The session is read when Volley asks for headers, not when the request is built.
        UserSession userSession = this.schemeFormHolder.session;
        return AppUtils.getHeadersWithoutAuth(userSession);
    }
}
