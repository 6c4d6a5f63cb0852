package lorvabex.common.factsheet;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.internal.Ref;


/**
 * The fact-sheet record for an app id (FACTSHEET_PDF). A GET request: the session headers go with it, and the auth cookies of the reply are stored
 * before the body is handed on. The URL is read from the holder when the request is built.
 */
public final class FactSheetPdfRequest extends StringRequest {
    private final FactSheetActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FactSheetPdfRequest(Ref.ObjectRef<String> url, FactSheetActivity activity, app.broker.ui.OnboardingResponseHandler listener, app.callbacks2.RequestCallback<?> errorListener) {
        super(Method.GET, url.element, (Response.Listener) listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.userSession);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.userSession, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
