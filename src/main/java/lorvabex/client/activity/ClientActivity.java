package lorvabex.client.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Map;

import app.callback.ResponseHandler;
import app.dialog.ClientCallbacks;
import app.dialog.ClientErrorListener;
import app.dialog.ClientHeaderStringRequest;
import app.dialog.ClientJsonRequest;
import app.dialog.ClientJsonResponseListener;
import app.dialog.HiltBaseActivity;
import app.response.DispatchingCallback;
import app.response.ResponseDispatcher;
import app.session.SessionHelper;
import app.sip.SipMainContainerFragment;
import app.transactions.AddFdTransactionFragment;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import app.peltaren.CasOtpFragment;
import goal.ui.GoalListFragment;
import lorvabex.activity.AppApplication;
import lorvabex.activity.MainScreenHelper;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.utils.customView.ImagePickerActivity;
import lorvabex.client.home.ClientProfileFragment;
import lorvabex.client.home.HomeFragment2;
import lorvabex.client.home.JourneySoFarFragment;
import more.MoreFragment;

/**
 * The client's main screen: three tabs (home, profile, more) above the screen container
 * content_frame. Its screens open by number through displayView (the callers use several names
 * for it) and calculators by number through openCalculator. On start it loads the distributor's
 * branding (GET_BROKER_INFO, DispatchingCallback kind 7) and the balance summary (BAL_SUMMERY,
 * ResponseDispatcher kind 6), and checks Play for an app update (ClientCallbacks).
 */
public class ClientActivity extends HiltBaseActivity implements app.host.ActivityHost {

    public static final int initFlag = 0;
    public static final int screenState = 0;
    public static final int FLAGS = 0;
    public static final int DEFAULT_STATE = 0;
    /** Request code of the in-app update flow (ClientCallbacks). */
    public final int updateRequestCode = 17362;

    /** What the balance summary reply found (ResponseDispatcher kind 6). */
    public static final class DashboardState {
        public boolean hasDayChange = false;
    }

    /** Reloads the home after a reply that changes it (ClientRefreshCallback). */
    public final class Dashboard {
        public void refresh() {
            refreshDashboard();
        }
    }

    // The one session of this screen; the callers read it under these names.
    public UserSession session;
    public UserSession userSession;
    public UserSession appSession;
    public UserSession mSession;
    public UserSession appPreferences;
    public UserSession preferenceHelper;
    public Context mContext;
    public AppApplication appApplication;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    public final DashboardState dashboardState = new DashboardState();
    public final Dashboard dashboard = new Dashboard();
    /** The layout of the journey chart's marker (JourneyMarkerView). */
    public final int markerConfig = R.layout.journey_marker_view;
    /** The broker's custom links (JSON text, "" for none), as GET_BROKER_INFO gave them. */
    public String customLinks = "";

    public BottomNavigationView bottomNavigation;
    /** The fragment that registered itself last (setCurrentFragment and its other names). */
    public Fragment currentFragment;
    /** The SIP tabs' container, while it is shown. */
    public SipMainContainerFragment sipListener;

    public UserSession appSession() {
        return appSession;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
        session = UserSession.getInstance(this);
        appSession = session;
        userSession = session;
        mSession = session;
        appPreferences = session;
        preferenceHelper = session;
        mContext = this;
        appApplication = (AppApplication) getApplication();
        bottomNavigation = findViewById(R.id.clientBottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onTabItemSelected);
        if (savedInstanceState == null) {
            showTab(R.id.tabClientHome);
        }
        loadBrokerInfo();
        checkForUpdate();
        try {
            reviewManager = ReviewManagerFactory.create(this);
        } catch (RuntimeException e) {
            // No Play services on this device: the app runs without the in-app review.
        }
    }

    /** The distributor's branding, links and feature switches into the session (DispatchingCallback 7). */
    public void loadBrokerInfo() {
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.GET_BROKER_INFO
                + "?domain=" + session.getDomainName();
        ClientHeaderStringRequest request = new ClientHeaderStringRequest(this, url,
                new DispatchingCallback(this, 7, url), error -> {
                });
        request.setShouldCache(false);
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * The client's portfolio summary (BAL_SUMMERY: currentValue, purchaseValue, oneDayChange,
     * changePercent, gain, returnPercentage, foliosUnderProcess). The reply is kept in the caches
     * the home screens read (onSummaryLoaded), then ResponseDispatcher kind 6 keeps it as the balance
     * summary and redraws the screen in content_frame.
     */
    public void loadBalanceSummary() {
        if (!session.isLoggedIn()) {
            return;
        }
        String url = "";
        try {
            url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.BAL_SUMMERY
                    + "?investorUid=" + SessionHelper.getInvestorUid(session)
                    + "&selectedUser=" + SessionHelper.getSelectedUser(session);
            url = URLDecoder.decode(AppUtils.appendRefreshKey(session, url), "UTF-8");
        } catch (Exception e) {
            // the request goes out with the URL built so far
        }
        final String requestUrl = url;
        Request<String> request = new StringRequest(Request.Method.GET, url,
                response -> onSummaryLoaded(requestUrl, response), new ClientCallbacks(this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }
        };
        request.setRetryPolicy(new app.dialog.ClientSessionErrorHandler(this));
        AppApplication.requestQueue(this).add(request);
    }

    /** Keeps the summary for the home screens (dashboard, top card, home3), then hands it on. */
    public void onSummaryLoaded(String url, String response) {
        AppApplication.dashboardResponse = response;
        AppApplication.summaryJson = response;
        AppApplication.portfolioResponse = response;
        AppApplication.portfolioCache = response;
        new ResponseDispatcher(this, 6, url).onResponse(response);
    }

    /** Asks Play whether an update exists; ClientCallbacks.onSuccess starts the update flow. */
    public void checkForUpdate() {
        try {
            if (appUpdateManager == null) { // one set before the start (Play's FakeAppUpdateManager in a test) is kept
                appUpdateManager = AppUpdateManagerFactory.create(this);
            }
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ClientCallbacks(this));
        } catch (RuntimeException e) {
            // No Play services on this device: the app runs without update checks.
        }
    }

    /** Starts the in-app review; ClientCallbacks.onComplete launches its flow. */
    public void requestReview() {
        if (reviewManager != null) {
            reviewManager.requestReviewFlow().addOnCompleteListener(new ClientCallbacks(this));
        }
    }

    private boolean onTabItemSelected(MenuItem item) {
        showTab(item.getItemId());
        return true;
    }

    private void showTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.tabClientProfile) {
            fragment = new ClientProfileFragment();
        } else if (tabId == R.id.tabClientMore) {
            fragment = new MoreFragment();
        } else if ("3".equals(config.ConfigUtils.getAppConfig(session).optString("layout"))) {
            fragment = new lorvabex.client.home.HomeFragment(); // the app config's layout "3": the home3 variant
        } else if ("2".equals(config.ConfigUtils.getAppConfig(session).optString("layout"))) {
            fragment = new lorvabex.client.home.ClientHomeFragment(); // layout "2": frag_client_home2
        } else if ("4".equals(config.ConfigUtils.getAppConfig(session).optString("layout"))) {
            fragment = new lorvabex.client.home.ChartFragment(); // layout "4": frag_client_home4
        } else if ("5".equals(config.ConfigUtils.getAppConfig(session).optString("layout"))) {
            fragment = session.isLoggedIn() ? new lorvabex.client.home.DashboardFragment2() // layout "5": the sections' home, SectionAdapter
                    : new lorvabex.client.home.FragHomeClient5WithoutLogin(); // a visitor's (the splash opens it signed out)
        } else if ("6".equals(config.ConfigUtils.getAppConfig(session).optString("layout"))) {
            fragment = new lorvabex.client.home.ClientDashboardFragment(); // layout "6": client_dashboard_v4
        } else {
            fragment = new HomeFragment2();
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        // A tab starts a new history: screens opened from the previous tab are dropped.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /** Selects a tab by its key ("home", "profile" or "more") without opening it again. */
    public void setSelectedTab(String tab) {
        int id = "profile".equalsIgnoreCase(tab) ? R.id.tabClientProfile
                : "more".equalsIgnoreCase(tab) ? R.id.tabClientMore : R.id.tabClientHome;
        if (bottomNavigation != null && bottomNavigation.getSelectedItemId() != id) {
            bottomNavigation.getMenu().findItem(id).setChecked(true);
        }
    }

    public void selectBottomTab(String tab) { setSelectedTab(tab); }

    /**
     * Opens screen code with args as its arguments: 31 a folio's holdings; 38 order status; 39 the drawer dashboard; 49 goals;
     * 62 the portfolio; 64 lock settings; 82 my journey;
     * 91 capital gains; 92 CAS import; 93 CAS OTP; 95 add a fixed-deposit transaction; 78 a SIP's instalments, 96 an applicant's SIP
     * schedule, 97 My SIP, 98 My Orders, 99 additional purchase, 100 SWP, 101 STP, 102 switch, 103 BSE/MFU SWP, 104 a fund's schemes,
     * 105 / 106 a fund's new purchase on NSE / BSE, 107 BSE/MFU STP; 108 a holding's transaction, its account looked up, then
     * 34 / 88 its screen (99 to 103, 105 to 107, 109); 109 a further NSE SIP; 17 the transaction list;
     * 94 a share / bond transaction; 32 and 47 a folio (as 31), 120 the folios to invest more in, 121 the folio lookup; the portfolio menu's
     * 122 folios, 123 family members, 124 summary by scheme, 125 details by folio, 126 report; 20 the capital-gain request form, 77 the
     * capital gains it opens; 81 the other assets' transactions (a home's additional section); 7 a holding's transactions. Other codes open nothing.
     */
    public void displayView(int code, Bundle args) {
        Bundle arguments = args != null ? args : new Bundle();
        Fragment fragment;
        switch (code) {
            case 38:
                MainScreenHelper.openOrderStatus(this, arguments);
                return;
            case 49:
                fragment = new GoalListFragment();
                break;
            case 83: // the goals toolbar's add icon: the goal mapping
                fragment = new app.list.GoalMappingHostFragment();
                break;
            case 82:
                fragment = new JourneySoFarFragment();
                break;
            case 31: // a holding's folio (the portfolio's scheme rows)
            case 32: // a folio of the folio lists (FolioListFragment, FolioFragment's active folios)
            case 47: // a folio of FolioFragment's list of all folios
            case 48: // a row of the portfolio menu's Holdings (portfolio.SummaryFragment, DataBundleClickListener)
                fragment = new app.portfolio.HoldingsDetailFragment();
                break;
            case 39: // contact us: the drawer dashboard
                fragment = new app.clientsearch.DashboardFragment();
                break;
            case 64: // settings: the app lock
                fragment = new app.lock.LockSettingsFragment();
                break;
            case 62: // the home header's right icon: the portfolio summary and its tabs
                fragment = new app.portfolio.PortfolioFilterFragment();
                break;
            case 91: // Capital Gain Realized
                fragment = new lanvara.LanvaRaFragment3();
                break;
            case 20: // home3's quick reports "Capital Gain" and "Tax report": the capital-gain request form
                fragment = new lanvara.LanvaRaFragment2();
                break;
            case 77: // the form's Download: the realized capital gains (args fromToDate, changeNP)
                fragment = new lanvara.LanvaRaFragment3();
                break;
            case 92: // Import Investments: the CAS request form
                fragment = new app.peltaren.PeltaRenFragment();
                break;
            case 93:
                fragment = new CasOtpFragment();
                break;
            case 81: // a home's additional section: the other assets' transactions, whose Add opens 95
                fragment = new app.transactions.TransactionFragment();
                break;
            case 95:
                fragment = new AddFdTransactionFragment();
                break;
            case 78: // a running SIP's instalments (MySipFragment)
                fragment = new app.sip.TransactionHistoryFragment();
                break;
            case 96: // an applicant's schedule (MySipFragment)
                fragment = new app.sip.SipScheduleFragment();
                break;
            case 97: // My SIP: schedule and transaction tabs
                fragment = new SipMainContainerFragment();
                break;
            case 98: // My Orders
                fragment = new app.order.ui.OrderFragment();
                break;
            case 94: // add a share / bond transaction (app.peltaren.ClickDispatcher 20)
                fragment = new app.transactions.BondShareFragment();
                break;
            case 99: // a purchase into a folio (args oldObject, tranJsonObject, transactionType)
                fragment = new app.payment.listeners.AdditionalPurchaseFragment();
                break;
            case 100: // an SWP from a holding (args oldObject, tranJsonObject, transactionType)
                fragment = new app.callbacks.AdditionalSwpFragment();
                break;
            case 101: // an STP from a holding (args oldObject, transactionType)
                fragment = new app.callbacks.AdditionalStpFragment();
                break;
            case 102: // a switch from a holding (args oldObject; InvestmentTypeScreen's replies open 38 on this host)
                fragment = new app.callbacks.InvestmentTypeScreen();
                break;
            case 103: // an SWP from a BSE or MFU holding (args oldObject with its exchange, transactionType)
                fragment = new app.callbacks.SwpFormFragment();
                break;
            case 104: // a fund's schemes to purchase, each on its exchange's purchase screen (args fundid)
                fragment = new app.callbacks.SchemeActivity();
                break;
            case 105: // a new purchase in a fund on NSE (args fundid, iinNo, transactionType)
                fragment = new app.payment.listeners.PurchaseFragment();
                break;
            case 106: // the same on BSE (args fundid, uccNumber, transactionType)
                fragment = new app.payment.listeners.OrderActivity();
                break;
            case 107: // an STP from a BSE or MFU holding (args oldObject with its exchange, clientDetails, transactionType)
                fragment = new app.callbacks.ApiFormScreen();
                break;
            case 109: // a further NSE SIP into a holding (args oldObject with its iinNo, transactionType)
                fragment = new app.mandate.AdditionalSipNseFragment();
                break;
            case 110: // a further BSE or MFU SIP into a holding, on a mandate (args schemeObject, exchange)
                fragment = new app.mandate.MandateFragment();
                break;
            case 108: // a holding's transaction (args oldObject, tranJsonObject, transactionType): the investor's account first
                fragment = new app.onboarding.ClientIinFragment();
                break;
            case 34: // the account found (IinResponseListener: the bundle with sIinProfileObject and exchange): the transaction's screen
            case 88: {
                String type = arguments.getString("transactionType", arguments.getString("mTransactionType", ""));
                boolean nse = !"2".equals(arguments.getString("exchange")) && !"3".equals(arguments.getString("exchange"));
                int screen = "SWP".equalsIgnoreCase(type) ? (nse ? 100 : 103) : "STP".equalsIgnoreCase(type) ? (nse ? 101 : 107)
                        : "Switch".equalsIgnoreCase(type) ? 102 : "Purchase".equalsIgnoreCase(type) ? 99
                        : "LUMPSUM".equalsIgnoreCase(type) ? (nse ? 105 : 106) : "SIP".equalsIgnoreCase(type) ? (nse ? 109 : 110) : 0;
                try { // the account's IIN, UCC or CAN, which the holding lacks
                    JSONObject account = new JSONObject(arguments.getString("sIinProfileObject", "{}"));
                    JSONObject holding = new JSONObject(arguments.getString("oldObject", "{}"));
                    for (String key : nse ? new String[0] : new String[] {"uccNumber", "bseid", "mfuid", "can"}) {
                        holding.put(key, holding.optString(key, account.optString(key)));
                    }
                    holding.put("exchange", nse ? "nse" : "2".equals(arguments.getString("exchange")) ? "bse" : "mfu"); // as the screens name it
                    arguments.putString("oldObject", holding.put("iinNo", holding.optString("iinNo", account.optString("customerid"))).toString());
                    arguments.putString("schemeObject", holding.toString()); // the mandate SIP's scheme
                    arguments.putString("clientDetails", account.toString()); // the BSE STP's account
                    arguments.putString("iinNo", account.optString("customerid"));
                    arguments.putString("uccNumber", account.optString("uccNumber"));
                } catch (org.json.JSONException ignored) {
                }
                if (screen != 0) {
                    getSupportFragmentManager().popBackStack(); // the look-up's screen: back returns to the holdings
                    displayView(screen, arguments);
                }
                return;
            }
            case 120: // the dashboard menu's New Investment: a folio to invest more in, by SIP or lump sum
                fragment = new app.portfolio.HoldingsFragment();
                break;
            case 121: // the dashboard menu's Folio Lookup
                fragment = new app.portfolio.FolioListFragment();
                break;
            case 122: // the portfolio menu's Folios
                fragment = new app.portfolio.FolioFragment();
                break;
            case 123: // the portfolio menu's Family members: a tap acts as the member
                fragment = new app.portfolio.SummaryOwner();
                break;
            case 124: // the portfolio menu's Summary by scheme
                fragment = new app.portfolio.PortfolioSummaryFragment();
                break;
            case 125: // the portfolio menu's Details by folio
                fragment = new app.portfolio.PortfolioDetailsFragment();
                break;
            case 126: // the portfolio menu's Portfolio report (and its PDF)
                fragment = new app.portfolio.PortfolioReportFragment();
                break;
            case 127: // the portfolio menu's Holdings: one row a folio
                fragment = new portfolio.SummaryFragment();
                break;
            case 128: // the dashboard menu's My Documents: the client's applications
                fragment = new app.dashboard.ApplicationHost();
                break;
            case 18: // an application's documents (ApplicationHost's ApplyClickListener: args appid, applicant_name)
                fragment = new app.dashboard.DocumentFragment();
                break;
            case 7: // a holding of a folio's holdings (ApplicantClickListener2: args data, the holding with its applicant_name): its transactions
                try {
                    app.portfolio.HoldingsDetailFragment.chooseTransaction(this, new JSONObject(arguments.getString("data", "{}")));
                } catch (org.json.JSONException ignored) {
                }
                return;
            case 17: // home3's quick report "Transactions" (HomeFragment)
                fragment = new app.transactions.TransactionListFragment();
                break;
            default:
                return;
        }
        MainScreenHelper.showScreen(this, fragment, arguments, code);
    }

    // The callers' other names for displayView.
    public void openScreen(int code, Bundle args) { displayView(code, args); }
    public void openFragment(int code, Bundle args) { displayView(code, args); }
    public void navigateTo(int code, Bundle args) { displayView(code, args); }
    public void navigateToStep(int code, Bundle args) { displayView(code, args); }
    public void launchScreen(int code, Bundle args) { displayView(code, args); }
    public void handleAction(int code, Bundle args) { displayView(code, args); }
    public void displayFragment(int code, Bundle args) { displayView(code, args); }
    public void showFragment(int code, Bundle args) { displayView(code, args); }
    public void displayClientView(int code, Bundle args) { displayView(code, args); }

    /** Adds a fixed-deposit transaction (screen 95) with the given arguments: a new one (forCreate). */
    public void openAddTransaction(Bundle args) {
        args.putBoolean("forCreate", true);
        displayView(95, args);
    }

    /**
     * Opens a calculator by code: 1 or 3 SIP (step-up), 4 EMI, 5 cost of delay, 6 retirement,
     * 7 education, 8 marriage, 10 lumpsum. The calculators screen shows the one asked for.
     */
    public void openCalculator(int code, Bundle args) {
        Intent intent = new Intent(this, CalculatorsActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra("calculator", code);
        startActivity(intent);
    }

    /** The drawer's "Rate us" row: the in-app review, or the store page without Play. */
    public void handleMenuAction() {
        if (reviewManager != null) {
            requestReview();
        } else {
            onTaskFailed();
        }
    }

    /**
     * The incomplete-profile banner: asks the server where the client's onboarding stands
     * (ONBOARDING_STATUS_API); ResponseHandler type 2 opens the onboarding screen it names.
     */
    public void openProfile(boolean fromHome) {
        String url = "";
        JSONObject request = new JSONObject();
        try {
            request.put("fromHome", fromHome);
            url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.ONBOARDING_STATUS_API
                    + "?investorUid=" + SessionHelper.getInvestorUid(session)
                    + "&selectedUser=" + SessionHelper.getSelectedUser(session);
            url = URLDecoder.decode(AppUtils.appendRefreshKey(session, url), "UTF-8");
        } catch (Exception e) {
            // the request goes out with the URL built so far
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ResponseHandler<String> handler = new ResponseHandler<>(this, progressDialog, url, request, 2);
        AppApplication.requestQueue(this).add(new app.dialog.ClientSessionTextRequest(this, url, handler::onResponse,
                new app.dialog.ClientResponseHandler(this, progressDialog, 2)));
    }

    public void openProfileCompletion(boolean fromHome) { openProfile(fromHome); }

    /** Loads the portfolio summary anew (HomeFragment: nothing cached yet, or its refresh icon). */
    public void loadPortfolio() {
        refreshDashboard();
    }

    /**
     * Loads the portfolio summary again (the dashboard cache has expired, or a reply changed what
     * the home shows); the screen in content_frame redraws from it, and its breakdowns load anew.
     */
    public void refreshDashboard() {
        if (appApplication != null) {
            appApplication.lastRefreshTime = System.currentTimeMillis();
        }
        AppApplication.allAssetsResponse = "";
        loadBalanceSummary();
    }

    public void refreshHome() { refreshDashboard(); }

    /** A card swapped its collapsed and expanded layouts (app.callback.ActionClickListener 3); nothing else changes. */
    public void onLayoutSwitched() {
    }

    /** The name of a SIP / SWP / STP frequency code (e.g. M -> Monthly). */
    public String getFrequencyLabel(String code) { return AppUtils.frequencyCodeToName(code); }

    public String getFrequencyName(String code) { return getFrequencyLabel(code); }

    /** The filter sheet's "apply" (app.clientsearch.ClickHandler 3): the screen reloads with them. */
    public void applyFilters() { refreshDashboard(); }

    /** A screen announces itself as the one in front. */
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    // The callers' other names for setCurrentFragment.
    public void setActiveFragment(Fragment fragment) { setCurrentFragment(fragment); }
    public void registerFragment(Fragment fragment) { setCurrentFragment(fragment); }

    /** The SIP tabs register themselves while they are shown. */
    public void registerSipListener(SipMainContainerFragment fragment) {
        sipListener = fragment;
    }

    /** Keeps the broker's custom links where the dashboards read them. */
    public void setCustomLinks(String links) {
        customLinks = links == null ? "" : links;
        session.preferences.edit().putString("customLinks", customLinks).apply();
    }

    /** The broker's details have been stored: the home shows them. */
    public void updateBrokerViews() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (shown instanceof HomeFragment2 && shown.isAdded()) {
            ((HomeFragment2) shown).refreshData();
        }
    }

    /**
     * The lending partner's (Volt) auth token for this client (the home's feature1044 tile): POST of the broker's
     * voltPartnerCode and the client's PAN with the partner's own headers. RequestCallback 9 keeps the token
     * (voltAuthToken) or shows the partner's message; ClientResponseHandler 0 shows the refusal.
     */
    public void loadVoltAuthToken() {
        JSONObject body = new JSONObject();
        try {
            body.put("partnerCode", session.prefs.getString("voltPartnerCode", ""));
            body.put("pan", session.getPan());
        } catch (Exception e) {
            // the body goes out with what it holds
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_please_wait));
        progressDialog.show();
        AppApplication.requestQueue(this).add(new app.dialog.ClientHeadersJsonRequest(this,
                "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.VOLT_AUTH_TOKEN, body,
                new app.callbacks2.RequestCallback<JSONObject>(this, 9, progressDialog),
                new app.dialog.ClientResponseHandler(this, progressDialog, 0)));
    }

    /** The partner token has been stored: the home shows the partner's tile. */
    public void onVoltAuthTokenSaved() {
        updateBrokerViews();
    }

    /** The in-app review could not run: the store page is opened instead. */
    public void onTaskFailed() {
        MainScreenHelper.openStorePage(this);
    }

    /** Keeps one API call in the debug log (the API-log viewer of DebugActivity reads it). */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        MainScreenHelper.saveApiLog(this, url, method, response, dateTime, apiName);
    }

    // The callers' other names for saveApiLog.
    public void logApiCall(String url, String method, String response, String dateTime, String apiName) {
        saveApiLog(url, method, response, dateTime, apiName);
    }

    public void logApiRequest(String url, String method, String response, String dateTime, String apiName) {
        saveApiLog(url, method, response, dateTime, apiName);
    }

    public void logApiEvent(String url, String method, String response, String dateTime, String apiName) {
        saveApiLog(url, method, response, dateTime, apiName);
    }

    /**
     * A file was downloaded: says so, and offers to open it (by its MediaStore uri, or through
     * the app's file provider when uri is empty) with an app for its extension.
     */
    public void showDownloadSuccessDialog(Context context, String title, String message, String extension, File file, Uri uri) {
        MainScreenHelper.showDownloadSuccess(this, context, title, message, extension, file, uri, R.string.client_open_file);
    }

    public void showDownloadDialog(Context context, String title, String message, String extension, File file, Uri uri) {
        showDownloadSuccessDialog(context, title, message, extension, file, uri);
    }

    public void showDownloadSuccess(Context context, String title, String message, String extension, File file, Uri uri) {
        showDownloadSuccessDialog(context, title, message, extension, file, uri);
    }

    public void showFileDownloadedDialog(Context context, String title, String message, String extension, File file, Uri uri) {
        showDownloadSuccessDialog(context, title, message, extension, file, uri);
    }

    public void showDownloadResult(Context context, String title, String message, String extension, File file, Uri uri) {
        showDownloadSuccessDialog(context, title, message, extension, file, uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile photo picked from ClientProfileFragment (ImagePickerActivity, extra "path").
        if (requestCode == ImagePickerActivity.REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra("path");
            if (uri != null) {
                uploadProfilePhoto(uri);
            }
        }
    }

    /**
     * The camera permission that the profile photo asks for (ClientProfileFragment, request 22):
     * granted, the picker opens; denied, a dialog offers the app's settings page (DialogClickListener 0).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 22 || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this).setTitle(R.string.dialog_permission_title)
                        .setMessage(R.string.dialog_permission_message)
                        .setPositiveButton(R.string.go_to_settings, new app.dialog.DialogClickListener(this, 0))
                        .setNegativeButton(android.R.string.cancel, null).show();
                return;
            }
        }
        ImagePickerActivity.start(this, new app.picker.ImagePickerCallback(this));
    }

    /**
     * Sends the picked photo as the client's profile photo (UPLOAD_PROFILE_PHOTO: uid, fileName and
     * the image as base64). ClientJsonResponseListener keeps the name and reloads the photo on the
     * profile screen.
     */
    public void uploadProfilePhoto(Uri uri) {
        String uid = SessionHelper.getUserId(session);
        String fileName = uid + "_profile.jpg";
        JSONObject body = new JSONObject();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            body.put("uid", uid);
            body.put("fileName", fileName);
            body.put("fileType", "jpg");
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            body.put("data", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Toast.makeText(this, R.string.txt_something_is_getting_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        session.setProfileImage(fileName);
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.UPLOAD_PROFILE_PHOTO;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.txt_please_wait));
        progressDialog.show();
        ClientJsonRequest request = new ClientJsonRequest(this, url, body,
                new ClientJsonResponseListener(progressDialog, this, url, fileName, body),
                new ClientErrorListener(this, progressDialog));
        AppApplication.requestQueue(this).add(request);
    }

    @Override
    public void onBackPressed() {
        // Back from a tab's first screen returns to home before it leaves the app.
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() == 0 && bottomNavigation != null
                && bottomNavigation.getSelectedItemId() != R.id.tabClientHome) {
            bottomNavigation.setSelectedItemId(R.id.tabClientHome);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        ProgressHelper.dismiss();
        super.onDestroy();
    }
}
