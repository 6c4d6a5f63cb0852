package lorvabex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.callback.ActionClickListener;
import app.callback.AppSessionErrorListener;
import app.callback.BaseApplication;
import app.callback.IgnoreMessageListener;
import app.callback.ParamsRequest;
import app.callback.StringResponseListener;
import app.callback2.RouterListener;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * The application. It holds the signed-in session, the values that screens share while the process
 * lives, and the app-wide alert dialog whose button ends an expired session, reopens login, or opens
 * the store page (see ActionClickListener case 0).
 */
public class AppApplication extends BaseApplication {

    // Values that screens hand to each other through the application.
    public static String selectedExchange = "";
    public static String defaultExchange = "";
    public static String exchangeType = "";
    public static String transactionPlatform = "";
    public static String defaultSubType = "";
    public static String nseProfileType = "";
    public static String featureKey = "";
    public static String featureConfig = "";
    public static String allowedFeatures = "";
    public static String allowedFeatureKey = "";
    public static String pendingAction = "";
    public static String pendingRoute = "";
    public static String pendingRefreshKey = "";
    public static JSONObject profileJson = new JSONObject();
    public static JSONObject selectedArn = new JSONObject();
    public static JSONObject selectedCategory = new JSONObject();
    public static JSONObject selectedUserRoot = new JSONObject();
    public static JSONObject nseClientDetails = new JSONObject();
    public static JSONObject bseClientDetails = new JSONObject();
    public static ArrayList<JSONObject> documentList = new ArrayList<>();

    // Raw responses kept for the screens that show them again without a new request.
    public static String dashboardResponse = "";
    public static String portfolioResponse = "";
    public static String portfolioCache = "";
    public static String portfolioData = "";
    public static String allAssetsResponse = "";
    public static String investmentSummaryResponse = "";
    public static String summaryResponse = "";
    public static String summaryJson = "";
    public static String reportResponse = "";
    public static String watchListResponse = "";
    public static String homeBalanceSummary = "";
    public static String clientBalanceSummary = "";
    public static String asOnDateResponse = "";
    public static String lastResponse = "";
    public static String cachedResponse = "";
    public static String cachedDashboard = "";
    public static String cachedPortfolio = "";
    public static String cachedHoldings = "";
    public static String cachedTransactions = "";
    public static String cachedClientInfo = "";
    public static String cachedProfileId = "";
    public static String cachedProfileName = "";
    public static String cachedProfileType = "";
    public static String cachedProfileStatus = "";
    public static String loginResult = "";
    public static String clientLoginResult = "";
    public static String onboardingDraft = "";
    public static String onboardingStep = "";
    public static String onboardingStatus = "";
    public static String onboardingResult = "";

    // Chart data: the JSON points and the chart entries built from them, index for index.
    public static ArrayList<JSONObject> journeyData = new ArrayList<>();
    public static ArrayList<JSONObject> chartDataList = new ArrayList<>();
    public static ArrayList<JSONObject> navHistory = new ArrayList<>();
    // The fact sheet's date axis (NavDateAxisFormatter) reads the NAV points under this name.
    public static ArrayList<JSONObject> navDataList = navHistory;
    public static ArrayList<Object> navEntries = new ArrayList<>();
    public static ArrayList<Object> netInvestmentEntries = new ArrayList<>();
    public static ArrayList<Object> currentValueEntries = new ArrayList<>();

    public static boolean isDebugBuild = false;
    public static boolean showToolbar = true;
    public static boolean appFlag = false;
    public static boolean flag = false;
    public static boolean ENABLED = true;

    public UserSession session;
    public String accessToken = "";
    public String refreshToken = "";
    // Set when the app was opened from a referral link; sign-up sends them along.
    public String referredByUid = "";
    public String referredByLevelNo = "";
    public boolean showOneDayChange = true;
    public long lastRefreshTime = 0L;
    public long lastPullRefreshTime = 0L;
    public long sessionStart = 0L;
    public int transactionStatus = 0;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        session = UserSession.getInstance(this);
        sessionStart = Calendar.getInstance().getTimeInMillis();
    }

    // The app-config callers name the same session appSession.
    public UserSession getAppSession() {
        return session;
    }

    // The dashboard cards read the one-day-change switch under this name.
    public boolean getShowDayChange() {
        return showOneDayChange;
    }

    /**
     * The app's one Volley queue, started on first use, so no request leaves dispatcher threads behind.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        AppApplication app = (AppApplication) context.getApplicationContext();
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app);
        }
        return app.requestQueue;
    }

    /**
     * Shows the app's alert on ctx (an activity). Its one button dismisses it and then acts on action:
     * "sessionExpired" logs out, "login_error" opens login, "update" opens the store page; "message" and
     * anything else only close it.
     */
    public void showAlertDialog(Context ctx, String title, String msg, String action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Volley calls its retry policies, which show the session-expired alert, on its network thread.
            new Handler(Looper.getMainLooper()).post(() -> showAlertDialog(ctx, title, msg, action));
            return;
        }
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        // The button acts through the running application, also when this object was made by hand.
        AppApplication app = ctx.getApplicationContext() instanceof AppApplication ? (AppApplication) ctx.getApplicationContext() : this;
        AlertDialog dialog = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(app, dialog, action, 0));
    }

    public void showSessionExpiredDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showAlert(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    /** The same alert over the activity that hosts the fragments of fm (a sheet's parent manager). */
    public void showDialog(androidx.fragment.app.FragmentManager fm, String title, String msg, String action) {
        for (androidx.fragment.app.Fragment fragment : fm.getFragments()) {
            if (fragment.getActivity() != null) {
                showAlertDialog(fragment.getActivity(), title, msg, action);
                return;
            }
        }
    }

    public void showMessage(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showSessionDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showErrorDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showMessageDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showSessionExpired(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showActionDialog(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showSessionAlert(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void showError(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    public void onSessionExpired(Context ctx, String title, String msg, String action) {
        showAlertDialog(ctx, title, msg, action);
    }

    /**
     * Ends the session and opens the first sign-in screen as a new task: the login screen for the
     * "mint" build, the domain screen for every other build.
     */
    public void logout(String reason) {
        clearSession();
        Intent intent = new Intent(this, getString(R.string.subdomain).equalsIgnoreCase("mint") ? LoginActivity.class : DomainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the login screen as a new task (after a login error).
     */
    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * A user has just signed in: what was kept for the previous user is dropped and the session
     * clock restarts.
     */
    public void onLoginCompleted() {
        clearCaches();
        sessionStart = Calendar.getInstance().getTimeInMillis();
        lastRefreshTime = 0L;
        loadAppSettings();
    }

    /**
     * The app-level calls of a new session: the app config (RouterListener kind 4 stores it) and
     * the device's push token, registered for the signed-in user (ParamsRequest sends it).
     */
    public void loadAppSettings() {
        String base = "https://" + session.getDomainName() + session.getDomainSuffix();
        Request<JSONObject> config = new JsonObjectRequest(Request.Method.GET, base + ApiUrls.APP_CONFIG, null,
                new RouterListener<JSONObject>(4, this), new IgnoreMessageListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeadersWithoutAuth(session);
            }
        };
        config.setRetryPolicy(new AppSessionErrorListener(this));
        Request<String> device = new ParamsRequest(this, base + ApiUrls.DEVICE_REGISTER,
                new StringResponseListener(), new IgnoreMessageListener(this));
        device.setRetryPolicy(new AppSessionErrorListener(this));
        RequestQueue queue = requestQueue(this);
        queue.add(config);
        queue.add(device);
    }

    /**
     * An account event reported by a screen. "logout" (the password was changed while signed in)
     * ends the stored session here; the screen itself leads on to login.
     */
    public void logEvent(String event) {
        if ("logout".equals(event)) {
            clearSession();
        }
    }

    private void clearSession() {
        UserSession userSession = session != null ? session : UserSession.getInstance(this);
        userSession.setLoggedIn(false);
        userSession.setConnectSid("");
        userSession.setCUx("");
        userSession.setReAuth("");
        accessToken = "";
        refreshToken = "";
        clearCaches();
    }

    private static void clearCaches() {
        pendingAction = "";
        pendingRoute = "";
        pendingRefreshKey = "";
        selectedExchange = "";
        profileJson = new JSONObject();
        nseClientDetails = new JSONObject();
        bseClientDetails = new JSONObject();
        dashboardResponse = "";
        portfolioResponse = "";
        portfolioCache = "";
        portfolioData = "";
        allAssetsResponse = "";
        investmentSummaryResponse = "";
        summaryResponse = "";
        summaryJson = "";
        reportResponse = "";
        watchListResponse = "";
        homeBalanceSummary = "";
        clientBalanceSummary = "";
        cachedResponse = "";
        cachedDashboard = "";
        cachedPortfolio = "";
        cachedHoldings = "";
        cachedTransactions = "";
        cachedClientInfo = "";
        loginResult = "";
        clientLoginResult = "";
        journeyData.clear();
        chartDataList.clear();
        navEntries.clear();
        navHistory.clear();
        netInvestmentEntries.clear();
        currentValueEntries.clear();
    }
}
