/*
 * Drives the signed-in client's home dashboard. It inflates and wires the screen once, shows or
 * hides sections from session flags and feature configuration, and renders portfolio and gain
 * figures from JSON responses cached as static strings on AppApplication. The lifecycle runs in a
 * fixed order: onAttach captures the host ClientActivity, session and application, onCreateView
 * builds the views and starts any missing loads, and onStart renders the cached portfolio or asks
 * the activity to fetch it. Volley requests fetch all-asset data, the investment summary and two
 * PDF reports, and the PDFs are written under the public Downloads folder. A SharedPreferences
 * flag masks every amount with asterisks, and updateAmountVisibility applies it last after each
 * render.
 */
package lorvabex.client.home;

import com.android.volley.Request;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.broker.onboarding.DismissClickListener;
import app.broker.ui.DispatchClickListener;
import app.callback2.RouterListener;
import app.click.DateFormatUtils;
import app.clientsearch.SwitchCheckedListener;
import app.dashboard.CalculatorAdapter;
import app.dashboard.FragmentListPagerAdapter2;
import app.dashboard.ItemMenuAdapter;
import app.dashboard.ReportDialog;
import app.session.SessionHelper;
import app.invite.ClickListenerDispatcher;
import app.invite.PickerClickListener;
import app.response.ResponseCallback2;
import app.response.ResponseDispatcher;
import app.util.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.click.ActionClickListener;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.CustomViewPager;
import lorvabex.utils.TypeWriter;
import lorvabex.utils.customView.CustomButton;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_POSITION = 0;
    public boolean isAttached() { return isAdded(); }
    public android.app.Activity getMActivity() { return hostActivity; }
    /**
     * Link taken from the profile data's specialMessageLink and opened in WebActivity when Read
     * more is tapped; it stays empty if the profile JSON fails to parse.
     */
    public String readMoreUrl = "";
    public View rootView, specialMessageView;
    public CustomButton readMoreButton;
    public LinearLayout crossLayout;
    /**
     * Local API log database handle, obtained in onCreateView and written only by logApiRequest.
     */
    public ApiDataBase dataBase;
    public ClientActivity clientActivity;
    public SwipeRefreshLayout swipeRefresh;
    public AppApplication appApplication;
    public TextView otherInsuranceText, lifeInsuranceText, oneDayChangeText, overallGainText;
    public TextView overallGainPercentText, assetsText;
    /**
     * Adapter for the horizontal other-insurance list, filled from the session's insurance list in
     * onCreateView.
     */
    public ReportDialog otherInsuranceAdapter;
    public CardView goalCard, summaryCard, graphCard;
    public LinearLayout insuranceLayout, expandCollapseLayout, foliosLayout;
    public CustomViewPager viewPager;
    public TabLayout tabLayout;
    public ToggleButton chartToggle;
    public RecyclerView quickReportRecycler;
    public ImageView eyeIcon, gainLossIcon;
    public ImageView leftIcon, contactUsIcon;
    public FrameLayout notificationsFrame;
    public RecyclerView otherInsuranceRecycler;
    /**
     * Set by updateInvestmentSummary when both current and purchase value are zero.
     * setupPortfolioTabs reads it to skip building the chart and tabs, so the summary must be
     * rendered first, as onStart does.
     */
    public boolean hasNoInvestments = false;
    /**
     * Report period choice for the performance PDF. Opening the filter dialog resets it to "SI",
     * and downloadPortfolioSummary then sends only an end date.
     */
    public String performanceFilter = "";
    /**
     * Start and end of a custom period, used by downloadPortfolioSummary only when
     * performanceFilter is not "SI"; in that case endDate replaces today as the report's end date.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * Login state, user type, client identity and preferences; assigned in onAttach and used
     * without null checks everywhere after.
     */
    public UserSession session;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a ClientActivity host fills clientActivity, session and appApplication. Every later
        // lifecycle method dereferences them directly, so with any other host they stay null and
        // their first use fails.
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            session = UserSession.getInstance(clientActivity);
            appApplication = (AppApplication) clientActivity.getApplication();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Hands the activity a reference to this fragment each time the fragment starts.
        clientActivity.setCurrentFragment(this);
        // Brokers get the left icon, which onClick maps to onBackPressed; everyone else gets the
        // contact-us icon. These views already exist because onCreateView runs before onStart.
        if (session.isLoggedIn() && session.getUserType().equals("broker")) {
            leftIcon.setVisibility(View.VISIBLE);
            contactUsIcon.setVisibility(View.GONE);
        } else {
            leftIcon.setVisibility(View.GONE);
            contactUsIcon.setVisibility(View.VISIBLE);
        }
        // Guest sessions skip portfolio rendering entirely. The block swallows every exception, so
        // a malformed cache leaves the cards as they were instead of crashing the screen.
        if (session.isLoggedIn()) {
            try {
                // Fetch the portfolio first if nothing is cached yet
                if (AppApplication.portfolioResponse.equals("")) {
                    clientActivity.loadPortfolio();
                } else {
                    // The summary runs first because it sets hasNoInvestments, which
                    // setupPortfolioTabs checks before building the chart and tabs.
                    updateInvestmentSummary();
                    setupPortfolioTabs();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in rootView and returned again on later calls. All wiring and
        // the initial loads below therefore happen once per fragment instance, not each time the
        // view is requested.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_home_client3, container, false);

            dataBase = ApiDataBase.getInstance(clientActivity.getApplicationContext());

            JSONObject rptJsnObj = new JSONObject();

            otherInsuranceRecycler = rootView.findViewById(R.id.rvOtherInsurance);
            specialMessageView = rootView.findViewById(R.id.content_dashboard_special_message);
            TextView specialMessage_tv = specialMessageView.findViewById(R.id.tv_special_message);
            readMoreButton = specialMessageView.findViewById(R.id.tvReadMore);
            crossLayout = specialMessageView.findViewById(R.id.llCross);
            // The broker's special message and its Read more link (GET_BROKER_INFO, the session's profile data).
            try {
                JSONObject brokerInfo = new JSONObject(session.getProfileData());
                specialMessage_tv.setText(brokerInfo.optString("specialMessage"));
                readMoreUrl = brokerInfo.optString("specialMessageLink");
                // The regex "|null" matches the whole string only when it is empty or exactly
                // "null". org.json's optString returns "" for a missing key and "null" for a JSON
                // null, so both keep the panel hidden, while any other text shows it.
                if (!brokerInfo.optString("specialMessage").matches("|null")) {
                    specialMessageView.findViewById(R.id.llSpecialMessage).setVisibility(View.VISIBLE);
                }
            } catch (JSONException ignored) {
            }

            rootView.findViewById(R.id.ll_profile_not_complete).setOnClickListener(this);
            rootView.findViewById(R.id.btn_continue_home_invest).setOnClickListener(this);
            // A profile status of "1" shows the incomplete-profile banner, whose tap opens the
            // profile through onClick; any other value hides it.
            if (session.getProfileStatus().equalsIgnoreCase("1")) {
                rootView.findViewById(R.id.ll_profile_not_complete).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.ll_profile_not_complete).setOnClickListener(this);
            } else {
                rootView.findViewById(R.id.ll_profile_not_complete).setVisibility(View.GONE);
            }

            eyeIcon = rootView.findViewById(R.id.ivEye);
            oneDayChangeText = rootView.findViewById(R.id.tvOneDayChange);
            gainLossIcon = rootView.findViewById(R.id.ivGainLoss);
            chartToggle = rootView.findViewById(R.id.tb_expand_collapse_chart);
            expandCollapseLayout = rootView.findViewById(R.id.ll_expand_collapse_layout);
            graphCard = rootView.findViewById(R.id.cv_graph);
            viewPager = rootView.findViewById(R.id.viewPager);
            tabLayout = rootView.findViewById(R.id.tabLayout);
            foliosLayout = rootView.findViewById(R.id.llUpdation);
            insuranceLayout = rootView.findViewById(R.id.ll_insurance);
            summaryCard = rootView.findViewById(R.id.cvSummary);

            eyeIcon.setOnClickListener(this);
            lifeInsuranceText = rootView.findViewById(R.id.tvLifeInsurance);
            otherInsuranceText = rootView.findViewById(R.id.tvOtherInsurance);
            leftIcon = rootView.findViewById(R.id.ivLeft);
            contactUsIcon = rootView.findViewById(R.id.iv_contact_us);
            ImageView logo = rootView.findViewById(R.id.ivAppLogo);
            notificationsFrame = rootView.findViewById(R.id.fl_notifications);

            notificationsFrame.setOnClickListener(this);
            rootView.findViewById(R.id.iv_notification).setOnClickListener(this);

            readMoreButton.setOnClickListener(this);
            specialMessageView.findViewById(R.id.ivCross).setOnClickListener(this);
            crossLayout.setOnClickListener(this);

            TextView tvGoalHeading = rootView.findViewById(R.id.tvGoalHeading);
            TextView tvGoal = rootView.findViewById(R.id.tvGoal);
            // One subdomain gets different goal heading texts; the comparison ignores case.
            if (session.getSubdomain().equalsIgnoreCase("goalchicapital")) {
                tvGoalHeading.setText(R.string.your_goals_our_solutions);
                tvGoal.setText(R.string.your_financial_goals);
            }

            swipeRefresh = rootView.findViewById(R.id.swipe_layout);
            // Pull-to-refresh records the time on the application object and stops the spinner at
            // once, because the reload shows its own progress through ProgressHelper in
            // loadAllAssets. Both requests are queued together and complete independently.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    Calendar c = Calendar.getInstance();
                    appApplication.lastPullRefreshTime = c.getTimeInMillis();
                    swipeRefresh.setRefreshing(false);

                    loadAllAssets();
                    loadInvestmentSummary();
                }
            });

            overallGainText = rootView.findViewById(R.id.tvOverallGain);
            overallGainPercentText = rootView.findViewById(R.id.tvOverallGainInPercentage);
            assetsText = rootView.findViewById(R.id.tvAssets);

            goalCard = rootView.findViewById(R.id.cvGoal);
            // The goal card starts hidden and becomes visible only if the goal feature entry is
            // found in the config checked below.
            rootView.findViewById(R.id.cvGoal).setVisibility(View.GONE);
            // Any nonzero calculator flag shows the calculator section; zero hides it.
            if (session.getCalculatorFlag() != 0) {
                rootView.findViewById(R.id.relCalculatorBody).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.relCalculatorBody).setVisibility(View.GONE);
            }


            goalCard.setOnClickListener(this);
            rootView.findViewById(R.id.cvLifeInsurance).setOnClickListener(this);
            rootView.findViewById(R.id.cvGeneral).setOnClickListener(this);
            rootView.findViewById(R.id.tvViewAllCalculators).setOnClickListener(this);
            leftIcon.setOnClickListener(this);
            contactUsIcon.setOnClickListener(this);
            // The header icons, tiles, calculators and planners whose taps onClick handles.
            for (int id : new int[] {R.id.ivRefresh, R.id.ivRight, R.id.rl_additional_sec_container, R.id.cl_nfo, R.id.cl_latest_nav,
                    R.id.cl_top_scheme, R.id.cl_top_sip_scheme, R.id.cl_fund_picks, R.id.cl_market_update, R.id.sip_cal, R.id.lumpsum_cal,
                    R.id.education_cal, R.id.marriage_cal, R.id.retirement_cal, R.id.cost_cal, R.id.tvEmiCal, R.id.tvSipPlanner,
                    R.id.tvStepUpCal, R.id.tvStpPlanner, R.id.tvSwpPlanner, R.id.sip_tenure}) {
                rootView.findViewById(id).setOnClickListener(this);
            }

            String goalFeatures = AppUtils.getConfigValue(session, AppApplication.featureConfig);

            // Looks for any element of the config's "data" array that has the key "feature1007",
            // and one match is enough to show the goal card. A JSON error leaves the card hidden.
            // The parsed object is expected to contain a "data" array.
            if (goalFeatures != null && !TextUtils.isEmpty(goalFeatures)) {
                try {
                    JSONObject jsonObject = new JSONObject(goalFeatures);
                    JSONArray needAnalysisArray = jsonObject.optJSONArray("data");

                    for (int i = 0; i < needAnalysisArray.length(); i++) {
                        JSONObject object = needAnalysisArray.optJSONObject(i);
                        if (object.has("feature1007")) {
                            goalCard.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                }
            }

            String logoUrl = session.getLogoUrl();
            String subdomain = getString(R.string.subdomain);

            // One build subdomain hides the notifications entry and loads the session's logo with
            // Picasso, falling back to the bundled logo as placeholder or when no logo URL is set.
            // All other builds show notifications and the bundled logo.
            if (subdomain.equals("mint")) {
                notificationsFrame.setVisibility(View.INVISIBLE);

                if (!logoUrl.equals("")) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(logoUrl);
                    request.placeholder(R.mipmap.app_logo_secondry);
                    request.into(logo, null);

                } else {
                    logo.setImageResource(R.mipmap.app_logo_secondry);
                }
            } else {
                notificationsFrame.setVisibility(View.VISIBLE);
                logo.setImageResource(R.mipmap.app_logo_secondry);
            }
            quickReportRecycler = (RecyclerView) rootView.findViewById(R.id.rvQuickReport);

            // Four-column grid of quick report actions. The adapter reports only a position, so
            // the branches below map positions 0 to 5 to actions and ignore any other position.
            quickReportRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            ItemMenuAdapter adapter = new ItemMenuAdapter(getActivity(), new ItemMenuAdapter.ItemActionListener() {

                @Override
                public void onItemClick(int position) {
                    Bundle b = new Bundle();

                    // Position 0 downloads the valuation PDF, asking for storage permission first
                    // where needed.
                    if (position == 0) {
                        downloadPortfolioValuation();
                    } else if (position == 1) {
                        //portfolioPerformance Start

                        AlertDialog.Builder alertDialoge = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogLayout = inflater.inflate(R.layout.portfolio_performance_filter, null);
                        alertDialoge.setView(dialogLayout);
                        AlertDialog alertDialog = alertDialoge.create();
                        LinearLayout linerCustomDuration = dialogLayout.findViewById(R.id.linerCustomDurationp);
                        ImageView ivClose = dialogLayout.findViewById(R.id.ivClose_performance);
                        TextView tvSTartp = dialogLayout.findViewById(R.id.tvSTartp);
                        TextView tvEndp = dialogLayout.findViewById(R.id.tvEndp);
                        RadioGroup filterGroup = dialogLayout.findViewById(R.id.rdGroupP);
                        // The dialog always opens on the first radio option with performanceFilter
                        // reset to "SI", so a custom period chosen earlier is not reused unless it
                        // is picked again.
                        filterGroup.check(R.id.radio0);
                        performanceFilter = "SI";
                        dialogLayout.findViewById(R.id.apply_btnP).setOnClickListener(HomeFragment.this);

                        filterGroup.setOnCheckedChangeListener(new RadioDateSelector(HomeFragment.this, linerCustomDuration));

                        // This listener replaces the one set on the same button a few lines above,
                        // so apply taps reach ClickListenerDispatcher together with the dialog
                        // rather than onClick.
                        dialogLayout.findViewById(R.id.apply_btnP).setOnClickListener(new ClickListenerDispatcher(HomeFragment.this, 11, alertDialog));

                        // The start and end fields each open a picker through their own listener,
                        // and each listener is given the text view it should fill.
                        tvSTartp.setOnClickListener(new PickerClickListener(HomeFragment.this, 9, tvSTartp));

                        tvEndp.setOnClickListener(new DispatchClickListener(HomeFragment.this, 5, tvEndp));

                        ivClose.setOnClickListener(new DismissClickListener(alertDialog, 1));

                        alertDialog.setCancelable(true);
                        alertDialog.show();

                        //portfolioPerformance End
                    } else if (position == 2) {
                        // Positions 2 to 5 open activity screens by code. Positions 3 and 4 pass
                        // the same code, each with an empty bundle.
                        clientActivity.openScreen(17, b);
                    } else if (position == 3) {
                        clientActivity.openScreen(20, b);
                    } else if (position == 4) {

                        Bundle bundle = new Bundle();

                        clientActivity.openScreen(20, bundle);
                    } else if (position == 5) {

                        Bundle bundle = new Bundle();

                        clientActivity.openScreen(73, bundle);
                    }
                }
            });

            quickReportRecycler.setAdapter(adapter);


            RecyclerView recyclerView = rootView.findViewById(R.id.rvCalculators);
            // Three-column calculator grid. Positions 0 to 3 pass the same codes as the education,
            // marriage, retirement and EMI tiles in onClick, and any other position does nothing.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            CalculatorAdapter adapter2 = new CalculatorAdapter(getActivity(), new CalculatorAdapter.OnCalculatorClickListener() {
                @Override
                public void onCalculatorClick(int position) {
                    if (position == 0) {
                        clientActivity.openCalculator(7, null);
                    } else if (position == 1) {
                        clientActivity.openCalculator(8, null);

                    } else if (position == 2) {
                        clientActivity.openCalculator(6, null);
                    } else if (position == 3) {
                        clientActivity.openCalculator(4, null);
                    }
                }
            });
            recyclerView.setAdapter(adapter2);

            // Horizontal list (orientation 0) of other insurance links, with ReportDialog as its
            // adapter and WebViewLinkListener handling taps.
            otherInsuranceRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
            otherInsuranceAdapter = new ReportDialog(getActivity(), new WebViewLinkListener(this));
            otherInsuranceRecycler.setAdapter(otherInsuranceAdapter);

            // The list is shown only when the session's insurance list is non-empty, but the
            // adapter receives the list either way.
            if (SessionHelper.getInsuranceList(session).size() != 0) {
                otherInsuranceRecycler.setVisibility(View.VISIBLE);
            } else {
                otherInsuranceRecycler.setVisibility(View.GONE);
            }

            otherInsuranceAdapter.setData(SessionHelper.getInsuranceList(session));

            // All-asset data is requested only when no response is cached yet; otherwise no
            // request is made here.
            if (AppApplication.allAssetsResponse.equals("")) {
                loadAllAssets();
            }
            if (session.isLoggedIn()) {
                clientActivity.setSelectedTab("home");
            }
            // The insurance section is hidden first and shown only if the features "data" array
            // has an element with key "feature1004"; a parse error leaves it hidden.
            insuranceLayout.setVisibility(View.GONE);
            if (session.getFeatures() != null && !TextUtils.isEmpty(session.getFeatures())) {
                try {
                    String commaFeatures = session.getFeatures();

                    JSONObject mainObject = new JSONObject(commaFeatures);
                    JSONArray needAnalysisArray = mainObject.optJSONArray("data");

                    for (int i = 0; i < needAnalysisArray.length(); i++) {
                        JSONObject object = needAnalysisArray.optJSONObject(i);
                        if (object.has("feature1004")) {
                            insuranceLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException ignore) {
                }
            }

            try {
                String featuresStr = session.getAppConfig();

                JSONObject featuresObj = new JSONObject(featuresStr);
                // showInvestmentSummary must equal "1", ignoring case, to show the gain section.
                // An empty value, "null" or any other value makes it INVISIBLE, which keeps its
                // space in the layout. When shown, a cached summary renders at once; otherwise it
                // is fetched. Any exception, such as bad app config JSON, leaves the layout's
                // default visibility.
                if (!TextUtils.isEmpty(featuresObj.optString("showInvestmentSummary")) && !featuresObj.optString("showInvestmentSummary").equalsIgnoreCase("null")) {
                    if (featuresObj.optString("showInvestmentSummary").equalsIgnoreCase("1")) {
                        rootView.findViewById(R.id.llGianSinceInception).setVisibility(View.VISIBLE);

                        if (AppApplication.investmentSummaryResponse.equals("")) {
                            loadInvestmentSummary();
                        } else {
                            updateGainSummary();
                        }
                    } else {
                        rootView.findViewById(R.id.llGianSinceInception).setVisibility(View.INVISIBLE);
                    }
                } else {
                    rootView.findViewById(R.id.llGianSinceInception).setVisibility(View.INVISIBLE);
                }
            } catch (Exception ignore) {
            }
        }
        return rootView;
    }

    /**
     * Shows the chart toggle row, restores the saved expanded state, and makes the graph card
     * follow the toggle. On the first call no listener is attached yet, so restoring the state
     * does not fire SwitchCheckedListener; later calls replace the listener only after restoring.
     */
    public final void setupChart() {
        expandCollapseLayout.setVisibility(View.VISIBLE);
        boolean state = session.isChartExpanded();
        chartToggle.setChecked(state);
        graphCard.setVisibility(chartToggle.isChecked() ? View.VISIBLE : View.GONE);
        chartToggle.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // ProgressHelper's dialog may still be up while a loadAllAssets request is pending;
        // dismissing it here keeps it from outliving the fragment.
        ProgressHelper.dismiss();
    }

    /**
     * Called by the eye icon after the preference is written. Showing re-renders the values from
     * cached responses, and those renders end with updateAmountVisibility. Hiding masks the three
     * amount fields with asterisks and hides the percentage and the trend icon.
     */
    public final void toggleAmountVisibility(boolean show) {
        if (show) {
            overallGainPercentText.setVisibility(View.VISIBLE);
            gainLossIcon.setVisibility(View.VISIBLE);
            updateInvestmentSummary();
            updateGainSummary();
        } else {
            overallGainText.setText("*****");
            oneDayChangeText.setText("*****");
            overallGainPercentText.setVisibility(View.GONE);
            gainLossIcon.setVisibility(View.GONE);
            assetsText.setText("*****");
        }
    }

    /**
     * Fetches all-asset data for the current investor: brokers act for the selected client, others
     * for themselves. The uid and levelNo go into the URL both as plain parameters and inside a
     * selectedUser JSON. ResponseCallback2 handles the response and RouterListener handles errors.
     */
    public final void loadAllAssets() {

        // An expired session stops here, before any progress dialog is shown.
        if (AppUtils.isSessionExpired(requireActivity(), session)) {
            return;
        }

        String url0 = "";
        try {

            JSONObject requestObject = new JSONObject();

            String clientUid, levelNo;

            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                clientUid = AppUtils.getSelectedClient(session).optString("uid");
                levelNo = AppUtils.getSelectedClient(session).optString("levelNo");
            } else {
                clientUid = session.getUid();
                levelNo = session.getLevelNo();
            }

            requestObject.put("uid", clientUid);
            requestObject.put("levelNo", levelNo);


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("componentName", "allAssetLoader");

            // Example: uid u1 and levelNo 2 give
            // investorUid=u1&selectedUser={"uid":"u1","levelNo":"2"}&levelNo=2 after the
            // ALL_ASSETS path. The JSON is embedded raw, and URLDecoder then decodes any percent
            // escapes and turns '+' into spaces.
            url0 = "https://" + session.getSubdomain() + session.getDomainSuffix() + ApiUrls.ALL_ASSETS + "investorUid=" + clientUid + "&selectedUser=" + requestObject.toString() + "&levelNo=" + levelNo;
            url0 = URLDecoder.decode(url0, "UTF-8");
        } catch (Exception ignored) {
        }

        // A failure inside the try leaves url0 as it was at that point, and the session parameters
        // are appended here either way.
        final String url = AppUtils.appendSessionParams(session, url0);
        // Shown before the request is queued. The response callback dismisses it through
        // ProgressHelper.
        ProgressHelper.show(requireActivity());
        com.android.volley.Request stringRequest;
        stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new ResponseCallback2(this, 6, url), new RouterListener(28, this)) {
            @Override
            public final Map<String, String> getHeaders() {
                // Headers are built from the session by AppUtils on each attempt.
                return AppUtils.getHeaders(hostActivity, session);
            }

            @Override
            public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                // Volley calls this on its network thread before delivering the result. The
                // response headers go to AppUtils first, then the body is parsed as a string.
                AppUtils.handleResponseHeaders(session, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };

        stringRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            @Override
            public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                try {
                    // Volley consults this policy after a failed attempt. retry always rethrows,
                    // so no second attempt is made, and a 401 first opens the session-expired
                    // dialog. A missing network response throws inside the try and is swallowed,
                    // and the original error is still rethrown.
                    if (error.networkResponse.statusCode == 401) {
                        appApplication.showSessionExpiredDialog(clientActivity, getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    }
                } catch (Exception ignored) {
                }
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                // Timeout per attempt in milliseconds, which is 50 seconds.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });

        AppApplication.requestQueue(clientActivity).add(stringRequest);
    }

    /**
     * Uses the same investor selection and URL shape as loadAllAssets, against the investment
     * summary path. Unlike loadAllAssets it shows no progress dialog. ResponseDispatcher receives
     * the response and SessionExpiredHandler2 supplies the retry policy.
     */
    public final void loadInvestmentSummary() {


        if (AppUtils.isSessionExpired(requireActivity(), session)) {
            return;
        }

        String url0 = "";
        try {

            JSONObject requestObject = new JSONObject();

            String clientUid, levelNo;

            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                clientUid = AppUtils.getSelectedClient(session).optString("uid");
                levelNo = AppUtils.getSelectedClient(session).optString("levelNo");
            } else {
                clientUid = session.getUid();
                levelNo = session.getLevelNo();
            }

            requestObject.put("uid", clientUid);
            requestObject.put("levelNo", levelNo);


            url0 = "https://" + session.getSubdomain() + session.getDomainSuffix() + ApiUrls.INVESTMENT_SUMMARY + "investorUid=" + clientUid + "&selectedUser=" + requestObject.toString() + "&levelNo=" + levelNo;
            // The URL is decoded before the session parameters are appended, so those parameters
            // are not decoded.
            url0 = URLDecoder.decode(url0, "UTF-8");
        } catch (Exception ignored) {
        }


        final String url = AppUtils.appendSessionParams(session, url0);
        com.android.volley.Request stringRequest = new ReportStringRequest(this, url, new ResponseDispatcher(this, 8, url), new StoragePermissionCallback(this));
        stringRequest.setRetryPolicy(new SessionExpiredHandler2(this));

        AppApplication.requestQueue(clientActivity).add(stringRequest);
    }

    /**
     * Updates the summary card from the cached portfolio response: current value,
     * one-day change, folios under process and the invest-now prompt.
     */
    public final void updateInvestmentSummary() {

        try {
            // Reads the cached portfolio response, and only status 0 renders anything. optDouble
            // returns NaN for a missing field and NaN never equals 0, so a missing value counts as
            // having investments.
            JSONObject object = new JSONObject(AppApplication.portfolioResponse);
            if (object.optInt("status") == 0) {

                hasNoInvestments = false;
                JSONObject result = object.optJSONObject("result");
                // Used only for the one-day change and rounds to whole currency units, e.g. 1234.6
                // formats as 1,235 with the locale's currency sign.
                NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                formatter.setMinimumFractionDigits(0);
                formatter.setMaximumFractionDigits(0);

                double gain = result.optDouble("currentValue");
                SessionHelper.setAmount(assetsText, gain, clientActivity);
                double purchaseValue = result.optDouble("purchaseValue");

                // The invest-now prompt needs a profile status of "0" and zero current and
                // purchase values. It types the no-investments text at 100 ms per character and
                // fades the button in over 5 seconds.
                if (session.getProfileStatus().equalsIgnoreCase("0") && gain == 0 && purchaseValue == 0) {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.VISIBLE);
                    TypeWriter t2 = rootView.findViewById(R.id.textView15);
                    t2.setCharacterDelay(100);
                    t2.animateText((getString(R.string.no_current_investments)));

                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(5000);

                    rootView.findViewById(R.id.btn_home_invest).startAnimation(alphaAnimation);
                    rootView.findViewById(R.id.btn_home_invest).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_home_invest).setOnClickListener(new NoOpClickListener());
                } else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }
                // Zero totals set hasNoInvestments and hide the summary, the chart toggle row and
                // the graph, so setupPortfolioTabs later returns early. Otherwise the chart state
                // is restored and the summary shown.
                if (gain == 0 && purchaseValue == 0) {
                    hasNoInvestments = true;
                    summaryCard.setVisibility(View.GONE);
                    expandCollapseLayout.setVisibility(View.GONE);
                    graphCard.setVisibility(View.GONE);
                } else {
                    setupChart();
                    summaryCard.setVisibility(View.VISIBLE);
                }

                // The one-day change shows only when the application's flag is set. Example: a
                // change of 250.4 and a percent of 0.456 display the currency-formatted 250
                // followed by "(0.46%)" in green with the growth triangle. Zero shows in black
                // with the icon hidden, and a negative value shows in red with the loss triangle.
                if (appApplication.showOneDayChange) {
                    double oneDayChange = result.optDouble("oneDayChange");
                    String chnagevalue = formatter.format(oneDayChange);
                    double ChnagePercent = result.optDouble("changePercent");
                    String chnagePerc = String.format("%.2f", ChnagePercent) + "%";
                    // For nonzero changes the icon's visibility is not set here;
                    // updateAmountVisibility in the finally block makes it visible unless amounts
                    // are hidden.
                    if (oneDayChange == 0) {
                        gainLossIcon.setVisibility(View.GONE);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(chnagevalue + " (" + chnagePerc + ")");
                        oneDayChangeText.setTextColor(androidx.core.content.ContextCompat.getColor(clientActivity, R.color.black));
                    } else if (oneDayChange > 0) {
                        gainLossIcon.setImageResource(R.mipmap.home3_triangle_growth);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(chnagevalue + " (" + chnagePerc + ")");
                        oneDayChangeText.setTextColor(androidx.core.content.ContextCompat.getColor(clientActivity, R.color.marketGreen));
                    } else {
                        gainLossIcon.setImageResource(R.mipmap.home3_triangle_loss);
                        oneDayChangeText.setVisibility(View.VISIBLE);
                        oneDayChangeText.setText(chnagevalue + " (" + chnagePerc + ")");
                        oneDayChangeText.setTextColor(androidx.core.content.ContextCompat.getColor(clientActivity, R.color.red));
                    }
                } else {
                    oneDayChangeText.setVisibility(View.GONE);
                }

                // A missing foliosUnderProcess field reads as false and hides the pending-folios
                // notice.
                if (result.optBoolean("foliosUnderProcess")) {
                    foliosLayout.setVisibility(View.VISIBLE);
                } else {
                    foliosLayout.setVisibility(View.GONE);
                }


                // Runs the invest-now check a second time with the same condition. This pass sets
                // the button's listener to ActionClickListener, replacing the one assigned earlier
                // in this method.
                if (session.getProfileStatus().equalsIgnoreCase("0") && gain == 0 && purchaseValue == 0) {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.VISIBLE);
                    TypeWriter t2 = rootView.findViewById(R.id.textView15);
                    t2.setCharacterDelay(100);
                    t2.animateText((getString(R.string.no_current_investments)));

                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(5000);

                    rootView.findViewById(R.id.btn_home_invest).startAnimation(alphaAnimation);
                    rootView.findViewById(R.id.btn_home_invest).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_home_invest).setOnClickListener(new ActionClickListener(16, this));
                } else {
                    rootView.findViewById(R.id.cv_invest_now).setVisibility(View.GONE);
                }


            }
        } catch (JSONException ignored) {
        } finally {
            // Runs last, even after a JSON error, so hidden-amount masking overrides any figures
            // written above.
            updateAmountVisibility();
        }
    }

    public final void updateAmountVisibility() {
        // The key isAmountHideHome3 defaults to false, so amounts show until the eye icon hides
        // them. Showing only restores the eye image and the visibilities; the figures themselves
        // come from the update methods.
        boolean hideAmount = session.prefs.getBoolean("isAmountHideHome3", false);
        if (hideAmount) {
            eyeIcon.setImageResource(R.mipmap.home3_hide_amount);
            overallGainText.setText("*****");
            oneDayChangeText.setText("*****");
            gainLossIcon.setVisibility(View.GONE);
            overallGainPercentText.setVisibility(View.GONE);
            assetsText.setText("*****");
        } else {
            eyeIcon.setImageResource(R.mipmap.home3_show_amount);
            overallGainPercentText.setVisibility(View.VISIBLE);
            gainLossIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches taps from every view registered with this fragment, and the Bundle, url and
        // Intent locals are reassigned per case.
        Bundle b = new Bundle();
        String url;
        Intent i;

        switch (v.getId()) {

            case R.id.cost_cal:
                clientActivity.openCalculator(5, null);
                break;

            case R.id.sip_cal:
                // The SIP calculator gets a bundle recording where it was opened from; the step-up
                // entry below opens the same calculator code without that bundle.
                b = DateFormatUtils.createBundle("comefrom", "sipCalculator");

                clientActivity.openCalculator(3, b);
                break;

            case R.id.lumpsum_cal:
                clientActivity.openCalculator(10, null);
                break;

            case R.id.retirement_cal:
                clientActivity.openCalculator(6, null);
                break;

            case R.id.education_cal:
                clientActivity.openCalculator(7, null);
                break;

            case R.id.marriage_cal:
                clientActivity.openCalculator(8, null);
                break;

            case R.id.tvEmiCal:
                clientActivity.openCalculator(4, null);
                break;

            case R.id.tvReadMore:
                // Opens readMoreUrl in WebActivity with the toolbar requested, using whatever link
                // the profile data held.
                i = new Intent(clientActivity, WebActivity.class);
                i.putExtra("title", "Information");
                i.putExtra("url", readMoreUrl);
                i.putExtra("isShowToolBar", "yes");
                startActivity(i);
                break;
            case R.id.ivCross:
                // Hides the special message view for this view's lifetime; nothing here records
                // the dismissal or brings the view back.
                specialMessageView.setVisibility(View.GONE);
                break;

            case R.id.ivRight:
                clientActivity.openScreen(62, null);

                break;

            case R.id.ivLeft:
                // Visible only to brokers, as set in onStart, and delegates to the activity's back
                // handling.
                clientActivity.onBackPressed();
                break;
            case R.id.iv_contact_us:
                clientActivity.openScreen(39, null);
                break;
            case R.id.ivRefresh:
                // Records the refresh time, clears the cached dashboard response and asks the
                // activity to reload the portfolio.
                Calendar c = Calendar.getInstance();
                appApplication.lastRefreshTime = c.getTimeInMillis();
                AppApplication.dashboardResponse = "";

                clientActivity.loadPortfolio();

                break;

            case R.id.ll_profile_not_complete:

                clientActivity.openProfile(true);
                break;

            case R.id.rl_additional_sec_container:
                clientActivity.openScreen(81, null);
                break;

            case R.id.tvViewAllCalculators:

                // Starts CalculatorsActivity directly instead of going through openCalculator.
                i = new Intent(clientActivity, CalculatorsActivity.class);
                startActivity(i);
                break;

            case R.id.sip_tenure:

                // The tenure and planner entries open pages in WebActivity with URLs from string
                // resources; only sip_tenure takes its title from a resource.
                i = new Intent(getActivity(), WebActivity.class);

                i.putExtra("title", getString(R.string.txt_sip_tenure));

                url = getString(R.string.sip_tenure_link);

                i.putExtra("url", url);

                startActivity(i);
                break;

            case R.id.textView62:
                throw null;

            case R.id.textView64:
                throw null;

            case R.id.tvSipPlanner:

                i = new Intent(clientActivity, WebActivity.class);
                i.putExtra("title", "SIP Planner");
                url = getString(R.string.sip_planner_url);
                i.putExtra("url", url);
                startActivity(i);
                break;

            case R.id.tvStepUpCal:

                clientActivity.openCalculator(3, null);

                break;

            case R.id.tvSwpPlanner:

                i = new Intent(clientActivity, WebActivity.class);
                i.putExtra("title", "SWP Planner");
                url = getString(R.string.swp_planner_url);
                i.putExtra("url", url);
                startActivity(i);
                break;

            case R.id.tvStpPlanner:

                i = new Intent(clientActivity, WebActivity.class);
                i.putExtra("title", "STP Planner");
                url = getString(R.string.stp_planner_url);
                i.putExtra("url", url);
                startActivity(i);
                break;

            case R.id.cl_nfo:

                // These tiles check clientActivity before starting an activity, unlike the cases
                // above.
                if (clientActivity != null) {
                    Intent intent = new Intent(clientActivity, NfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.cl_top_scheme:

                if (clientActivity != null) {
                    Intent intent = new Intent(clientActivity, VelvoZoActivity.class);
                    // Passes fundPick=no, while the top-SIP and fund-picks tiles open the same
                    // activity with only a toolbar title.
                    intent.putExtra("fundPick", "no");
                    startActivity(intent);
                }
                break;
            case R.id.cl_market_update:

                if (clientActivity != null) {

                    Intent intent = new Intent(clientActivity, MarketUpdateActivity.class);

                    startActivity(intent);
                }
                break;

            case R.id.cl_latest_nav:

                if (clientActivity != null) {
                    Intent intent = new Intent(clientActivity, WebActivity.class);
                    intent.putExtra("title", getString(R.string.nav));
                    intent.putExtra("isShowToolBar", (AppApplication.showToolbar) ? "yes" : "yes");
                    intent.putExtra("url", getString(R.string.nav_url));
                    startActivity(intent);
                }
                break;

            case R.id.cl_top_sip_scheme:

                if (clientActivity != null) {
                    Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
                    intent.putExtra("toolBarTitle", getString(R.string.dashboard_top_sip_title));
                    startActivity(intent);
                }

                break;

            case R.id.cl_fund_picks:

                if (clientActivity != null) {
                    Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
                    intent.putExtra("toolBarTitle", getString(R.string.txt_fund_pick_name));
                    startActivity(intent);
                }

                break;

            case R.id.fl_notifications:
            // Both the frame and the icon inside it open the same notifications screen code.
            case R.id.iv_notification:
                clientActivity.openScreen(46, null);
                break;

            case R.id.cvLifeInsurance:
                // Life and general insurance share screen code 21; general adds
                // tabName=generalInsurance to the bundle.
                clientActivity.openScreen(21, new Bundle());
                break;

            case R.id.cvGeneral:
                Bundle bundle = DateFormatUtils.createBundle("tabName", "generalInsurance");
                clientActivity.openScreen(21, bundle);
                break;

            case R.id.cvGoal:
                clientActivity.openScreen(49, new Bundle());
                break;

            case R.id.ivEye:

                // Flips isAmountHideHome3. apply writes to disk in the background but updates the
                // in-memory preferences at once, so the render started by toggleAmountVisibility
                // and its final updateAmountVisibility already read the new value.
                boolean check = session.prefs.getBoolean("isAmountHideHome3", false);
                if (check) {
                    android.content.SharedPreferences.Editor edit = (android.content.SharedPreferences.Editor) session.prefs.edit();
                    edit.putBoolean("isAmountHideHome3", false);
                    edit.apply();
                    eyeIcon.setImageResource(R.mipmap.home3_show_amount);
                    toggleAmountVisibility(true);
                } else {
                    android.content.SharedPreferences.Editor edit = (android.content.SharedPreferences.Editor) session.prefs.edit();
                    edit.putBoolean("isAmountHideHome3", true);
                    edit.apply();
                    eyeIcon.setImageResource(R.mipmap.home3_hide_amount);
                    toggleAmountVisibility(false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Renders net gain and XIRR from the cached investment summary, then re-renders the portfolio
     * card through updateInvestmentSummary. That call ends with updateAmountVisibility, which
     * masks the gain text when amounts are hidden, because this method does no masking of its own.
     * Any exception, including a missing result, is swallowed.
     */
    public final void updateGainSummary() {
        try {
            JSONObject object = new JSONObject(AppApplication.investmentSummaryResponse);
            if (object.optInt("status") == 0) {

                JSONObject result = object.optJSONObject("result");

                double gain = result.optDouble("netGain");
                SessionHelper.setAmount(overallGainText, gain, clientActivity);

                double extent = result.optDouble("XIRR");
                SessionHelper.setPercentage(overallGainPercentText, extent, clientActivity);

                updateInvestmentSummary();
            }
        } catch (Exception ignore) {
        }

    }



    /**
     * Must run after updateInvestmentSummary, since with no investments it only hides the chart
     * parts. Otherwise it builds five child fragments keyed tab0 to tab4, a ProductTabFragment
     * first and DashboardFragments after, in a pager run by the child fragment manager.
     */
    public final void setupPortfolioTabs() {
        if (hasNoInvestments) {
            graphCard.setVisibility(View.GONE);
            expandCollapseLayout.setVisibility(View.GONE);
            return;
        }
        setupChart();
        ArrayList<androidx.fragment.app.Fragment> rptFragments = new ArrayList<>();
        androidx.fragment.app.Fragment Fragment1 = new ProductTabFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "tab0");
        Fragment1.setArguments(b1);
        rptFragments.add(Fragment1);

        androidx.fragment.app.Fragment Fragment2 = new DashboardFragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "tab1");
        Fragment2.setArguments(b2);
        rptFragments.add(Fragment2);


        androidx.fragment.app.Fragment Fragment3 = new DashboardFragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "tab2");
        Fragment3.setArguments(b3);
        rptFragments.add(Fragment3);

        androidx.fragment.app.Fragment Fragment4 = new DashboardFragment();
        Bundle b4 = new Bundle();
        b4.putString("type", "tab3");
        Fragment4.setArguments(b4);
        rptFragments.add(Fragment4);

        androidx.fragment.app.Fragment Fragment5 = new DashboardFragment();
        Bundle b5 = new Bundle();
        b5.putString("type", "tab4");
        Fragment5.setArguments(b5);
        rptFragments.add(Fragment5);

        FragmentListPagerAdapter2 adapter = new FragmentListPagerAdapter2(getChildFragmentManager(), rptFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        // setupWithViewPager creates one tab per adapter page. The titles are then set by index,
        // so getTabAt(0) to getTabAt(4) rely on the adapter exposing all five fragments in order.
        tabLayout.getTabAt(0).setText(R.string.product);

        tabLayout.getTabAt(1).setText(R.string.txt_asserts);
        tabLayout.getTabAt(2).setText(R.string.Category);
        tabLayout.getTabAt(3).setText(R.string.Investor);
        tabLayout.getTabAt(4).setText(R.string.txt_funds);
    }

    /**
     * Either "ptSummary" or "ptValuation"; onRequestPermissionsResult uses it to resume the
     * matching download.
     */
    public String pendingPermissionAction = "";
    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; results go to StoragePermissionCallback.
     */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new StoragePermissionCallback(this));

    /**
     * Requests the storage permissions that are still missing; the pending action runs once they are granted.
     *
     * @param actionType The type of action to be taken when the permission is granted.
     */
    public final void requestStoragePermission(String actionType) {
        // Stored before checking, so the action is still known when a permission result arrives
        // later.
        pendingPermissionAction = actionType;

        String[] permissions = AppUtils.getStoragePermissions();

        boolean allGranted = true;
        // The first pass only decides whether anything is missing, and the second collects exactly
        // the missing permissions. For example, with read granted and write denied, only write is
        // requested.
        for (String perm : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (!allGranted) {
            ArrayList<String> permissionsToRequest = new ArrayList<>();

            for (String perm : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(perm);
                }
            }

            if (!permissionsToRequest.isEmpty()) {
                permissionLauncher.launch(permissionsToRequest.toArray(new String[0]));
            }
        } else {
            // When all permissions are already held, only a debug line is logged; the pending
            // action is not run from this method.
            app.logging.AppLogger.INSTANCE.debug("DB");
        }
    }

    /**
     * Handles the result of a permission request and resumes the pending download.
     *
     * @param requestCode  The request code passed into requestPermissions.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Grants are checked only for request code 11, where the first denied permission shows a
        // toast and blocks the download. Any other code leaves allGranted true, so the pending
        // action still runs. The action is matched ignoring case, and unknown values do nothing.
        boolean allGranted = true;
        if (requestCode==11){
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    Toast.makeText(clientActivity, getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }

        if (allGranted) {
            if (pendingPermissionAction.equalsIgnoreCase("ptSummary")) {
                downloadPortfolioSummary();
            } else if (pendingPermissionAction.equalsIgnoreCase("ptValuation")) {
                downloadPortfolioValuation();
            }
        }
    }

 /**
 * Downloads the portfolio performance report as a PDF, asking for storage permission first where needed.
 */
public final void downloadPortfolioSummary() {
    // Up to API 29 the write permission is checked first. If it is missing, the request is
    // deferred with the ptSummary action and the method returns. Later API levels skip the check.
    if (Build.VERSION.SDK_INT <= 29 && androidx.core.content.ContextCompat.checkSelfPermission(clientActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        requestStoragePermission("ptSummary");
        return;
    }

    if (AppUtils.isSessionExpired(requireActivity(), session)) {
        return;
    }

    // A non-cancelable progress dialog, which the success and error listeners dismiss unless the
    // activity is finishing.
    final ProgressDialog progressDialog = new ProgressDialog(clientActivity);
    progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));
    progressDialog.setCancelable(false);
    progressDialog.show();

    String clientUid, levelNo;
    JSONObject filters = null;
    JSONArray filtersArray = new JSONArray();
    JSONObject requestObject = new JSONObject();
    String url0 = "";
    try {
        String date_str1 = AppUtils.getCurrentDate(); // today as yyyy-MM-dd
        filters = new JSONObject();
        // With "SI" the filter carries only endDate set to today, giving
        // filters=[{"endDate":<today>}]. Any other choice adds startDate and sets endDate to the
        // stored end date.
        if (!performanceFilter.equalsIgnoreCase("SI")) {
            filters.put("startDate", startDate);
            date_str1 = endDate;
        }
        filters.put("endDate", date_str1);
        filtersArray.put(filters);

        if (session.isLoggedIn() && session.getUserType().equals("broker")) {
            clientUid = AppUtils.getSelectedClient(session).optString("uid");
            levelNo = AppUtils.getSelectedClient(session).optString("levelNo");
        } else {
            clientUid = session.getUid();
            levelNo = session.getLevelNo();
        }

        requestObject.put("uid", clientUid);
        requestObject.put("levelNo", levelNo);

        // The filters array and the selectedUser JSON go into the query raw. Here the session
        // parameters are appended before decoding, the reverse of loadAllAssets.
        url0 = "https://" + session.getSubdomain() + session.getDomainSuffix() + ApiUrls.PORTFOLIO_PERFORMANCE_REPORT + "filters=" + filtersArray.toString() + "&selectedUser=" + requestObject.toString();
        url0 = AppUtils.appendSessionParams(session, url0);
        url0 = URLDecoder.decode(url0, "UTF-8");

    } catch (Exception ignored) {
    }

    com.android.volley.Request BillRequest = new ApiRequest(Request.Method.GET, url0, new com.android.volley.Response.Listener<byte[]>() {

        @Override
        public void onResponse(byte[] bytes) {
            try {
                if (bytes != null) {

                    File file;
                    try {
                        // The default name is built from the current time in milliseconds.
                        String path = "portfolio_performance_" + Calendar.getInstance().getTime().getTime() + ".pdf";

                        String content_disposition = ApiRequest.responseHeaders.get("Content-Disposition");

                        // A missing Content-Disposition header makes get return null, so contains
                        // throws and the catch below builds a fallback name. With no "filename" in
                        // the header, path keeps its generated default name.
                        if (content_disposition.contains("filename")) {
                            // Splits on '=' and keeps the second piece, and File.getName drops any
                            // directory part. Example: "attachment; filename=report.pdf" becomes
                            // <timestamp>_report.pdf.
                            String[] fileName = content_disposition.split("=");
                            path = AppUtils.getTimestamp() + "_" + new File(fileName[1]).getName();
                        }

                        // The file is saved in an app folder under the public Downloads directory,
                        // which is created on first use.
                        final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Mint_Lorvabex/";

                        File myDir = new File(root);
                        if (!myDir.isDirectory()) {
                            myDir.mkdirs();
                        }

                        file = new File(myDir, path);
                        // createNewFile does nothing if the file already exists; the stream below
                        // then overwrites it.
                        file.createNewFile();
                    } catch (Exception e1) {
                        // Fall back to a generated file name when the server's one cannot be used
                        String IMG_name = "portfolio_performance_" + Calendar.getInstance().getTime().getTime() + ".pdf";

                        final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Mint_Lorvabex/";

                        File myDir = new File(root);
                        if (!myDir.isDirectory()) {
                            myDir.mkdirs();
                        }

                        file = new File(myDir, IMG_name);
                        file.createNewFile();
                    }
                    // The stream is closed in finally even if the write fails, and the success
                    // dialog opens only after a complete write.
                    FileOutputStream fileOutPutStream = new FileOutputStream(file);
                    try {
                        fileOutPutStream.write(bytes);
                    } finally {
                        fileOutPutStream.close();
                    }
                    clientActivity.showDownloadSuccessDialog(clientActivity, getString(R.string.txt_successfully),
                            getString(R.string.txt_portfolio_report_download_successfully), "pdf", file, Uri.parse(""));
                }
            } catch (Exception ignored) {
            } finally {
                // Dismissal is skipped while the activity is finishing.
                if (!clientActivity.isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    }, new com.android.volley.Response.ErrorListener() {
        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {

            // Errors are reported through AppUtils in "ignore" mode, then the dialog is dismissed.
            AppUtils.handleError(error, session, requireActivity(), "ignore");
            if (!clientActivity.isFinishing() && progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }, null) {
        @Override
        public final com.android.volley.Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            // Lets AppUtils see the response headers before the bytes are parsed.
            AppUtils.handleResponseHeaders(session, response, requireActivity());
            return super.parseNetworkResponse(response);
        }

        @Override
        public final Map<String, String> getHeaders() {
            return AppUtils.getHeaders(requireContext(), session);
        }
    };
    BillRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
        @Override
        public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
            // A 401 reply opens the session-expired dialog; the error then fails the request.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                ((AppApplication) getActivity().getApplication()).showSessionExpiredDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
            throw error;
        }

        @Override
        public int getCurrentTimeout() {
            // 30 * 10 * 1000 ms is a five-minute timeout. As with the other policies, retry always
            // rethrows, so a failure ends after the first attempt.
            return 30 * 10 * 1000;
        }

        @Override
        public int getCurrentRetryCount() {
            return 30 * 10 * 1000;
        }
    });
    AppApplication.requestQueue(clientActivity).add(BillRequest);
}

    /**
     * Stores a record of an API call with fixed method and screen labels. The insert runs on the
     * shared executor, off the calling thread.
     */
    public final void logApiRequest(String endpoint, String methodName, String errorMessage, String requestBody, String responseData) {
        AnalyticsEvent apiLog = new AnalyticsEvent(
                endpoint,
                "GET API CONTAINS REQUEST IN URL",
                errorMessage,
                "Home with login",
                requestBody,
                responseData
        );

        AppExecutors.getInstance().executor.execute(() -> {
            dataBase.apiDataDao().insert(apiLog);
        });
    }


    /**
     * Downloads the portfolio valuation PDF with the same permission, progress, file-saving and
     * retry handling as downloadPortfolioSummary. It always uses today's date with isSummary=true,
     * groups by appid and clubs transactions.
     */
    public final void downloadPortfolioValuation() {
        if (Build.VERSION.SDK_INT <= 29 && androidx.core.content.ContextCompat.checkSelfPermission(clientActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission("ptValuation");
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(clientActivity);

        progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));

        progressDialog.setCancelable(false);
        progressDialog.show();


        String clientUid, levelNo;

        JSONObject filters = null;
        JSONObject isSummary = null;


        JSONArray filtersArray = new JSONArray();
        JSONObject requestObject = new JSONObject();

        String url0 = "";
        try {
            String date_str1 = AppUtils.getCurrentDate(); // today as yyyy-MM-dd

            filters = new JSONObject();
            filters.put("endDate", date_str1);
            isSummary = new JSONObject();
            isSummary.put("isSummary", true);

            // Example: filters=[{"endDate":<today>},{"isSummary":true}], followed by group=appid,
            // investorUid, selectedUser and clubTxns=true.
            filtersArray.put(filters);
            filtersArray.put(isSummary);

            if (session.isLoggedIn() && session.getUserType().equals("broker")) {
                clientUid = AppUtils.getSelectedClient(session).optString("uid");
                levelNo = AppUtils.getSelectedClient(session).optString("levelNo");
            } else {
                clientUid = session.getUid();
                levelNo = session.getLevelNo();
            }

            requestObject.put("uid", clientUid);
            requestObject.put("levelNo", levelNo);


            url0 = "https://" + session.getSubdomain() + session.getDomainSuffix() + ApiUrls.PORTFOLIO_VALUATION_REPORT + "filters=" + filtersArray.toString() + "&group=appid" + "&investorUid=" + clientUid + "&selectedUser=" + requestObject.toString() + "&clubTxns=true";
            // The URL is decoded, the session parameters are appended, and the whole string is
            // decoded again, so the appended parameters are decoded too.
            url0 = URLDecoder.decode(url0, "UTF-8");
            url0 = AppUtils.appendSessionParams(session, url0);

            url0 = URLDecoder.decode(url0, "UTF-8");
        } catch (Exception ignored) {
        }

        com.android.volley.Request BillRequest = new ApiRequest(Request.Method.GET, url0, new com.android.volley.Response.Listener<byte[]>() {

            @Override
            public void onResponse(byte[] bytes) {
                try {
                    if (bytes != null) {

                        File file;
                        try {
                            // This default name has no underscore before the timestamp, unlike the
                            // performance report's.
                            String path = "portfolio_valuation" + Calendar.getInstance().getTime().getTime() + ".pdf";

                            String content_disposition = ApiRequest.responseHeaders.get("Content-Disposition");

                            if (content_disposition.contains("filename")) {
                                String[] fileName = content_disposition.split("=");
                                path = AppUtils.getTimestamp() + "_" + new File(fileName[1]).getName();
                            }

                            final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Mint_Lorvabex/";

                            File myDir = new File(root);
                            if (!myDir.isDirectory()) {
                                myDir.mkdirs();
                            }

                            file = new File(myDir, path);
                            file.createNewFile();
                        } catch (Exception e1) {
                            // Fall back to a generated file name when the server's one cannot be used
                            String pdfname = "portfolio_valuation" + Calendar.getInstance().getTime().getTime() + ".pdf";

                            final String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Mint_Lorvabex/";

                            File myDir = new File(root);
                            if (!myDir.isDirectory()) {
                                myDir.mkdirs();
                            }

                            file = new File(myDir, pdfname);
                            file.createNewFile();
                        }
                        FileOutputStream fileOutPutStream = new FileOutputStream(file);
                        try {
                            fileOutPutStream.write(bytes);
                        } finally {
                            fileOutPutStream.close();
                        }
                        clientActivity.showDownloadSuccessDialog(clientActivity, getString(R.string.txt_successfully),
                                getString(R.string.txt_portfolio_report_download_successfully), "pdf", file, Uri.parse(""));
                    }
                } catch (Exception ignored) {
                } finally {
                    if (!clientActivity.isFinishing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {

                AppUtils.handleError(error, session, requireActivity(), "ignore");
                if (!clientActivity.isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }, null) {
            @Override
            public final com.android.volley.Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                AppUtils.handleResponseHeaders(session, response, requireActivity());
                return super.parseNetworkResponse(response);
            }

            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getHeaders(requireContext(), session);
            }
        };
        BillRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            @Override
            public void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    ((AppApplication) getActivity().getApplication()).showSessionExpiredDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                return 30 * 10 * 1000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 30 * 10 * 1000;
            }
        });
        AppApplication.requestQueue(clientActivity).add(BillRequest);
    }

    /**
     * Displays a date picker dialog to the user.
     *
     * @param mDate    The text view to be updated with the selected date.
     * @param isStart  A boolean indicating whether the selected date is the start date or the end date.
     */
    public final void showDatePicker(TextView mDate, boolean isStart) {
        // Opens on today's date. Calendar.MONTH is zero-based, the same convention
        // DatePickerDialog expects. DateSetListener receives the target text view and whether it
        // is the start field.
        Calendar mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get(Calendar.YEAR);
        int mMonth = mCurrentDate.get(Calendar.MONTH);
        int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(clientActivity, new DateSetListener(this, mDate, isStart), mYear, mMonth, mDay).show();
    }

}
