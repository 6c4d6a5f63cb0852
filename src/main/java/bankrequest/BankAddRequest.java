package bankrequest;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.util.AppUtils;
import lorvabex.client.bank.AddBankActivity;

/**
 * POST (Volley method 1) of the NSE add-bank body with the session headers; auth cookies of each
 * reply are stored before the JSON body is parsed.
 */
public final class BankAddRequest extends JsonObjectRequest {
    public final AddBankActivity activity;

    public BankAddRequest(Ref.ObjectRef urlRef, JSONObject body, AddBankActivity activity, RouterListener listener, ResponseDispatcher errorListener) {
        // The URL is read from the ref once, here.
        super(Request.Method.POST, (String) urlRef.element, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.getRequestHeaders(this.activity, this.activity.session);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        AppUtils.processAuthCookies(this.activity.session, response, this.activity.getApplicationContext());
        return super.parseNetworkResponse(response);
    }
}
