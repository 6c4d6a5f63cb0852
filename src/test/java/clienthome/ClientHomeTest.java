package clienthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.AppRun.find;
import static start.AppRun.tap;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ResponseDispatcher;
import app.ui.broker.ReportDownloadFragment;
import app.ui.broker.ReportDownloader;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.LoginActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.home.HomeFragment2;
import lorvabex.client.home.JourneySoFarFragment;
import start.AppRun;
import start.StartJobsTest;

/** The client's home, from the launcher and a sign-in on broker "wealth", whose app config lists the home's sections. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest {
    @Rule public AppRun app = new AppRun();

    /** Asha (seed-clienthome.json) signs in on domain "wealth"; her home, once its summary is shown. */
    static ClientActivity signInAsha() throws Exception {
        ClientActivity home = signIn("asha", "Asha@1234");
        AppRun.await(() -> home.findViewById(R.id.market_value) != null && AppRun.texts(home).contains("₹16,567"));
        return home;
    }

    static ClientActivity signIn(String user, String password) throws Exception {
        return (ClientActivity) StartJobsTest.open(signInIntent(user, password));
    }

    /** The home screen that the sign-in of user on domain "wealth" opens. */
    static Intent signInIntent(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), "wealth"));
        if (login.isMobileLogin) login.findViewById(R.id.llOtpUsernameButton).performClick();
        ((EditText) login.findViewById(R.id.atUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        return AppRun.nextScreen(login, 15_000);
    }

    static HomeFragment2 homeOf(ClientActivity home) {
        return (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    // J3, J12, J26, J38, J39, J40, J43: the config's sections by Priority (99 left out, tiles by PriorityNo); the top card
    // shows what the server summed from Asha's transactions and the overall gain it computed; the info icons explain them
    @Test
    public void homeShowsSectionsAndPortfolioSummary() throws Exception {
        ClientActivity home = signInAsha();
        HomeFragment2 shown = homeOf(home);
        List<String> names = new ArrayList<>();
        for (org.json.JSONObject section : shown.getSections()) names.add(section.optString("SectionName"));
        assertEquals(List.of("Dashboard Main", "ChartBox", "Journey", "Calculators", "Goals", "Custom Link", "Explore", "Popular Funds"), names);
        List<String> texts = AppRun.texts(home);
        assertTrue(texts.contains("₹16,000"));
        assertFalse(texts.contains("Old offers"));
        assertTrue(texts.indexOf("SIP") < texts.indexOf("EMI"));
        AppRun.await(() -> AppRun.texts(home).contains("₹567"));
        home.findViewById(R.id.gain_info).performClick();
        assertEquals(home.getString(R.string.dialog_gain_info_dashboard), StartJobsTest.shownMessage());
        home.findViewById(R.id.iv_overall_gain_info).performClick();
        assertEquals(home.getString(R.string.dialog_overall_gain_info_dashboard), StartJobsTest.shownMessage());
    }

    // J12, J37: with no investment yet, no portfolio card: the invest-now prompt opens the investment profile of the
    // domain's exchange (NSE on "wealth")
    @Test
    public void noInvestmentShowsInvestNow() throws Exception {
        ClientActivity home = signIn("dev", "Dev@12345");
        HomeFragment2 shown = homeOf(home);
        AppRun.await(() -> shown.binding.content.fabInvest.isShown());
        assertFalse(shown.getSections().toString().contains("Dashboard Main"));
        shown.binding.content.fabInvest.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.common.allprofiles.NseProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("investmentProfile", next.getStringExtra("type"));
        assertEquals("clientHome", next.getStringExtra("transactionRoute"));
    }

    // J12: on home3 a new investor (profile status 0) with no investment gets the invest-now prompt, and no summary
    @Test
    public void home3OffersInvestNowWithNoInvestment() throws Exception {
        ClientActivity home = signInLayout("3", "dev", "Dev@12345");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment
                && home.findViewById(R.id.btn_home_invest).isShown());
        AppRun.await(() -> AppRun.texts(home).contains(home.getString(R.string.no_current_investments))); // typed out
        home.findViewById(R.id.btn_home_invest).performClick(); // its listener does nothing: the home stays
        assertFalse(home.isFinishing());
    }

    // J41: a purchase made meanwhile shows after the top card's refresh, in the top card and in the chart box
    @Test
    public void refreshIconReloadsTheSummary() throws Exception {
        ClientActivity home = signInAsha();
        home.findViewById(R.id.tb_expand_collapse_chart).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("Debt   ₹3,442   17.20%"));
        JsonObject txn = new com.google.gson.Gson().fromJson("{txnId:'T7609',uid:'7601',folioNo:'SUN/760001',schid:'1001',"
                + "date:'2025-03-31',type:'PURCHASE',amount:5362,nav:53.62,units:100}", JsonObject.class);
        app.server.getStore().list("transactions").add(txn);
        home.findViewById(R.id.ivRefresh).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("₹21,929"));
        assertEquals(1, java.util.Collections.frequency(AppRun.texts(home), "Current Value"));
        home.findViewById(R.id.tb_expand_collapse_chart).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("Debt   ₹3,442   13.57%"));
    }

    // J11: once the server has ended the session, the summary's reload answers 401: the shared session-expired alert,
    // whose OK signs out to the sign-in screen
    @Test
    public void expiredSessionShowsTheSessionExpiredDialog() throws Exception {
        ClientActivity home = signInAsha();
        app.server.getStore().sessions.clear();
        home.findViewById(R.id.ivRefresh).performClick();
        assertEquals(home.getString(R.string.txt_please_login_again_for_continue), StartJobsTest.shownMessage());
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(lorvabex.activity.DomainActivity.class.getName(),
                Shadows.shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // J11 on layout "6": the dashboard's summary answered 401 shows the session-expired alert, which its retry policy
    // raises on Volley's network thread, and the request ends there instead of being sent again and again
    @Test
    public void expiredSessionEndsTheDashboardSummaryRequest() throws Exception {
        ClientActivity home = (ClientActivity) funds.FundsJobsTest.signIn("orbit", "sneha", "Sneha@1234");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.ClientDashboardFragment);
        lorvabex.client.home.ClientDashboardFragment shown = (lorvabex.client.home.ClientDashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        List<String> finished = new java.util.concurrent.CopyOnWriteArrayList<>();
        lorvabex.activity.AppApplication.requestQueue(home).addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) finished.add(request.getUrl());
        });
        app.server.getStore().sessions.clear();
        shown.loadBalanceSummary();
        assertEquals(home.getString(R.string.txt_please_login_again_for_continue), StartJobsTest.shownMessage());
        AppRun.await(() -> finished.stream().anyMatch(url -> url.contains(ApiUrls.BAL_SUMMERY)));
    }

    /** Asha's home with the app config's layout "3": the home3 variant (HomeFragment), once its summary is shown. */
    ClientActivity signInHome3() throws Exception {
        ClientActivity home = signInLayout("3");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment
                && AppRun.texts(home).contains("₹16,567"));
        return home;
    }

    /** Asha's home under the app config's layout. */
    ClientActivity signInLayout(String layout) throws Exception {
        return signInLayout(layout, "asha", "Asha@1234");
    }

    ClientActivity signInLayout(String layout, String user, String password) throws Exception {
        wealthConfig().addProperty("layout", layout);
        return (ClientActivity) funds.FundsJobsTest.signIn("wealth", user, password);
    }

    /** Broker "wealth" on the server. */
    JsonObject wealthBroker() {
        for (com.google.gson.JsonElement broker : app.server.getStore().list("brokers")) {
            if (broker.getAsJsonObject().get("domain").getAsString().equals("wealth")) return broker.getAsJsonObject();
        }
        return null;
    }

    /** The app config of broker "wealth" on the server. */
    JsonObject wealthConfig() {
        return wealthBroker().getAsJsonObject("appConfig");
    }

    // J12, J13, J20: with the app config's layout "3" the home is the home3 variant; its calculators' View all opens the
    // calculators, its eye icon masks the amounts
    @Test
    public void layoutThreeHomeHidesAmounts() throws Exception {
        ClientActivity home = signInHome3();
        home.findViewById(R.id.tvViewAllCalculators).performClick();
        assertEquals(lorvabex.common.calculator.CalculatorsActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ivEye).performClick();
        assertFalse(AppRun.texts(home).contains("₹16,567"));
        assertTrue(AppRun.texts(home).contains("*****"));
    }

    // J13: with the overall gain turned off in the app config, the eye icon shows the masked amounts again
    @Test
    public void home3EyeShowsTheAmountsAgainWithoutTheOverallGain() throws Exception {
        wealthConfig().addProperty("showInvestmentSummary", "0");
        ClientActivity home = signInHome3();
        home.findViewById(R.id.ivEye).performClick();
        assertFalse(AppRun.texts(home).contains("₹16,567"));
        home.findViewById(R.id.ivEye).performClick();
        assertTrue(AppRun.texts(home).contains("₹16,567"));
    }

    // J24: a broker acting as Asha (his client search) sees her home3 with the back arrow, not the contact icon; the
    // arrow leaves her home for the broker's side
    @Test
    public void brokerOnHome3GoesBack() throws Exception {
        wealthConfig().addProperty("layout", "3");
        lorvabex.broker.activity.BrokerActivity broker = (lorvabex.broker.activity.BrokerActivity) StartJobsTest.open(signInIntent("wealthbroker", "Broker@123"));
        assertEquals(1, UserSession.getInstance(broker).getRole());
        broker.bottomNavigation.setSelectedItemId(R.id.tabBrokerClients);
        AppRun.await(() -> broker.searchListener != null && broker.searchListener.adapter.getItemCount() > 0);
        broker.searchListener.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick(); // Asha Menon
        ClientActivity home = (ClientActivity) StartJobsTest.open(AppRun.nextScreen(broker, 15_000));
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment
                && AppRun.texts(home).contains("₹16,567"));
        View back = home.findViewById(R.id.ivLeft);
        assertTrue(back.isShown() && !home.findViewById(R.id.iv_contact_us).isShown());
        back.performClick();
        assertTrue(home.isFinishing());
        assertFalse(broker.isFinishing());
    }

    // J14, J15, J16: home3's chart toggle shows the breakdown tabs that the server summed; a purchase made meanwhile
    // shows after the refresh icon (the value) and after a pull (the tabs and the overall gain)
    @Test
    public void home3RefreshesSummaryAndBreakdowns() throws Exception {
        ClientActivity home = signInHome3();
        home.findViewById(R.id.tb_expand_collapse_chart).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("Mutual Funds   ₹20,009   100.00%"));
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(3).select();
        AppRun.await(() -> AppRun.texts(home).contains("Kiran Menon   ₹3,442   17.20%") && AppRun.texts(home).contains("₹567"));
        app.server.getStore().list("transactions").add(new com.google.gson.Gson().fromJson("{txnId:'T7609',uid:'7601',folioNo:'SUN/760001',"
                + "schid:'1001',date:'2025-03-31',type:'PURCHASE',amount:5000,nav:50,units:100}", JsonObject.class));
        home.findViewById(R.id.ivRefresh).performClick();
        AppRun.await(() -> AppRun.texts(home).contains("₹21,929"));
        View pulled = home.findViewById(R.id.swipe_layout);
        int[] ys = {50, 100, 400, 700, 700};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            pulled.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10, action, 100, ys[i], 0));
        }
        ((android.view.ViewGroup) pulled).getChildAt(1).getAnimation().setStartTime(-60_000); // the spinner's animation has run:
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        pulled.draw(frame); // its last two frames start the refresh
        pulled.draw(frame);
        AppRun.await(() -> AppRun.texts(home).contains("₹929") && AppRun.texts(home).contains("Mutual Funds   ₹25,371   100.00%"));
    }

    // J17, J18: home3's quick reports save the server's valuation PDF and, for the filter dialog's period, its
    // performance PDF in Downloads/Mint_Lorvabex; a custom period without its dates is refused, one that ends before
    // it starts is refused by the server with its message
    @Test
    public void home3QuickReportsSaveThePdfs() throws Exception {
        ClientActivity home = signInHome3();
        tap(home, home.getString(R.string.txt_report_valuation));
        assertEquals(home.getString(R.string.txt_portfolio_report_download_successfully), StartJobsTest.shownMessage());
        assertTrue(savedReport("Valuation_A7601.pdf").contains("Total value: 16567"));
        tap(home, home.getString(R.string.txt_report_performance));
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RadioGroup) filter.findViewById(R.id.rdGroupP)).check(R.id.radio3);
        filter.findViewById(R.id.apply_btnP).performClick();
        assertEquals("Please choose Time period", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        pickDate(filter.findViewById(R.id.tvSTartp), 2025, 2, 31);
        pickDate(filter.findViewById(R.id.tvEndp), 2025, 0, 31);
        filter.findViewById(R.id.apply_btnP).performClick();
        AppRun.await(() -> "The end date is before the start date".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((android.widget.RadioGroup) filter.findViewById(R.id.rdGroupP)).check(R.id.radio0);
        filter.findViewById(R.id.apply_btnP).performClick();
        AppRun.await(() -> savedReport("Performance_A7601.pdf").contains("from inception"));
    }

    // J18: home3's performance filter "This financial year" asks for the report from the 1 April that began the current
    // financial year (yyyy-MM-dd, as the server reads it), "Past year" from the 1 April a year before, both up to today
    @Test
    public void home3PerformanceReportOfTheFinancialYearStartsOnTheFirstOfApril() throws Exception {
        ClientActivity home = signInHome3();
        java.util.Calendar now = java.util.Calendar.getInstance();
        int yearStart = now.get(java.util.Calendar.MONTH) >= java.util.Calendar.APRIL ? now.get(java.util.Calendar.YEAR) : now.get(java.util.Calendar.YEAR) - 1;
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(now.getTime());
        int[] radios = {R.id.radio1, R.id.radio2};
        for (int i = 0; i < radios.length; i++) {
            tap(home, home.getString(R.string.txt_report_performance));
            android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.RadioGroup) filter.findViewById(R.id.rdGroupP)).check(radios[i]);
            filter.findViewById(R.id.apply_btnP).performClick();
            String period = " from " + (yearStart - i) + "-04-01 to " + today;
            AppRun.await(() -> savedReports("Performance_A7601.pdf").stream().anyMatch(report -> report.contains(period)));
        }
    }

    // A report screen's storage grant with actionType 11 downloads its URL; once the report is saved no "please wait"
    // dialog is left on the screen (ResponseDispatcher's permission result, ReportDownloader)
    @Test
    public void reportDownloadGrantLeavesNoWaitDialogShowing() throws Exception {
        ClientActivity home = signInAsha();
        ReportDownloadFragment report = new ReportDownloadFragment();
        home.getSupportFragmentManager().beginTransaction().add(report, "report").commitNow();
        report.actionType = 11;
        report.downloadUrl = ReportDownloader.url(UserSession.getInstance(home), ApiUrls.PORTFOLIO_VALUATION_REPORT);
        new ResponseDispatcher(0, report).onActivityResult(java.util.Map.of("android.permission.WRITE_EXTERNAL_STORAGE", true));
        assertEquals(home.getString(R.string.txt_portfolio_report_download_successfully), StartJobsTest.shownMessage());
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof android.app.ProgressDialog && shown.isShowing());
        }
    }

    /** The texts of all reports saved under that name. */
    static List<String> savedReports(String name) {
        List<String> reports = new ArrayList<>();
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                "Mint_Lorvabex").listFiles((dir, file) -> file.endsWith(name));
        for (java.io.File file : saved == null ? new java.io.File[0] : saved) {
            try {
                reports.add(new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1"));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return reports;
    }

    /** Taps the date field and sets that date (month from 0) in the picker it opens. */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the button's message
    }

    static String savedReport(String name) {
        List<String> reports = savedReports(name);
        return reports.isEmpty() ? "" : reports.get(0);
    }

    // J21 to J25: on home3 the goals feature's card opens the goal list, the contact icon the contact screen; the
    // broker's special message reads more in the web screen, its cross hides it; with the insurance feature the config's
    // other insurance opens in the web view; the market update and top scheme tiles their screens; the incomplete-profile
    // banner resumes the onboarding
    @Test
    public void home3CardsMessageAndBanner() throws Exception {
        app.server.getStore().list("users").forEach(u -> {
            if (!u.getAsJsonObject().get("uid").getAsString().equals("7601")) return;
            u.getAsJsonObject().add("allowedFeatures", com.google.gson.JsonParser.parseString("{data:[{feature1007:{}},{feature1004:{}}]}"));
            u.getAsJsonObject().addProperty("profileStatus", "1");
        });
        wealthConfig().add("InsuranceList", com.google.gson.JsonParser.parseString("[{name:'Term cover',url:'https://wealth.ninestar.test/term'}]"));
        ClientActivity home = signInHome3();
        tap(home, "Term cover");
        assertEquals("https://wealth.ninestar.test/term", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        tap(home, home.getString(R.string.txt_market_update));
        assertEquals(lorvabex.common.onboarding.marketupdate.MarketUpdateActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, home.getString(R.string.txt_top_scheme));
        assertEquals("no", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("fundPick"));
        home.findViewById(R.id.ll_profile_not_complete).performClick();
        // the domain's exchange is NSE ("1"): the NSE onboarding
        assertEquals(lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity.class.getName(), AppRun.nextScreen(home, 15_000).getComponent().getClassName());
        assertTrue(AppRun.texts(home).contains("Markets are closed on 25 December"));
        home.findViewById(R.id.tvReadMore).performClick();
        assertEquals("https://wealth.ninestar.test/holidays", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.ivCross).performClick();
        assertFalse(AppRun.texts(home).contains("Markets are closed on 25 December"));
        home.findViewById(R.id.cvGoal).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof goal.ui.GoalListFragment);
        home.onBackPressed();
        AppRun.await(() -> home.findViewById(R.id.iv_contact_us) != null);
        home.findViewById(R.id.iv_contact_us).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.clientsearch.DashboardFragment);
    }

    // J16, J42: the chart box opens by its toggle; its tabs show the breakdowns that the server summed over Asha's family
    @Test
    public void chartTabsShowTheBreakdowns() throws Exception {
        ClientActivity home = signInAsha();
        View chartCard = home.findViewById(R.id.cv_graph);
        assertFalse(chartCard.isShown()); // ChartViewDefaultOpen's status is "1": closed
        home.findViewById(R.id.tb_expand_collapse_chart).performClick();
        assertTrue(chartCard.isShown());
        AppRun.await(() -> AppRun.texts(home).contains("Equity   ₹16,567   82.80%"));
        assertTrue(AppRun.texts(home).contains("Debt   ₹3,442   17.20%"));
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        AppRun.await(() -> AppRun.texts(home).contains("Kiran Menon   ₹3,442   17.20%"));
    }

    // J20, J25, J33, J43: calculator tiles open their calculators, a planner tile and the broker's custom link their pages,
    // the fund tiles that Asha's flags allow their lists, the search icon the scheme search
    @Test
    public void tilesAndSearchOpenTheirScreens() throws Exception {
        ClientActivity home = signInAsha();
        tap(home, "EMI");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.common.calculator.CalculatorsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("calculator", 0));
        tap(home, "SIP Planner");
        next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.activity.WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(home.getString(R.string.sip_planner_url), next.getStringExtra("url"));
        assertFalse(AppRun.texts(home).contains("Fund picks")); // Asha's fundPicks flag is not "1"
        tap(home, "Top schemes");
        assertEquals(home.getString(R.string.txt_top_scheme), Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("toolBarTitle"));
        tap(home, "New fund offers");
        assertEquals(lorvabex.common.nfo.NfoActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, "Research desk");
        assertEquals("https://wealth.ninestar.test/research", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        home.findViewById(R.id.iv_right_icon).performClick();
        assertEquals(lorvabex.common.velvozo.SearchSchemeActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // J27, J28: a goal tile opens the funds of its objective, by the id that the server's objective list gave it
    @Test
    public void goalTileOpensItsObjective() throws Exception {
        ClientActivity home = signInAsha();
        HomeFragment2 shown = homeOf(home);
        String id = "";
        for (int i = 0; i < shown.getObjectiveArray().length(); i++) {
            org.json.JSONObject objective = shown.getObjectiveArray().getJSONObject(i);
            if (objective.getString("objective").equals("Equity: Large Cap")) id = objective.getString("objectiveid");
        }
        assertFalse(id.isEmpty());
        tap(home, "Top companies");
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.common.velvozo.VelvoZoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("objId"));
        assertEquals(home.getString(R.string.dashboard_top_companies), next.getStringExtra("toolBarTitle"));
    }

    // J35, J46 to J49: the journey card opens My journey: the family in the member picker, the chart's points and the
    // table since inception; another member and another period load their own figures
    @Test
    public void journeyShowsMembersChartAndTable() throws Exception {
        ClientActivity home = signInAsha();
        tap(home, "My Journey");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof JourneySoFarFragment);
        JourneySoFarFragment journey = (JourneySoFarFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> journey.memberSpinner.getCount() == 3 && AppRun.texts(home).contains("16,567"));
        assertEquals("Kiran Menon", journey.memberSpinner.getItemAtPosition(2));
        assertTrue(AppRun.texts(home).contains("16,000"));
        assertEquals(3, journey.chart.getData().getDataSetByIndex(0).getEntryCount());

        journey.memberSpinner.setSelection(2);
        AppRun.await(() -> AppRun.texts(home).contains("3,442"));
        journey.memberSpinner.setSelection(0);
        AppRun.await(() -> AppRun.texts(home).contains("16,000"));
        journey.dateSpinner.setSelection(3); // Last FY: nothing bought, the holdings at its start are the investment
        AppRun.await(() -> !AppRun.texts(home).contains("16,000") && AppRun.texts(home).contains("16,567"));
    }

    // J29, J45: Popular Funds: the top five of the server's scheme list by 1-year return (from the NAVs); a card opens
    // its fact sheet, View all the fund list
    @Test
    public void popularFundsShowTheTopFiveByReturn() throws Exception {
        ClientActivity home = signInAsha();
        AppRun.await(() -> AppRun.texts(home).contains("16.42 %"));
        androidx.recyclerview.widget.RecyclerView funds = home.findViewById(R.id.rv_popular_funds);
        assertEquals(5, funds.getAdapter().getItemCount());
        assertTrue(AppRun.texts(home).containsAll(List.of("Zenith Large Cap Fund - Growth", "Equity: Large Cap", "Popular funds")));
        funds.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.common.factsheet.FactSheetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1006", next.getStringExtra("schemeId"));
        home.findViewById(R.id.tv_view_all).performClick();
        assertEquals(lorvabex.common.velvozo.VelvoZoActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // J36: the 25th tap on the logo opens the debug-mode dialog; with debug mode on, a tap opens the API log 3 s later
    @Test
    public void twentyFiveLogoTapsOpenTheDebugDialog() throws Exception {
        ClientActivity home = signInAsha();
        View logo = homeOf(home).binding.ivLogo;
        for (int i = 0; i < 24; i++) logo.performClick();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.et_secret_key) == null);
        logo.performClick();
        android.app.Dialog key = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(key.findViewById(R.id.et_secret_key).isShown());
        ((EditText) key.findViewById(R.id.et_secret_key)).setText("open sesame");
        key.findViewById(R.id.textView36).performClick();
        logo.performClick();
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals(lorvabex.common.debugmode.DebugActivity.class.getName(), AppRun.nextScreen(home, 15_000).getComponent().getClassName());
    }

    // J31: the broker's special message, its Read more link; the cross hides it
    @Test
    public void specialMessageReadMoreAndClose() throws Exception {
        ClientActivity home = signInAsha();
        app.databinding.ContentDashboardSpecialMessageBinding message = homeOf(home).binding.content.specialMessage;
        assertTrue(AppRun.texts(home).contains("Markets are closed on 25 December"));
        message.tvReadMore.performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.activity.WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://wealth.ninestar.test/holidays", next.getStringExtra("url"));
        message.llCross.performClick();
        assertFalse(AppRun.texts(home).contains("Markets are closed on 25 December"));
    }

    // J32: the broker's promo popup shows once its banner has loaded from the server; "don't show again" keeps the banner
    // as seen, Know More opens the promo's page
    @Test
    public void promoPopupOpensItsPage() throws Exception {
        String banner = "static.ninestar.test:" + app.server.getPort() + "/logo/wealth_Logo.png";
        wealthBroker().addProperty("popupMessage", "Tax saving week");
        wealthBroker().addProperty("popupURL", "https://wealth.ninestar.test/elss");
        wealthBroker().addProperty("popupImagePath", banner);
        ApiUrls.isPopupShown = false; // a new process
        ClientActivity home = signInAsha();
        android.app.Dialog[] popup = new android.app.Dialog[1];
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (popup[0] = d).findViewById(R.id.btnKnowMore) != null));
        assertEquals("Tax saving week", ((android.widget.TextView) popup[0].findViewById(R.id.tvMessage)).getText().toString());
        ((android.widget.CheckBox) popup[0].findViewById(R.id.checkBox)).setChecked(true);
        assertEquals(banner, home.session.getSeenPopupImage());
        popup[0].findViewById(R.id.btnKnowMore).performClick();
        assertEquals("https://wealth.ninestar.test/elss", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    // J30: the drawer's rows: a mail to the broker (Gmail only), the broker's website in the app's web view, the app's version,
    // the AMFI's risk factors
    @Test
    public void drawerRowsOpenMailAndWebsite() throws Exception {
        ClientActivity home = signInAsha();
        HomeFragment2 shown = homeOf(home);
        shown.binding.drawerLayout.openDrawer(android.view.Gravity.START, false);
        AppRun.await(() -> AppRun.texts(home).contains("care@wealth.ninestar.test"));
        tapRow(shown.binding.rvDrawer, "care@wealth.ninestar.test");
        Intent mail = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Query From Wealth Street Advisors", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        tapRow(shown.binding.rvDrawer, "https://wealth.ninestar.test");
        Intent web = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.activity.WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://wealth.ninestar.test", web.getStringExtra("url"));
        shown.binding.rvDrawer.scrollToPosition(shown.binding.rvDrawer.getAdapter().getItemCount() - 1);
        AppRun.await(() -> find(shown.binding.rvDrawer, "App Version") != null);
        assertNull(find(shown.binding.rvDrawer, "Logout"));
        tapRow(shown.binding.rvDrawer, home.getString(R.string.amfi_risk_factors2)); // the last row: the AMFI's page on the risks
        AppRun.await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("https://www.amfiindia.com/investor-corner/knowledge-center/risks-in-mutual-funds.html",
                Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    // J30: the drawer's Settings: with the app lock on, its check (the PIN) comes first; with the lock turned off the lock
    // settings open at once
    @Test
    public void drawerSettingsChecksTheAppLockOnlyWhenItIsOn() throws Exception {
        ClientActivity home = signInAsha();
        HomeFragment2 shown = homeOf(home);
        shown.binding.drawerLayout.openDrawer(android.view.Gravity.START, false);
        AppRun.await(() -> AppRun.texts(home).contains("care@wealth.ninestar.test"));
        openSettingsRow(home, shown.binding.rvDrawer, shown.mRvAdapter.items, true);
        openSettingsRow(home, shown.binding.rvDrawer, shown.mRvAdapter.items, false);
    }

    // J30 on the app config's layout "5" (DashboardFragment2, broker "summit"): with the app lock off, the drawer's
    // Settings open the lock settings
    @Test
    public void layoutFiveDrawerSettingsOpenWithTheAppLockOff() throws Exception {
        ClientActivity five = (ClientActivity) funds.FundsJobsTest.signIn("summit", "rohan", "Rohan@1234");
        AppRun.await(() -> five.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.DashboardFragment2);
        lorvabex.client.home.DashboardFragment2 dashboard = (lorvabex.client.home.DashboardFragment2) five.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        androidx.recyclerview.widget.RecyclerView drawer = ((databinding.ClientHomeLayout5Binding) dashboard.getBinding()).rvFeatures;
        AppRun.await(() -> find(drawer, "care@summit.ninestar.test") != null);
        openSettingsRow(five, drawer, dashboard.mRvAdapter.items, false);
    }

    /** Taps the drawer's Settings with the app lock (PIN) on or off: the PIN check, or the lock settings (screen 64). */
    static void openSettingsRow(ClientActivity home, androidx.recyclerview.widget.RecyclerView drawer, List<?> rows, boolean locked) {
        UserSession session = UserSession.getInstance(home);
        session.setLockType(locked ? "pin" : "nothing"); // as the lock options screen stores it
        session.setAppLockEnabled(locked);
        String settings = home.getString(R.string.dashboard_sec_settings);
        for (int i = 0; i < rows.size(); i++) {
            if (((model.DrawerItem) rows.get(i)).type.equals("setting")) drawer.scrollToPosition(i);
        }
        AppRun.await(() -> find(drawer, settings) != null);
        tapRow(drawer, settings);
        if (locked) {
            Intent check = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(lorvabex.common.lock.PinLockActivity.class.getName(), check.getComponent().getClassName());
            assertEquals("verifyFromSetting", check.getStringExtra("type"));
        } else {
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.lock.LockSettingsFragment);
        }
    }

    // J36 on layout "6" (ClientDashboardFragment, broker "orbit"): a logo tap in debug mode, then the profile tab before
    // the API log opens 3 s later: the home stays up, and the log does not open from the dashboard no longer shown
    @Test
    public void debugTapThenAnotherTabKeepsTheHomeUp() throws Exception {
        ClientActivity home = (ClientActivity) funds.FundsJobsTest.signIn("orbit", "sneha", "Sneha@1234");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.ClientDashboardFragment);
        lorvabex.client.home.ClientDashboardFragment shown = (lorvabex.client.home.ClientDashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        UserSession.getInstance(home).setDebugEnabled(true);
        shown.binding.ivLogo.performClick();
        home.bottomNavigation.setSelectedItemId(R.id.tabClientProfile);
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.ClientProfileFragment);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(shown.isAdded());
        assertFalse(home.isFinishing());
    }

    // J26, J30 on the app config's layout "5" (DashboardFragment2, broker "summit"): the top card and the sections load;
    // the drawer's mail row (SettingsMenuClickListener) writes to the broker
    @Test
    public void layoutFiveHomeShowsSectionsAndDrawer() throws Exception {
        ClientActivity home = (ClientActivity) funds.FundsJobsTest.signIn("summit", "rohan", "Rohan@1234");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.DashboardFragment2
                && AppRun.texts(home).contains("Invest for a goal"));
        lorvabex.client.home.DashboardFragment2 shown = (lorvabex.client.home.DashboardFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        androidx.recyclerview.widget.RecyclerView drawer = ((databinding.ClientHomeLayout5Binding) shown.getBinding()).rvFeatures;
        AppRun.await(() -> find(drawer, "care@summit.ninestar.test") != null);
        tapRow(drawer, "care@summit.ninestar.test");
        assertEquals("Query From Summit Home Five", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // J69: a visitor of a broker whose app config has layout "5" (broker "summit"), signed out, starts on the guest home
    // (FragHomeClient5WithoutLogin): its menu icon opens the drawer (the seeded Sidebar) with the broker's contact rows,
    // whose mail row writes to the broker; the contact icon leads to login
    @Test
    public void layoutFiveVisitorStartsOnTheGuestHome() throws Exception {
        assertTrue(StartJobsTest.enterDomain(StartJobsTest.launch(), "summit") != null);
        Intent next = AppRun.nextScreen(org.robolectric.Robolectric.buildActivity(lorvabex.activity.SplashActivity.class).setup().get(), 15_000);
        ClientActivity home = (ClientActivity) StartJobsTest.open(next);
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.FragHomeClient5WithoutLogin);
        lorvabex.client.home.FragHomeClient5WithoutLogin shown = (lorvabex.client.home.FragHomeClient5WithoutLogin) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        app.databinding.DrawerBinding binding = (app.databinding.DrawerBinding) shown.getBinding();
        binding.menuIcon.performClick();
        AppRun.await(() -> { // Robolectric draws no frames: the drawer slides in on computeScroll, which each frame's draw calls
            binding.drawerLayout.computeScroll();
            return binding.drawerLayout.isDrawerOpen(android.view.Gravity.START) && AppRun.texts(home).contains("care@summit.ninestar.test");
        });
        tapRow(binding.rvDrawer, "care@summit.ninestar.test");
        assertEquals("Query From Summit Home Five", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        binding.flNotifications.performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // The app config's layout "6" (ClientDashboardFragment, broker "orbit"): the balance summary loads; the menu's mail row
    // (ProfileMenuClickListener) writes to the broker; it lists the links that the broker gives; the additional
    // section (screen 81) opens the other assets' transactions, whose Add opens the FD form for the client
    @Test
    public void layoutSixHomeShowsSummaryAndMenu() throws Exception {
        ClientActivity home = (ClientActivity) funds.FundsJobsTest.signIn("orbit", "sneha", "Sneha@1234");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.ClientDashboardFragment);
        lorvabex.client.home.ClientDashboardFragment shown = (lorvabex.client.home.ClientDashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> shown.binding.headerLayout.amountLayout.tvCurrentValue.getText().toString().equals("₹10,284"));
        shown.binding.rvMenu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.binding.rvMenu.layout(0, 0, 1000, 4000);
        tapRow(shown.binding.rvMenu, "care@orbit.ninestar.test");
        assertEquals("Query From Orbit Home Six", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        assertNull(find(shown.binding.rvMenu, home.getString(R.string.dashboard_privacy)));
        tapRow(shown.binding.rvMenu, home.getString(R.string.dashboard_about_us));
        assertEquals("https://orbit.ninestar.test/about", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        shown.binding.tvAdditional.performClick();
        tap(home, home.getString(R.string.add_transaction));
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.transactions.AddFdTransactionFragment
                && AppRun.texts(home).contains("Sneha Pillai"));
    }

    // J1: at the home's start Play's update check (its FakeAppUpdateManager) finds an update that allows either kind:
    // the immediate update starts, not the flexible one
    @Test
    public void homeStartsTheImmediateUpdate() throws Exception {
        org.robolectric.android.controller.ActivityController<ClientActivity> start =
                org.robolectric.Robolectric.buildActivity(ClientActivity.class, signInIntent("asha", "Asha@1234"));
        com.google.android.play.core.appupdate.testing.FakeAppUpdateManager play =
                new com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication());
        play.setUpdateAvailable(2);
        start.get().appUpdateManager = play;
        start.setup();
        AppRun.await(play::isImmediateFlowVisible);
        assertFalse(play.isConfirmationDialogVisible());
    }

    // J2: home4's side menu "Rate us" runs Play's in-app review (its FakeReviewManager), not the store page
    @Test
    public void rateUsRunsTheInAppReview() throws Exception {
        ClientActivity home = signInLayout("4");
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.ChartFragment);
        boolean[] launched = {false};
        home.reviewManager = new com.google.android.play.core.review.testing.FakeReviewManager(home) {
            @Override
            public com.google.android.gms.tasks.Task<Void> launchReviewFlow(android.app.Activity activity, com.google.android.play.core.review.ReviewInfo info) {
                launched[0] = true;
                return super.launchReviewFlow(activity, info);
            }
        };
        lorvabex.client.home.ChartFragment shown = (lorvabex.client.home.ChartFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        shown.binding.headerLayout.ivMenu.performClick();
        shown.binding.rvMenu.scrollToPosition(14);
        AppRun.await(() -> find(shown.binding.rvMenu, home.getString(R.string.dashboard_rate_us)) != null);
        tapRow(shown.binding.rvMenu, home.getString(R.string.dashboard_rate_us));
        AppRun.await(() -> launched[0]);
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    // J5, J8: with the broker's partner code the lending partner's tile (feature1044) fetches the partner's token for
    // Asha's PAN, which the app keeps; once the partner no longer knows the code, its 400 shows the sign-in error toast
    @Test
    public void partnerTileKeepsTheVoltToken() throws Exception {
        wealthBroker().addProperty("voltPartnerCode", "VP103");
        wealthConfig().getAsJsonArray("SectionList").get(3).getAsJsonObject().getAsJsonArray("SectionChildList") // Journey
                .add(com.google.gson.JsonParser.parseString("{ChildCode:'feature1044',ChildTitle:'Loan against funds'}"));
        JsonObject asha = null;
        for (com.google.gson.JsonElement u : app.server.getStore().list("users")) {
            if (u.getAsJsonObject().get("uid").getAsString().equals("7601")) asha = u.getAsJsonObject();
        }
        asha.add("allowedFeatures", com.google.gson.JsonParser.parseString("{data:[{feature1044:{}}]}"));
        ClientActivity home = signInAsha();
        tap(home, "Loan against funds");
        AppRun.await(() -> !home.session.prefs.getString("voltAuthToken", "").isEmpty());
        assertEquals(asha.get("voltAuthToken").getAsString(), home.session.prefs.getString("voltAuthToken", ""));
        wealthBroker().addProperty("voltPartnerCode", "VP999");
        tap(home, "Loan against funds");
        AppRun.await(() -> "Incorrect username or password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    // J4: the home reads the broker's details again (GET_BROKER_INFO): what the broker changed after the domain step,
    // its phone and its NFO flag, is what the session then holds
    @Test
    public void homeReloadsTheBrokersDetails() throws Exception {
        LoginActivity login = StartJobsTest.typeSignIn("ravi", "Ravi@1234");
        JsonObject demo = app.server.getStore().list("brokers").get(0).getAsJsonObject();
        demo.addProperty("telNo1", "020-40000099");
        demo.addProperty("NFO", 0);
        ClientActivity home = (ClientActivity) StartJobsTest.open(AppRun.nextScreen(login, 15_000));
        AppRun.await(() -> "020-40000099".equals(home.session.prefs.getString("telNo1", "")));
        assertEquals(0, home.session.prefs.getInt("NFO", -1));
    }

    /** A finger's tap on the list's row that shows text. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getLeft() + 1, row.getTop() + 1, 0));
        }
    }
}
