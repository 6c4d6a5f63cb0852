/*
 * Handles the reply to the STP order. It first saves the refresh key, logs the request and reply
 * under the PLACE_STP URL and hides the progress indicator, and only then branches on the reply's
 * status field. The screen, URL and request body come from the caller, and the request is read
 * only for logging.
 */
package app.widget;

import android.os.Bundle;

import com.android.volley.Response;

import org.json.JSONObject;

import app.callbacks.ApiFormScreen;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.activity.AppApplication;

/**
 * Reply of ApiFormScreen's MFU STP order (AuthenticatedJsonRequest2). Status 0 opens the order
 * result screen (38) with the result; "order already exists" asks to place it again; any other
 * failure shows a "Failed" alert.
 */
public final class WidgetResponseListener implements Response.Listener<JSONObject> {
    public final ApiFormScreen screen;
    public final String url;
    public final JSONObject request;

    public WidgetResponseListener(ApiFormScreen screen, String url, JSONObject request) {
        this.screen = screen;
        this.url = url;
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppUtils.saveRefreshKey(screen.userSession);
        screen.saveApiLog(url, request.toString(), response.toString(),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PLACE_STP);
        ProgressHelper.hide();
        try {
            if (response.optInt("status") == 0) {
                JSONObject result = response.optJSONObject("result");
                Bundle bundle = new Bundle();
                // A status-0 reply without a result object still passes the string "{}", so the
                // result screen always gets a string to read.
                bundle.putString("resultObject", result == null ? "{}" : result.toString());
                screen.openResult(bundle);
            } else {
                String message = response.optString("message");
                // optString gives an empty string when message is absent, so that case falls to
                // the Failed alert rather than the place-again prompt.
                if (message.contains("order already exists")) {
                    screen.onOrderAlreadyExists("mfu");
                } else {
                    ((AppApplication) screen.requireActivity().getApplication())
                            .showMessageDialog(screen.requireActivity(), "Failed", message, "message");
                }
            }
        } catch (Exception ignored) {
        }
    }
}
