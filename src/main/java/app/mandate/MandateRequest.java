package app.mandate;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.client.fragments.mandate.MandateListActivity;

/**
 * GET of one mandate's details (ClickListenerDispatcher case 13): the URL is read from its holder
 * when the request is built; the session's headers go with it.
 */
public final class MandateRequest extends StringRequest {
    private final MandateListActivity activity;

    public MandateRequest(Ref.ObjectRef<String> url, MandateListActivity activity,
                          Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url.element, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.appSession());
    }
}
