/*
 * Handles the reply to an order POST for an InvestmentTypeScreen. It saves the refresh key and
 * logs the URL, request body and reply with a timestamp. Then it either opens a result screen,
 * sends the user to the folio screen for an existing order, or shows a failure dialog. Loading is
 * cleared at the end on every path.
 */
package app.callbacks;

import android.os.Bundle;

import lorvabex.activity.AppApplication;

import org.json.JSONObject;

import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import com.android.volley.Response;

public final class OrderResponseListener2 implements Response.Listener {
    public final InvestmentTypeScreen screen;
    public final JSONObject $requestBodyJson;
    public final String jsonUrl;

    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        // Runs first, before any parsing, so it happens whatever the status.
        AppUtils.saveRefreshKey(this.screen.userSession);
        InvestmentTypeScreen.logApiTransaction(
                this.screen,
                this.jsonUrl,
                this.$requestBodyJson.toString(),
                response.toString(),
                DateUtils.formatTimestamp(System.currentTimeMillis()),
                ApiUrls.transactionLogType
        );
        try {
            AppApplication application = (AppApplication)this.screen.activity.getApplication();
            if (response.optInt("status") == 0) {
                JSONObject resultObject = response.optJSONObject("result");
                Bundle bundle = new Bundle();
                // A status of 0 with no result object throws here; the catch hides it, and only
                // loading is cleared.
                bundle.putString("resultObject", resultObject.toString());
                this.screen.activity.openScreen(38, bundle);
            } else {
                String errorMessage = response.optString("message");
                // Matched as a case-sensitive substring of the server message.
                if (errorMessage.contains("order already exists")) {
                    InvestmentTypeScreen.navigateToFolio(this.screen, "mfu");
                } else {
                    application.showMessageDialog(
                            this.screen.getActivity(),
                            "Failed",
                            errorMessage,
                            "message"
                    );
                }
            }
        } catch (Exception e) {
            // Ignored
        } finally {
            // Inside finally, so loading ends even when navigation or the dialog throws.
            this.screen.setLoading(false);
        }
    }

    public OrderResponseListener2(InvestmentTypeScreen screen, String jsonUrl, JSONObject requestBodyJson) {
        super();
        this.screen = screen;
        this.jsonUrl = jsonUrl;
        this.$requestBodyJson = requestBodyJson;
    }
}
