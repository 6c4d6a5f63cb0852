/*
 * Builds a client home screen from the session and three server replies. onAttach takes the
 * session, the host activity, the application and the broker profile JSON. onCreateView inflates
 * the layout, wires the listeners, fills the side menu and the quick-access buttons, shows any
 * balance summary already cached, and then queues the balance-summary, popular-funds and NAV-date
 * requests. Each request is given listener objects built with this fragment, and the public
 * methods below are how those replies reach the screen. The balance summary is read from
 * AppApplication.cachedResponse instead of being passed in.
 */
package lorvabex.client.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.dashboard.FeatureCardAdapter;
import app.dashboard2.FundSource;
import app.dashboard2.PopularFundAdapter;
import app.databinding.ClientDashboardBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import listener.RecyclerTouchListener;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.BaseFragment;
import model.DrawerItem;

/**
 * A client home variant: the amounts of the balance summary (hidden by the toggle), the NAV date,
 * quick access (MenuActionHandler), the popular funds, the overall-gain info, the investment profile
 * and the side menu (ProfileMenuClickListener by row position). 25 taps on the logo open the debug
 * dialog (DashboardClickListener).
 */
public class ClientDashboardFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Quick-access positions, paired by index with QUICK_ACCESS_TITLES. onCreateView passes
     * QUICK_ACCESS[i] to MenuActionHandler as the position, so the first button (titled txt_nfo)
     * reports position 1. Both arrays must keep the same length, because the loop runs over this
     * one and indexes the titles with the same i.
     */
    static final int[] QUICK_ACCESS = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    static final int[] QUICK_ACCESS_TITLES = {R.string.txt_nfo, R.string.nav, R.string.dashboard_top_sip_title,
            R.string.txt_fund_pick_name, R.string.txt_gold_funds, R.string.txt_global_equity, R.string.txt_goals,
            R.string.txt_market_update, R.string.txt_calculators};

    public ClientDashboardBinding binding;
    /**
     * session, userSession and config all point to the one UserSession set in onAttach.
     * clientActivity and activity are likewise the same object, as are appApplication and app.
     */
    public UserSession session;
    public UserSession userSession;
    public UserSession config;
    public ClientActivity clientActivity;
    public ClientActivity activity;
    public Activity mActivity;
    public AppApplication appApplication;
    public AppApplication app;
    /**
     * The broker profile parsed in onAttach. menuRows reads the phone numbers, email, website and
     * link URLs from it, and it stays an empty object when the stored profile does not parse.
     */
    public JSONObject companyDetails = new JSONObject();
    /**
     * Both are empty strings when the profile lacks the key, because optString returns "" for a
     * missing name.
     */
    public String contactEmail = "";
    public String websiteUrl = "";
    public int tapCount = 0;
    public JSONArray topSchemesData = new JSONArray();
    public Dialog popupDialog;
    /** What the notification switch stores when it is turned on (SwitchCheckedListener 1). */
    public boolean notificationFlag = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The session is taken first because every later step here and in onCreateView reads from
        // it.
        session = UserSession.getInstance(context);
        userSession = session;
        config = session;
        // hostActivity comes from BaseFragment and is read only after super.onAttach has run.
        mActivity = hostActivity;
        // When the host is not a ClientActivity, clientActivity stays null, and populateTopSchemes
        // and saveApiLog then do nothing.
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            activity = clientActivity;
        }
        // The cast throws ClassCastException unless the application object is an AppApplication.
        appApplication = (AppApplication) context.getApplicationContext();
        app = appApplication;
        try {
            companyDetails = new JSONObject(session.getProfileData());
        } catch (Exception e) {
            companyDetails = new JSONObject();
        }
        contactEmail = companyDetails.optString("email");
        websiteUrl = companyDetails.optString("website");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.client_dashboard_v4, container, false);
        // The session's stored chart-expanded flag sets both the toggle and the amounts row, so
        // the two start out in agreement.
        boolean showAmounts = session.isChartExpanded();
        binding.headerLayout.tbAmount.setChecked(showAmounts);
        binding.headerLayout.amountLayout.amountValues.setVisibility(showAmounts ? View.VISIBLE : View.GONE);
        binding.headerLayout.tbAmount.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        binding.headerLayout.ivGainInfo.setOnClickListener(new DashboardClickListener(this, 1));
        binding.headerLayout.ivMenu.setOnClickListener(v -> binding.drawer.open());
        binding.ivLogo.setOnClickListener(new DashboardClickListener(this, 0));
        binding.overallGainView.setOnClickListener(new OverallGainClickListener(this, 1));
        binding.tvInvestmentProfile.setOnClickListener(new ProfileRouteClickListener(this, 0));
        binding.tvAdditional.setOnClickListener(new ProfileRouteClickListener(this, 1));
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The menu rows are built once here from the profile captured in onAttach, so a later
        // profile change does not rebuild them.
        binding.rvMenu.setAdapter(new FeatureCardAdapter(requireActivity(), menuRows(this, session, companyDetails)));
        // Menu taps are resolved by row position, so the order in menuRows decides which action
        // runs.
        binding.rvMenu.addOnItemTouchListener(new RecyclerTouchListener(requireContext(), new ProfileMenuClickListener(this)));
        MenuActionHandler quickAccess = new MenuActionHandler(this);
        // Adds one Button per quick-access entry to llQuickAccess, in array order. position is
        // copied into a final local so each lambda keeps its own value, and the clicked item view
        // is passed as null.
        for (int i = 0; i < QUICK_ACCESS.length; i++) {
            final int position = QUICK_ACCESS[i];
            Button button = new Button(requireContext());
            button.setText(QUICK_ACCESS_TITLES[i]);
            button.setOnClickListener(v -> quickAccess.onItemClick(null, position));
            binding.llQuickAccess.addView(button);
        }
        binding.loaderLayout.loaderView.addAnimatorListener(new HideProgressListener(this));
        // Only the horizontal layout is set here. The adapter is attached later, when the
        // popular-funds reply reaches populateTopSchemes.
        binding.layoutPopularFunds.rvPopularFunds.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The cached summary is shown first, so an earlier reply appears at once. The three
        // requests then run on the Volley queue and fill in their parts as they return.
        refreshBalanceSummary();
        loadBalanceSummary();
        loadTopSchemes();
        fetchAsOnDate();
        return binding.getRoot();
    }

    /** The side menu's rows, in the order the position-based menu listeners read them. */
    public static ArrayList<DrawerItem> menuRows(androidx.fragment.app.Fragment fragment, UserSession session,
            JSONObject company) {
        // Positions as built: 0 drawerOpen, 1 logo, 2 call, 3 email, 4 website, 5 logo, 6 setting,
        // 7 share, 8 invite, 9 faq, 10 aboutUs, 11 termCondition, 12 privacy, 13 logo, 14 rateUs,
        // which is 15 rows. Adding, removing or reordering a row shifts every later position.
        String logo = session.getLogoUrl();
        ArrayList<DrawerItem> rows = new ArrayList<>();
        rows.add(new DrawerItem(1, "", "", "", 0, logo, null, "drawerOpen"));
        rows.add(new DrawerItem(6, "", "", "", 0, logo, null, "logo"));
        // A missing phone number becomes an empty string through optString, but the row is still
        // added.
        rows.add(new DrawerItem(2, fragment.getString(R.string.dashboard_call), company.optString("mobileNo1"),
                company.optString("mobileNo2"), 0, "", null, "call"));
        rows.add(new DrawerItem(3, fragment.getString(R.string.dashboard_mail), company.optString("email"), "",
                R.drawable.ic_sidebar_email, "", null, "email"));
        rows.add(new DrawerItem(3, fragment.getString(R.string.dashboard_website), company.optString("website"), "",
                R.drawable.ic_sidebar_website, "", null, "website"));
        rows.add(new DrawerItem(6, "", "", "", 0, logo, null, "logo"));
        rows.add(new DrawerItem(4, fragment.getString(R.string.dashboard_sec_settings), "", "", R.drawable.ic_sidebar_settings, "", null, "setting"));
        rows.add(new DrawerItem(4, fragment.getString(R.string.dashboard_sec_share), "", "", R.drawable.ic_sidebar_share, "", null, "share"));
        rows.add(new DrawerItem(4, fragment.getString(R.string.txt_invite_friends), "", "", R.drawable.ic_sidebar_share, "", null, "invite"));
        rows.add(new DrawerItem(4, fragment.getString(R.string.dashboard_faq), "", "", R.drawable.ic_sidebar_faq, "", null, "faq"));
        rows.add(linkRow(fragment, company, "aboutUsURL", R.string.dashboard_about_us, R.drawable.ic_sidebar_about, "aboutUs"));
        rows.add(linkRow(fragment, company, "termsAndConditionsLink", R.string.dashboard_toc, R.drawable.ic_sidebar_terms, "termCondition"));
        rows.add(linkRow(fragment, company, "privacyPolicyURL", R.string.dashboard_privacy, R.drawable.ic_sidebar_privacy_policy, "privacy"));
        rows.add(new DrawerItem(6, "", "", "", 0, logo, null, "logo"));
        rows.add(new DrawerItem(4, fragment.getString(R.string.dashboard_rate_us), "", "", R.drawable.ic_sidebar_rate, "", null, "rateUs"));
        return rows;
    }

    /** A link row where the broker gives the link (as ChartFragment lists them); else an empty row that keeps the positions. */
    static DrawerItem linkRow(androidx.fragment.app.Fragment fragment, JSONObject company, String urlKey, int title, int icon, String key) {
        String url = company.optString(urlKey);
        // optString turns a JSON null into the text "null", hence the second test. For example, an
        // absent privacyPolicyURL gives a row with no title or icon but key "privacy", still at
        // position 12.
        return url.isEmpty() || url.equals("null") ? new DrawerItem(4, "", "", "", 0, "", null, key)
                : new DrawerItem(4, fragment.getString(title), "", "", icon, "", null, key);
    }

    String clientQuery() {
        // The values are appended as they are, without URL encoding.
        return "?investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    /** GET BAL_SUMMERY; SchemeDataResponseListener keeps it and calls refreshBalanceSummary. */
    public void loadBalanceSummary() {
        // Without a login no summary is requested, so only what is already cached is shown.
        if (!session.isLoggedIn()) {
            return;
        }
        // The URL is held in a Ref.ObjectRef that HomeRequest receives, while the response
        // listener gets the string as it stands at this point.
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = AppUtils.appendRefreshKey(session, "https://" + session.getDomainName() + session.getDomainSuffix()
                + ApiUrls.BAL_SUMMERY + clientQuery());
        // The only difference between the listeners here and those in loadTopSchemes is the
        // trailing argument: 1 here, 0 there.
        HomeRequest request = new HomeRequest(url, this, new SchemeDataResponseListener(this, url.element, 1),
                new HomeErrorListener(this, 1));
        // Of the three requests, only this one sets a retry policy here.
        request.setRetryPolicy(new ProfileSessionErrorListener(this));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** GET GET_TOP_SCHEME_DATA; SchemeDataResponseListener calls populateTopSchemes. */
    public void loadTopSchemes() {
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        // Uses the same base URL and client query as the balance summary, plus the subdomain, and
        // is sent without the login check.
        url.element = AppUtils.appendRefreshKey(session, "https://" + session.getDomainName() + session.getDomainSuffix()
                + ApiUrls.GET_TOP_SCHEME_DATA + clientQuery() + "&domain=" + session.getSubdomain());
        OwnerHeadersRequest request = new OwnerHeadersRequest(url, this, new SchemeDataResponseListener(this, url.element, 0),
                new HomeErrorListener(this, 0));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** GET the NAV date; RouterListener (its default branch) shows it. */
    public void fetchAsOnDate() {
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        // No refresh key is appended here, unlike the other two requests.
        url.element = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.NAV_UPDATE_DATE
                + "?domain=" + session.getSubdomain();
        HeadersRequest request = new HeadersRequest(url, this, new RouterListener(3, this), new ResponseDispatcher(25, this));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** Shows the amounts of the balance summary kept in AppApplication.cachedResponse. */
    public void refreshBalanceSummary() {
        // Replies can arrive after the view is destroyed or the fragment is detached, so both are
        // checked before any view is touched.
        if (binding == null || !isAdded()) {
            return;
        }
        try {
            // An absent or malformed cached reply throws here and is caught below, which leaves
            // the amounts as they were.
            JSONObject json = new JSONObject(AppApplication.cachedResponse);
            JSONObject result = json.optJSONObject("result");
            // Only status 0 with a result object is shown. For example, {"status":1} or a reply
            // without "result" changes nothing.
            if (json.optInt("status") != 0 || result == null) {
                return;
            }
            // optDouble yields NaN for a missing key, and that NaN is what setAmountText receives.
            SessionHelper.setAmountText(binding.headerLayout.amountLayout.tvCurrentValue, result.optDouble("currentValue"), requireContext());
            SessionHelper.setAmountText(binding.headerLayout.amountLayout.tvPurchaseValue, result.optDouble("purchaseValue"), requireContext());
            SessionHelper.setAmountText(binding.headerLayout.amountLayout.tvGainValue, result.optDouble("gain"), requireContext());
            // Runs only after the three amounts are set, so the day change is subject to the same
            // status checks.
            updateDayChange();
        } catch (Exception e) {
            // nothing cached yet
        }
    }

    /**
     * Both of these aliases redraw from the cache; neither sends a request.
     */
    public void updateInvestmentSummary() {
        refreshBalanceSummary();
    }

    public void updateGainSummary() {
        refreshBalanceSummary();
    }

    /** The one-day change, when the app shows it and the summary has one. */
    public void updateDayChange() {
        try {
            JSONObject result = new JSONObject(AppApplication.cachedResponse).optJSONObject("result");
            // Shown only when the app enables it and the key holds a value. {"oneDayChange":null}
            // and {"oneDayChange":"null"} both hide it, while {"oneDayChange":125.5} shows 125.5.
            boolean show = appApplication != null && appApplication.showOneDayChange && result != null
                    && !result.isNull("oneDayChange") && !result.optString("oneDayChange").equalsIgnoreCase("null");
            binding.headerLayout.amountLayout.tvDayChange.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                SessionHelper.setAmountText(binding.headerLayout.amountLayout.tvDayChange, result.optDouble("oneDayChange"), requireContext());
            }
        } catch (Exception e) {
            // nothing cached yet
        }
    }

    /** The popular funds (result.data[] or result as the top schemes reply gives them). */
    public void populateTopSchemes(JSONObject result) {
        // A reply without a data array is treated as an empty list. Entries that are not JSON
        // objects are skipped, so schemes can be shorter than topSchemesData.
        JSONArray data = result.optJSONArray("data");
        topSchemesData = data != null ? data : new JSONArray();
        ArrayList<JSONObject> schemes = new ArrayList<>();
        for (int i = 0; i < topSchemesData.length(); i++) {
            if (topSchemesData.optJSONObject(i) != null) {
                schemes.add(topSchemesData.optJSONObject(i));
            }
        }
        // topSchemesData is stored even when there is no ClientActivity host or no view, but the
        // list is drawn only when both exist.
        if (clientActivity == null || binding == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adapter receives the screen width in pixels, and the period is fixed at "1Year".
        PopularFundAdapter adapter = new PopularFundAdapter(clientActivity, new FundSource(clientActivity, clientActivity),
                metrics.widthPixels);
        adapter.setSchemes(schemes);
        adapter.setPeriod("1Year");
        binding.layoutPopularFunds.rvPopularFunds.setAdapter(adapter);
    }

    /** The popular funds reply under the name app.callbacks2.RequestCallback 8 calls. */
    public void setSchemeDetails(JSONObject result) {
        populateTopSchemes(result);
    }

    /** Keeps one API call in the local log of the debug screen (through the host activity). */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        // Without a ClientActivity host, the call is dropped.
        if (clientActivity != null) {
            clientActivity.saveApiLog(url, method, response, dateTime, apiName);
        }
    }

    public boolean isFragmentAlive() {
        // getActivity is tested before requireActivity, which would throw when the fragment is
        // detached.
        return isAdded() && getActivity() != null && !requireActivity().isFinishing();
    }

    public Context getSafeContext() {
        // Falls back to requireContext, which throws when the fragment is not attached.
        return hostActivity != null ? hostActivity : requireContext();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void showInfoDialog(String message) {
        new AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).create().show();
    }

    public void startNewActivity(Intent intent) {
        startActivity(intent);
    }

    /** The funds of one category (objective) in the fund list. */
    public void openVelvoZo(String title, String objective) {
        // The title and objective are sent as the toolBarTitle and objective extras.
        Intent intent = new Intent(requireContext(), VelvoZoActivity.class);
        intent.putExtra("toolBarTitle", title);
        intent.putExtra("objective", objective);
        startActivity(intent);
    }

    /** Keeps one API call in the debug log. */
    public void logApiResponse(String url, String method, String response, String dateTime, String apiName) {
        // The event records this fragment's name as its source.
        AnalyticsEvent event = new AnalyticsEvent(url, method, response, "ClientDashboardFragment", dateTime, apiName);
        ApiDataBase database = ApiDataBase.getInstance(appApplication);
        // The insert runs on the AppExecutors executor, not on the caller's thread. The event and
        // the database are captured before the task is queued.
        AppExecutors.getInstance().executor.execute(() -> database.apiDataDao().insert(event));
    }

    public void logApiEvent(String url, String method, String response, String dateTime, String apiName) {
        logApiResponse(url, method, response, dateTime, apiName);
    }
}
