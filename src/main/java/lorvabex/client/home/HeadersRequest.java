/*
 * Volley GET string request whose URL is read from the ObjectRef's element at construction, so
 * later changes to the ref do not affect it. Its headers are built from the host fragment's
 * session without authorization.
 */
package lorvabex.client.home;

import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class HeadersRequest extends StringRequest {

    public final ClientDashboardFragment host;

    public HeadersRequest(ObjectRef<String> objectRef, ClientDashboardFragment clientDashboardFragment, RouterListener routerListener, ResponseDispatcher responseDispatcher) {
        super(Method.GET, objectRef.element, routerListener, responseDispatcher);
        this.host = clientDashboardFragment;
    }

    @Override
    public final java.util.Map<String, String> getHeaders() {
        UserSession session = this.host.session;
        // Throws NullPointerException if the fragment's session is null when headers are
        // requested.
        Intrinsics.checkNotNull(session);
        return AppUtils.getHeadersWithoutAuth(session);
    }
}
