/*
 * Volley POST request with a JSON body for ClientActivity, sent with a fixed set of headers that
 * doesn't read the activity's session.
 */
package app.dialog;

import com.android.volley.Request;
import app.callbacks2.RequestCallback;
import lorvabex.client.activity.ClientActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import com.android.volley.toolbox.JsonObjectRequest;

public final class ClientHeadersJsonRequest extends JsonObjectRequest {
    public final ClientActivity activity;

    public ClientHeadersJsonRequest(ClientActivity activity2, String str, JSONObject jSONObject, RequestCallback requestCallback, ClientResponseHandler clientResponseHandler) {
        // The JSON reply goes to the RequestCallback, and errors go to the ClientResponseHandler.
        super(Request.Method.POST, str, jSONObject, requestCallback, clientResponseHandler);
        this.activity = activity2;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // A fixed platform tag plus JSON accept and content types; no auth header is added.
        hashMap.put("X-AppPlatform", "SDK_LORVABEX");
        hashMap.put("accept", "application/json");
        hashMap.put("Content-Type", "application/json");
        // The reference id is the epoch time in milliseconds times 1000, so a clock value of 2,500
        // ms gives "2500000". Epoch milliseconds don't depend on the time zone, and two requests
        // in the same millisecond get the same id.
        hashMap.put("requestReferenceId", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() * 1000).toString());
        return hashMap;
    }
}
