/*
 * Handles the JSON response of the order request from InvestmentTypeScreen. It passes the user
 * session to AppUtils.updateSession, logs the request URL, body and response under PLACE_ORDER,
 * and dismisses the progress dialog. A status of 0 opens screen 38 of the parent activity with the
 * result. Otherwise an order-exists message goes to the screen's onOrderExists with nse, and any
 * other message shows a Failed alert.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.util.ApiUrls;
import app.util.AppUtils;
import com.android.volley.Response;
import dates.DateUtils;
import lorvabex.activity.AppApplication;

import org.json.JSONObject;

public final class OrderResponseListener implements Response.Listener {
    public final InvestmentTypeScreen screen;
    public final ProgressDialog progressDialog;
    public final JSONObject requestBody;
    public final String request;

    public OrderResponseListener(InvestmentTypeScreen investmentTypeScreen, String request, JSONObject requestBody, ProgressDialog progressDialog) {
        this.screen = investmentTypeScreen;
        this.request = request;
        this.requestBody = requestBody;
        this.progressDialog = progressDialog;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object responseObject) {
        JSONObject response = (JSONObject) responseObject;
        AppUtils.updateSession(this.screen.userSession);
        // Logging comes before dismissal and parsing, so every response is recorded whatever its
        // status.
        InvestmentTypeScreen.logApiCall(this.screen, this.request, this.requestBody.toString(), response.toString(), DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PLACE_ORDER);
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            InvestmentTypeScreen investmentTypeScreen = this.screen;
            AppApplication appApplication = (AppApplication) investmentTypeScreen.parentActivity.getApplication();
            if (response.optInt("status") == 0) {
                JSONObject result = response.optJSONObject("result");
                Bundle bundle = new Bundle();
                // The result object is passed to the next screen as a JSON string under
                // resultObject. A missing result makes toString throw here, and the catch then
                // skips navigation.
                bundle.putString("resultObject", result.toString());
                investmentTypeScreen.parentActivity.openScreen(38, bundle);
            } else {
                String message = response.optString("message");
                // Every non-zero status counts as a failure. The message is checked for this
                // phrase by substring, so any message containing it takes the onOrderExists path
                // instead of an alert.
                if (message.contains("order already exists")) {
                    InvestmentTypeScreen.onOrderExists(investmentTypeScreen, "nse");
                } else {
                    appApplication.showAlert(investmentTypeScreen.getActivity(), "Failed", message, "message");
                }
            }
        } catch (Exception unused) {
        }
    }
}
