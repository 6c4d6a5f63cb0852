/*
 * Takes the reply of the client profile request: it logs the raw reply, hides the progress
 * indicator, then parses the JSON and hands the profile to the screen. When result has no data
 * object, result itself is stored. A parse failure shows a generic retry toast, and every toast
 * appears only while the fragment is attached.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;

/**
 * Reply of ApiFormScreen's client profile request (SignedRequest): status 0 stores result.data as
 * the screen's clientDetails (uccNumber, dematAccount, bseid) for the order; -1 shows the message.
 */
public final class ApiFormResponseListener implements Response.Listener<String> {
    public final ApiFormScreen screen;
    public final String url;

    public ApiFormResponseListener(ApiFormScreen screen, String url) {
        this.screen = screen;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        // Logged before parsing, so the raw reply is recorded whether or not it parses.
        screen.logApiResponse(url, "GET REQ CONTAINS URL IN REQ", response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.API_V1_GET_CLIENT_PROFILE);
        ProgressHelper.hide();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                // A missing result passes null on, and setClientDetails then returns without
                // changing anything.
                JSONObject data = result == null ? null : result.optJSONObject("data");
                screen.setClientDetails(data != null ? data : result);
            } else if (json.optInt("status") == -1 && screen.isAdded()) {
                Toast.makeText(screen.context, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if (screen.isAdded()) {
                Toast.makeText(screen.context, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
