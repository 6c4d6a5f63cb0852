package app.callbacks2;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Response listener shared by screens that show a progress dialog while a list loads: the dialog
 * is closed first, then kind picks the screen's handler. target is the screen, payload what the
 * handler needs besides the reply (the request URL, for the API log). A kind with no handler here
 * is a programming error; each area adds the kinds of its screens.
 */
public final class DialogResponseListener implements Response.Listener<String> {
    public final Dialog dialog;
    public final Object target;
    public final Object payload;
    public final int kind;

    public DialogResponseListener(Dialog dialog, Object target, Object payload, int kind) {
        this.dialog = dialog;
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (kind) {
            case 3:
                onNseExchangeDetails((NseTransactionActivity) target, (String) payload, String.valueOf(response));
                return;
            default:
                throw new IllegalStateException("DialogResponseListener: no handler for kind " + kind);
        }
    }

    /**
     * NSE exchange details (exchange=1): the broker's ARNs for this exchange. The ARN row shows
     * only for a broker with more than one ARN; with one, that ARN is sent with the order.
     */
    private static void onNseExchangeDetails(NseTransactionActivity activity, String url, String response) {
        if (url != null) {
            activity.saveApiLog(url, "GET REQUEST URL", response,
                    DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.EXCHANGE_DETAILS);
        }
        AppUtils.saveRefreshKey(activity.userSession);
        ArrayList<String> arnNumbers = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result == null ? null : result.optJSONArray("data");
                activity.arnList.clear();
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject arn = data.optJSONObject(i);
                        if (arn != null) {
                            activity.arnList.add(arn);
                            arnNumbers.add(arn.optString("arnNo"));
                        }
                    }
                }
                activity.setupArnSpinner(arnNumbers);
            } else if (json.optInt("status") == -1) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.txt_something_is_getting_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
