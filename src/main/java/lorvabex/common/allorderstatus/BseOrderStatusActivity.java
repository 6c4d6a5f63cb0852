package lorvabex.common.allorderstatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import app.broker.ui.ClickDispatcher;
import app.callbacks.MultiCallback;
import app.portfolio.CallbackDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import databinding.OrderStatusBinding;
import lorvabex.activity.PaymentActivity;
import lorvabex.activity.AppApplication;

/**
 * The result of a BSE purchase or SIP order. Each holder of the account authenticates the order
 * on the exchange's page; Proceed opens the next page to visit (the payment page when the first
 * instalment is paid now, else the next holder's authentication link) and the screen then polls
 * the order's status until every holder has authenticated.
 */
public class BseOrderStatusActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_CODE = 0;
    public static int initialStep = 1;

    public OrderStatusBinding binding;
    public UserSession mSession;
    public HolderAdapter mHolderAdapter;
    /** The same adapter under the name the proceed click reads. */
    public HolderAdapter holderAdapter;
    public final ArrayList<JSONObject> holders = new ArrayList<>();
    /** Which holder (1, 2 or 3) the status poll is waiting for. */
    public int authStep = initialStep;
    public int retryCount = 1;
    public boolean authCompleted;
    public boolean webAuthDone;
    public boolean cameFromBrokerMenu;
    public boolean hasAuth;
    public String statusFlag = "";
    public String investorType = "";
    public String bseId = "";
    public String payNowOptionType = "";
    public String fundName = "";
    public String amount = "";
    /** The payment page of an order whose first instalment is paid now ("raw_data"). */
    public String rawData = "";
    public JSONObject result = new JSONObject();
    public WebView mWebView;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSession = UserSession.getInstance(this);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        bseId = extras.getString("bseid", "");
        payNowOptionType = extras.getString("payNowOptionType", "");
        fundName = extras.getString("fundName", "");
        amount = extras.getString("amount", "");
        rawData = extras.getString("raw_data", "");
        cameFromBrokerMenu = extras.getBoolean("cameFromBrokerMenu", "broker".equalsIgnoreCase(mSession.getUserType()));
        try {
            result = new JSONObject(extras.getString("resultObject", "{}"));
        } catch (Exception e) {
            result = new JSONObject();
        }
        statusFlag = result.optString("statusFlag");
        investorType = result.optString("investorType");
        JSONArray list = result.optJSONArray("holders");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject holder = list.optJSONObject(i);
                if (holder != null) {
                    holders.add(holder);
                }
            }
        }
        hasAuth = !holders.isEmpty();
        mHolderAdapter = new HolderAdapter(this, holders);
        holderAdapter = mHolderAdapter;
        binding.rvHoldersList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHoldersList.setAdapter(mHolderAdapter);
        binding.tvFundName.setText(fundName);
        binding.tvAmount.setText(TextUtils.isEmpty(amount) ? "" : "\u20b9" + amount);
        binding.tvStatus.setText("failed".equalsIgnoreCase(result.optString("status")) ? "Order failed" : "Order placed");
        binding.tvMessage.setText(result.optString("message"));
        binding.ivBack.setOnClickListener(view -> finish());
        binding.btnProceed.setOnClickListener(new ClickDispatcher(23, this));
        binding.btnProceed.setVisibility(hasAuth || !TextUtils.isEmpty(rawData) ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the next page: the payment page first when the instalment is paid now, then the
     * authentication link of the first holder still to authenticate; the status poll starts.
     */
    public void proceed(boolean fromPoll) {
        if (!TextUtils.isEmpty(rawData)) {
            String page = rawData;
            rawData = "";
            openPayment(page, "payNow");
            return;
        }
        for (JSONObject holder : holders) {
            String authUrl = holder.optString("authUrl");
            if (!holder.optBoolean("isAuthenticate") && !TextUtils.isEmpty(authUrl)) {
                openPayment(authUrl, "auth");
                break;
            }
        }
        if (!fromPoll) {
            fetchStatus();
        }
    }

    /** Shows a payment or authentication page in the app's web screen. */
    public void openPayment(String url, String type) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("raw_data", url);
        intent.putExtra("type", type);
        startActivityForResult(intent, 500);
    }

    /** Asks the server how far the order's authentication has got (the reply goes to CallbackDispatcher 6). */
    public void fetchStatus() {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return;
        }
        String url = "https://" + mSession.getHostName() + mSession.getBasePath()
                + ("broker".equalsIgnoreCase(mSession.getUserType()) ? ApiUrls.PAYMENT_STATUS_BROKER : ApiUrls.PAYMENT_STATUS);
        JSONObject body = new JSONObject();
        try {
            body.put("selectedUser", SessionHelper.getSelectedUser(mSession));
            body.put("bseid", bseId);
            body.put("orderNo", result.optString("orderNo", result.optString("OrderNumber")));
            body.put("authStep", authStep);
        } catch (Exception ignored) {
        }
        UserSession session = mSession;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, new CallbackDispatcher(6, this), new MultiCallback(4, this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(BseOrderStatusActivity.this, session);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }

    @Override
    protected void onDestroy() {
        scheduler.shutdownNow();
        super.onDestroy();
    }
}
