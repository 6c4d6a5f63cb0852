/*
 * Handles the reply to the BSE switch order. It stores the refresh key, logs the call with its
 * request and response, and closes the progress dialog, then routes on the status. Status 0 passes
 * the "result" object as text to screen 38. Otherwise the message chooses between the re-place
 * prompt and an alert. Any exception while routing ends in a generic "Failed" alert.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import lorvabex.activity.AppApplication;

/**
 * Reply of InvestmentTypeScreen's BSE switch order (AuthenticatedJsonRequest). Same handling as the
 * NSE reply (OrderResponseListener): status 0 opens screen 38 with the result, "order already
 * exists" asks to place it again on BSE, any other failure shows a "Failed" alert.
 */
public final class ResponseHandler implements Response.Listener<JSONObject> {
    public final InvestmentTypeScreen screen;
    public final String url;
    public final JSONObject request;
    public final ProgressDialog progressDialog;

    public ResponseHandler(InvestmentTypeScreen screen, String url, JSONObject request, ProgressDialog progressDialog) {
        this.screen = screen;
        this.url = url;
        this.request = request;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs first, so the refresh key is saved even when routing fails later.
        AppUtils.saveRefreshKey(screen.userSession);
        InvestmentTypeScreen.logApiCall(screen, url, request.toString(), response.toString(),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PLACE_ORDER);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            AppApplication application = (AppApplication) screen.hostActivity.getApplication();
            if (response.optInt("status") == 0) {
                Bundle bundle = new Bundle();
                // optJSONObject gives null when "result" is missing. The toString call then
                // throws, and the catch turns that into the generic alert.
                bundle.putString("resultObject", response.optJSONObject("result").toString());
                screen.activity.openScreen(38, bundle);
            } else {
                String message = response.optString("message");
                // This is a substring test, so any message containing this phrase takes the
                // re-place path with "bse" instead of showing an alert.
                if (message.contains("order already exists")) {
                    InvestmentTypeScreen.onOrderExists(screen, "bse");
                } else {
                    application.showAlert(screen.getActivity(), "Failed", message, "message");
                }
            }
        } catch (Exception e) {
            ((AppApplication) screen.hostActivity.getApplication()).showAlert(screen.getActivity(), "Failed",
                    screen.hostActivity.getString(R.string.txt_something_wrong_try_again_later), "message");
        }
    }
}
