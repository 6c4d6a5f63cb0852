/*
 * Volley GET string request for the journey-so-far fragment; each getHeaders call builds headers
 * from that fragment's host activity and session, and results go to the router and dispatcher
 * given at construction.
 */
package lorvabex.client.home;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import app.callbacks2.CallbackRouter;
import app.util.AppUtils;

public final class PortfolioRequest extends StringRequest {
    public final JourneySoFarFragment mapFragment;

    public PortfolioRequest(JourneySoFarFragment mapFragment, String url, CallbackRouter callbackRouter, CallbackDispatcher callbackDispatcher) {
        super(Method.GET, url, callbackRouter, callbackDispatcher);
        this.mapFragment = mapFragment;
    }

    @Override
    public final Map<String, String> getHeaders() {
        JourneySoFarFragment journeySoFarFragment = this.mapFragment;
        return AppUtils.getRequestHeaders(journeySoFarFragment.hostActivity, journeySoFarFragment.session);
    }
}
