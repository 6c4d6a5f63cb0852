package passbook;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import com.iw.ninestar.R;
import dates.DateUtils;
import lorvabex.common.factsheet.FactSheetActivity;

/**
 * Reply to the BSE passbook request made before investing from the fact sheet (BSE invest mode).
 * The progress dialog is closed and the call is logged. With status 0 the investor's app id from
 * the result is saved and, as NfoActivity's investor-profile reply does (ApiRequestBuilder case 5),
 * the session's exchange type picks the onboarding hand-over: "1" the records of the app id
 * (fetchFactSheetPdf), "2" the onboarding records (fetchTransactionDetails), any other the
 * portfolio's (fetchPortfolioDetails). Any other status shows the server's message.
 */
public final class PassbookResponseHandler implements Response.Listener<String> {
    private final Dialog dialog;
    private final FactSheetActivity activity;
    private final String url;
    private final int kind;

    public PassbookResponseHandler(Dialog dialog, FactSheetActivity activity, String url, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(response);
            activity.saveApiLog(url, "GET REQUEST URL", json.toString(),
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.BSE_GET_UCC_BY_APP_ID_API);
            if (json.optInt("status") != 0) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject result = json.optJSONObject("result");
            if (result != null && activity.userSession != null) {
                activity.userSession.saveAppId(result.optString("appid"));
                String type = activity.userSession.getExchangeType();
                if (type.equals("1")) {
                    activity.fetchFactSheetPdf(result.optString("appid"), result);
                } else if (type.equals("2")) {
                    activity.fetchTransactionDetails(result);
                } else {
                    activity.fetchPortfolioDetails(result);
                }
            }
        } catch (JSONException ignored) {
            Toast.makeText(activity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_LONG).show();
        }
    }
}
