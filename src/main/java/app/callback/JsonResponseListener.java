/*
 * Handles the reply to the SWP order sent from ApiFormScreenSecond: it refreshes the stored key,
 * logs the call, then routes to the result screen or an error alert.
 */
package app.callback;

import android.os.Bundle;

import com.android.volley.Response;

import org.json.JSONObject;

import app.callbacks.ApiFormScreenSecond;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.activity.AppApplication;

/**
 * Reply of ApiFormScreenSecond's SWP order (AuthenticatedJsonRequest4): status 0 opens the order
 * result screen (38) with the result; any other status shows the server's message.
 */
public final class JsonResponseListener implements Response.Listener<JSONObject> {
    public final ApiFormScreenSecond screen;
    public final String url;
    public final JSONObject request;

    public JsonResponseListener(ApiFormScreenSecond screen, String url, JSONObject request) {
        this.screen = screen;
        this.url = url;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs on every reply, failed or not, before any other step.
        AppUtils.saveRefreshKey(screen.userSession);
        screen.saveApiLog(url, request.toString(), response.toString(),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SWP_SUBMIT_URL);
        // The progress is hidden before the screen check, so it also closes when the screen is
        // gone.
        ProgressHelper.hide();
        // A screen that is no longer active gets neither navigation nor an alert.
        if (!screen.isActiveScreen()) {
            return;
        }
        if (response.optInt("status") == 0) {
            JSONObject result = response.optJSONObject("result");
            Bundle bundle = new Bundle();
            // A missing result is passed as "{}", so screen 38 always receives JSON text.
            bundle.putString("resultObject", result == null ? "{}" : result.toString());
            // Without a client activity nothing opens.
            if (screen.clientActivity != null) {
                screen.clientActivity.openFragment(38, bundle);
            }
        } else {
            ((AppApplication) screen.requireActivity().getApplication())
                    .showAlert(screen.requireActivity(), "Failed", response.optString("message"), "message");
        }
    }
}
