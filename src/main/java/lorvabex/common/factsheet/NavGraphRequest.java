package lorvabex.common.factsheet;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import app.factsheet.error.FactSheetDataListener;
import app.factsheet.error.FactSheetErrorListener;
import app.util.ApiRequest;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;


/**
 * The scheme report PDF for a date range (NAV_GRAPH): a GET whose reply is the file's bytes. The
 * session headers go with it; the auth cookies and the reply headers (Content-Disposition names the
 * file) are kept before the bytes are handed to the listener.
 */
public final class NavGraphRequest extends ApiRequest {
    private final FactSheetActivity activity;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public NavGraphRequest(Ref.ObjectRef<String> url, FactSheetActivity activity, FactSheetDataListener listener,
            FactSheetErrorListener errorListener) {
        super(Request.Method.GET, url.element, (Response.Listener) listener, errorListener, null);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(activity.getApplicationContext(), activity.userSession);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(activity.userSession, response, activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
