package app.response;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.transaction.listeners.NseTransactionClickHandler;
import app.util.ApiUrls;
import app.util.AppUtils;
import dates.DateUtils;
import dialogs.AlertDialogBuilder;
import lorvabex.activity.AppApplication;
import lorvabex.activity.PaymentActivity;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Listener for order replies; kind picks the screen. Kind 19 is the NSE purchase or SIP order:
 * the proceed button and touch input come back first, then a placed order either goes to the
 * payment page (net banking or UPI paid now: the first redirection link, its anchor markup
 * stripped) or to the order status screen; "order already exists" asks before sending the same
 * order again, and any other failure shows the server's message.
 */
public final class PurchaseResponseListener implements Response.Listener<JSONObject> {
    public final Object target;
    public final int kind;
    public final Object payload;

    public PurchaseResponseListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (kind) {
            case 19:
                onNseOrder((NseTransactionActivity) target, (String) payload, response);
                return;
            default:
                throw new IllegalStateException("PurchaseResponseListener: no handler for kind " + kind);
        }
    }

    private static void onNseOrder(NseTransactionActivity activity, String url, JSONObject reply) {
        AppUtils.saveRefreshKey(activity.userSession);
        activity.saveApiLog(url, "POST REQUEST", String.valueOf(reply),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PURCHASE);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.binding.layoutContent.btnProceed.setText(activity.getString(R.string.Buy));
        activity.binding.layoutContent.progressProceed.hide();
        activity.binding.layoutContent.tvCancel.setVisibility(View.VISIBLE);
        AppApplication application = (AppApplication) activity.getApplication();
        if (reply.optInt("status") != 0) {
            String message = reply.optString("message");
            if (message.contains("order already exists")) {
                new AlertDialogBuilder(new NseTransactionClickHandler(activity)).show(activity,
                        activity.getString(R.string.alert_dialog_order_exist_header_txt),
                        activity.getString(R.string.alert_dialog_order_exist_message_txt),
                        activity.getString(R.string.alert_dialog__order_exist_button1),
                        activity.getString(R.string.alert_dialog__order_exist_button2), true, true);
            } else {
                application.showAlert(activity, "Failed", message, "message");
            }
            return;
        }
        JSONObject result = reply.optJSONObject("result");
        if (result == null) {
            result = new JSONObject();
        }
        boolean onlineNow = ("netBanking".equalsIgnoreCase(activity.paymentMode) || "upi".equalsIgnoreCase(activity.paymentMode))
                && "payNow".equalsIgnoreCase(activity.paymentTiming);
        if (!"failed".equalsIgnoreCase(result.optString("status")) && onlineNow) {
            JSONObject data = result.optJSONObject("data");
            JSONArray links = data == null ? null : data.optJSONArray("redirectionLinks");
            if (links != null && links.length() > 0) {
                // "<a href='P'>Pay</a>" leaves "P'>Pay" once the markup is removed; P is the page.
                String link = links.optString(0).replace("<a href='", "").replace("</a>", "");
                Intent payment = new Intent(activity, PaymentActivity.class);
                payment.putExtra("raw_data", link.split("'")[0]);
                payment.putExtra("type", "payNow");
                activity.startActivityForResult(payment, 500);
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("resultObject", result.toString());
        bundle.putString("type", activity.paymentTiming);
        Intent intent = new Intent(activity, OrderStatusActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
