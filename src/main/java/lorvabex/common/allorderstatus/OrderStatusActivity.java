package lorvabex.common.allorderstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.click.ViewClickDispatcher;

/**
 * The result of an NSE or MFU purchase, SIP or switch order ("resultObject", the order reply's
 * result as JSON text; "type" how the investor chose to pay). An order still to be paid shows a
 * Pay Now button that opens the payment page (rawData, the reply's payment link).
 */
public class OrderStatusActivity extends AppCompatActivity {
    public String rawData = "";
    public JSONObject result = new JSONObject();
    public String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type", "");
            try {
                result = new JSONObject(extras.getString("resultObject", "{}"));
            } catch (Exception e) {
                result = new JSONObject();
            }
        }
        rawData = paymentLink(result);
        boolean failed = "failed".equalsIgnoreCase(result.optString("status"));
        ((TextView) findViewById(R.id.tvOrderStatus)).setText(failed ? "Order failed" : "Order placed");
        ((TextView) findViewById(R.id.tvOrderMessage)).setText(result.optString("message"));
        ((TextView) findViewById(R.id.tvOrderDetails)).setText(details(result));
        Button payNow = findViewById(R.id.btnPayNow);
        payNow.setVisibility(!failed && !TextUtils.isEmpty(rawData) ? View.VISIBLE : View.GONE);
        payNow.setOnClickListener(new ViewClickDispatcher(22, this));
        findViewById(R.id.btnDone).setOnClickListener(view -> finish());
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(view -> finish());
    }

    /** The order's payment page: the first redirection link (anchor markup stripped) or the payment link. */
    static String paymentLink(JSONObject result) {
        JSONObject data = result.optJSONObject("data");
        JSONArray links = data == null ? null : data.optJSONArray("redirectionLinks");
        if (links != null && links.length() > 0) {
            String link = links.optString(0).replace("<a href='", "").replace("</a>", "");
            return link.split("'")[0];
        }
        String link = result.optString("paymentLink", result.optString("paymentUrl", ""));
        return "null".equalsIgnoreCase(link) ? "" : link;
    }

    /** One line per ordered scheme: name, amount and order number when the reply gives them. */
    static String details(JSONObject result) {
        JSONObject data = result.optJSONObject("data");
        JSONArray orders = data == null ? result.optJSONArray("orders") : data.optJSONArray("orders");
        StringBuilder text = new StringBuilder();
        if (orders != null) {
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.optJSONObject(i);
                if (order == null) {
                    continue;
                }
                text.append(order.optString("schemeName"));
                String amount = order.optString("amount");
                if (!TextUtils.isEmpty(amount)) {
                    text.append("  \u20b9").append(amount);
                }
                String number = order.optString("orderId", order.optString("orderNo"));
                if (!TextUtils.isEmpty(number)) {
                    text.append("  #").append(number);
                }
                text.append('\n');
            }
        }
        return text.toString().trim();
    }
}
