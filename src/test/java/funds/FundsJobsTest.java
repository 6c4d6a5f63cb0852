package funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.ApiDataDao;
import app.util.ApiUrls;
import lorvabex.activity.LoginActivity;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.riskProfile.RiskProfileActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.SearchSchemeActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import start.AppRun;
import static start.AppRun.find;
import static start.AppRun.tap;
import start.StartJobsTest;

/** Fact sheets, top schemes, fund picks, scheme search, NFOs and the risk profile, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobsTest {
    @Rule public AppRun app = new AppRun();

    /** A sign-in on the domain; the home screen. */
    public static Activity signIn(String domain, String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), domain));
        if (login.isMobileLogin) login.findViewById(R.id.llOtpUsernameButton).performClick();
        ((EditText) login.findViewById(R.id.atUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        return StartJobsTest.open(AppRun.nextScreen(login, 15_000));
    }

    /** The texts of view id in each shown row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    // J9 to J15, J18, J1 to J3: the goal tile "Top companies" lists the large-cap schemes by 1-year return (worked out
    // from the NAVs); a row opens its fact sheet: header, NAV chart of five years, the 1Y tab
    @Test
    public void topCompaniesRankSchemesAndOpenAFactSheet() throws Exception {
        Activity home = signIn("wealth", "asha", "Asha@1234");
        tap(home, "Top companies");
        VelvoZoActivity top = (VelvoZoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView list = top.binding.content.schemesRecycler;
        AppRun.await(() -> list.getChildCount() == 2);
        assertEquals(List.of("Zenith Large Cap Fund - Growth", "Sunrise Bluechip Fund - Growth"), column(list, R.id.tv_top_scheme_name));
        assertEquals(List.of("16.42%", "NA"), column(list, R.id.tv_top_scheme_return));
        // J11: the AMC names are read (logged; the filter sheet lists them)
        ApiDataDao log = ApiDataBase.getInstance(top).apiDataDao();
        AppRun.await(() -> { try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(log::getAll).get().stream().anyMatch(e -> ApiUrls.GET_TOP_SCHEME_FUND_DATA
                    .equals(((AnalyticsEvent) e).apiEndPoint) && ((AnalyticsEvent) e).apiRes.contains("\"fundName\":\"Sunrise Mutual Fund\""));
        } catch (Exception e) { throw new AssertionError(e); } });
        tap(top, "1D"); // J9: another period re-ranks the list by its return
        AppRun.await(() -> column(list, R.id.tv_top_scheme_return).equals(List.of("5.94%", "5.41%")));
        // J13: the filter icon's sheet filters by fund house; reset, then closed, it lists every category again
        top.findViewById(R.id.iv_filter_top_scheme).performClick();
        AppRun.await(() -> top.filterSheet.isResumed());
        choose(top.filterSheet.binding.filterTypeDropdown, "Fund");
        assertEquals(View.VISIBLE, top.filterSheet.binding.otherLayout.getVisibility());
        choose(top.filterSheet.binding.fundDropdown, "Sunrise Mutual Fund");
        top.filterSheet.binding.applyButton.performClick();
        AppRun.await(() -> column(list, R.id.tv_top_scheme_name).equals(List.of("Sunrise Bluechip Fund - Growth", "Sunrise Liquid Fund - Growth")));
        top.filterSheet.binding.resetButton.performClick();
        top.filterSheet.binding.closeButton.performClick();
        AppRun.await(() -> top.mVelvoZoAdapter.getItemCount() == 6 && !top.filterSheet.isAdded());
        AppRun.await(() -> top.binding.content.objectiveDropdown.getAdapter() != null); // J10: the category filter
        choose(top.binding.content.objectiveDropdown, "Debt: Liquid");
        AppRun.await(() -> column(list, R.id.tv_top_scheme_name).equals(List.of("Sunrise Liquid Fund - Growth")));
        choose(top.binding.content.objectiveDropdown, "Equity: Large Cap");
        AppRun.await(() -> list.getChildCount() == 2);
        top.binding.brokerHint.performClick(); // J12: search by name
        top.binding.searchView.setQuery("zenith", true);
        AppRun.await(() -> column(list, R.id.tv_top_scheme_name).equals(List.of("Zenith Large Cap Fund - Growth")));

        list.getChildAt(0).performClick();
        FactSheetActivity sheet = (FactSheetActivity) StartJobsTest.open(Shadows.shadowOf(top).getNextStartedActivity());
        AppRun.await(() -> sheet.binding.tvSchemeName.getText().toString().equals("Zenith Large Cap Fund - Growth")
                && sheet.binding.navChart.getData() != null && sheet.binding.navChart.getData().getDataSetCount() == 1);
        assertTrue(AppRun.texts(sheet).contains("Asha Rao"));
        int fiveYears = sheet.binding.navChart.getData().getDataSetByIndex(0).getEntryCount();
        sheet.binding.tvNavOneYear.performClick();
        int oneYear = sheet.binding.navChart.getData().getDataSetByIndex(0).getEntryCount();
        assertTrue(fiveYears + " / " + oneYear, oneYear > 0 && oneYear < fiveYears);
        String firstDate = sheet.binding.navChart.getXAxis().getFormattedLabel(0);
        assertTrue(firstDate, firstDate.matches("\\w{3} \\d{4}"));
        // J3: six of the seven holdings, all after "view more", six again after "view less"
        assertEquals(6, sheet.binding.rvHoldings.getAdapter().getItemCount());
        sheet.binding.tvViewMoreHolding.performClick();
        assertEquals(7, sheet.binding.rvHoldings.getAdapter().getItemCount());
        sheet.binding.tvViewMoreHolding.performClick();
        assertEquals(6, sheet.binding.rvHoldings.getAdapter().getItemCount());
        // J15: Invest on a ranked scheme opens the investor's exchange profile with the scheme
        list.getChildAt(0).findViewById(R.id.btn_top_scheme_invest).performClick();
        android.content.Intent invest = Shadows.shadowOf(top).getNextStartedActivity();
        assertEquals("velvoZo " + invest, "velvoZo", invest == null ? null : invest.getStringExtra("transactionRoute"));
        top.binding.filterButton.performClick(); // J18: back
        assertTrue(top.isFinishing());
    }

    // J9 on the broker's Top SIP Funds: a monthly SIP's yearly rate over 5 years, from the NAVs; a scheme whose NAVs are
    // more recent reads NA, and has one since its first NAV. Each scheme's latest NAV is today's: the 1Y chart holds all its NAVs
    @Test
    public void topSipFundsRankBySipReturn() throws Exception {
        Activity home = StartJobsTest.signIn("demobroker", "Broker@123");
        tap(home, home.getString(R.string.dashboard_top_sip_title));
        VelvoZoActivity sip = (VelvoZoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView sips = sip.binding.content.schemesRecycler;
        AppRun.await(() -> sips.getChildCount() > 1);
        assertEquals("Zenith Large Cap Fund - Growth", column(sips, R.id.tv_top_scheme_name).get(0));
        assertTrue(column(sips, R.id.tv_top_scheme_return).get(0).matches("\\d+\\.\\d\\d%"));
        assertEquals("NA", column(sips, R.id.tv_top_scheme_return).get(1));
        sip.binding.content.returnsRecycler.scrollToPosition(6);
        tap(sip, "Since Inception");
        AppRun.await(() -> column(sips, R.id.tv_top_scheme_return).stream().allMatch(r -> r.matches("\\d+\\.\\d\\d%"))
                && !column(sips, R.id.tv_top_scheme_name).get(0).startsWith("Zenith"));
        sips.getChildAt(0).performClick();
        FactSheetActivity recent = (FactSheetActivity) StartJobsTest.open(Shadows.shadowOf(sip).getNextStartedActivity());
        AppRun.await(() -> recent.binding.navChart.getData() != null && recent.binding.navChart.getData().getDataSetCount() == 1);
        recent.binding.tvNavOneYear.performClick();
        assertEquals(3, recent.binding.navChart.getData().getDataSetByIndex(0).getEntryCount());
    }

    // J25, J26: the home's search icon opens scheme search; each change of the text searches, an empty text clears
    // the list; a row opens its fact sheet, Invest the exchange's profile screen
    @Test
    public void schemeSearchAsYouType() throws Exception {
        Activity home = signIn("wealth", "asha", "Asha@1234");
        AppRun.await(() -> AppRun.texts(home).contains("Top companies"));
        home.findViewById(R.id.iv_right_icon).performClick();
        SearchSchemeActivity search = (SearchSchemeActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> search.findViewById(R.id.search_src_text) != null);
        EditText query = search.findViewById(R.id.search_src_text);
        RecyclerView list = search.binding.rvSchemes;
        query.setText("sun");
        AppRun.await(() -> list.getChildCount() == 2);
        assertEquals(List.of("Sunrise Bluechip Fund - Growth", "Sunrise Liquid Fund - Growth"), column(list, R.id.tv_search_scheme_name));
        query.setText("");
        AppRun.await(() -> list.getChildCount() == 0);
        query.setText("zenith");
        AppRun.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        android.content.Intent factSheet = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("1006", factSheet.getStringExtra("schemeId"));
        list.getChildAt(0).findViewById(R.id.btn_search_scheme_invest).performClick();
        assertEquals("searchScheme", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra("transactionRoute"));

        // J4, J6, J8: the fact sheet's download icon fetches the scheme report, saved under the name the server gives it
        FactSheetActivity sheet = (FactSheetActivity) StartJobsTest.open(factSheet);
        sheet.binding.toolbar.ivDownload.performClick();
        org.robolectric.shadows.ShadowContentResolver files = Shadows.shadowOf(sheet.getContentResolver());
        AppRun.await(() -> !files.getInsertStatements().isEmpty());
        String saved = files.getInsertStatements().get(0).getContentValues().getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME);
        assertTrue(saved, saved.matches("506_NAV_Report_\\d{4}\\.pdf"));
        sheet.binding.btnInvest.performClick(); // J6: Invest opens the investment profile of the selected exchange
        assertEquals("factsheet", Shadows.shadowOf(sheet).getNextStartedActivity().getStringExtra("transactionRoute"));
        sheet.binding.toolbar.ivBack.performClick();
        assertTrue(sheet.isFinishing());
    }

    // J27, J28, J30: the home's NFO tile lists the offers 20 a page, scrolling to the end loads the rest; Invest
    // meets the feature gate of the signed-in user
    @Test
    public void newFundOffersPageOnScroll() throws Exception {
        Activity home = signIn("wealth", "asha", "Asha@1234");
        tap(home, "New fund offers");
        NfoActivity nfo = (NfoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> nfo.mNfoAdapter.getItemCount() == 20);
        RecyclerView list = nfo.binding.rvNfoList;
        list.scrollBy(0, 100_000);
        AppRun.await(() -> nfo.mNfoAdapter.getItemCount() == 21);
        list.getChildAt(0).findViewById(R.id.btn_nfo_invest).performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMessage) != null);
        assertEquals(nfo.getString(R.string.alert_dialog_feature_not_allowed),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMessage)).getText().toString());
        nfo.binding.ivBack.performClick();
        assertTrue(nfo.isFinishing());
    }

    // J17, J19 to J24: the broker's "Fund Picks" tile lists the domain's picks; Manage fund picks shows them, adds a
    // scheme picked by AMC and name, removes one; the server keeps the picks and the list shows them after Back
    @Test
    public void brokerManagesFundPicks() throws Exception {
        VelvoZoActivity picks = brokersFundPicks();
        ManageFundPickActivity manage = (ManageFundPickActivity) StartJobsTest.open(Shadows.shadowOf(picks).getNextStartedActivity());
        RecyclerView list = manage.binding.content.rvFavFund;
        AppRun.await(() -> list.getChildCount() == 2 && manage.binding.content.actvFund.getAdapter() != null);
        choose(manage.binding.content.actvFund, "Sunrise Mutual Fund");
        AppRun.await(() -> manage.binding.content.actvOption.getAdapter() != null);
        choose(manage.binding.content.actvOption, "Sunrise Bluechip Fund - Growth");
        manage.binding.content.btnApply.performClick();
        AppRun.await(() -> picked(manage).size() == 3); // the whole list: the screen shows the first rows
        assertEquals(List.of("Sunrise Bluechip Fund - Growth", "Sunrise Liquid Fund - Growth", "Zenith Large Cap Fund - Growth"), picked(manage));
        list.scrollToPosition(1);
        AppRun.await(() -> column(list, R.id.tv_top_scheme_name).contains("Sunrise Liquid Fund - Growth"));
        list.getChildAt(column(list, R.id.tv_top_scheme_name).indexOf("Sunrise Liquid Fund - Growth")).findViewById(R.id.iv_top_scheme_remove).performClick();
        AppRun.await(() -> picked(manage).size() == 2);
        assertEquals("[1006, 1001]", picksOf("demo").toString());
        tap(manage, "Zenith Large Cap Fund - Growth"); // J24: a pick opens its fact sheet
        assertEquals("1006", Shadows.shadowOf(manage).getNextStartedActivityForResult().intent.getStringExtra("schemeId"));
        manage.binding.toolbar.ivBack.performClick();
        Shadows.shadowOf(picks).receiveResult(Shadows.shadowOf(picks).getNextStartedActivityForResult().intent, 2, null);
        AppRun.await(() -> picks.mVelvoZoAdapter.getItemCount() == 2 && picks.mVelvoZoAdapter.items.get(1).optString("schemeGroupName").equals("Sunrise Bluechip Fund - Growth"));
    }

    // J23: the broker removes every pick; the list the server then sends is empty, and so is the screen's
    @Test
    public void removingTheLastFundPickEmptiesTheList() throws Exception {
        VelvoZoActivity picks = brokersFundPicks();
        ManageFundPickActivity manage = (ManageFundPickActivity) StartJobsTest.open(Shadows.shadowOf(picks).getNextStartedActivity());
        RecyclerView list = manage.binding.content.rvFavFund;
        AppRun.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.iv_top_scheme_remove).performClick();
        AppRun.await(() -> picksOf("demo").size() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_top_scheme_remove).performClick();
        AppRun.await(() -> AppRun.texts(manage).contains(manage.getString(R.string.no_data_available)));
        assertEquals("[]", picksOf("demo").toString());
        assertEquals(List.of(), picked(manage));
    }

    /** The demo broker's "Fund Picks" tile, its two picks shown, and Manage fund picks tapped. */
    private static VelvoZoActivity brokersFundPicks() throws Exception {
        Activity home = StartJobsTest.signIn("demobroker", "Broker@123");
        tap(home, home.getString(R.string.txt_fund_pick_name));
        VelvoZoActivity picks = (VelvoZoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> picks.mVelvoZoAdapter.getItemCount() == 2);
        picks.binding.fundPickButton.performClick();
        return picks;
    }

    // J31 to J34: the home tile "Risk Profile" (the feature code of AppUtils.getMenuItems) opens the questionnaire as a chat;
    // each choice brings the next question; Submit has the server work out the profile from the answers, and the result
    // screen shows it with its valid-until date; Retake opens the questionnaire again
    @Test
    public void riskProfileFromTheQuestionnaire() throws Exception {
        Activity home = signIn("steady", "tara", "Tara@1234");
        tap(home, "Risk Profile");
        RiskProfileQuestionnaireClientActivity chat = (RiskProfileQuestionnaireClientActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        for (String choice : new String[] {"Over five years", "wait", "Growth"}) { // Submit shows once each question is answered
            assertEquals(View.GONE, chat.binding.btnSubmit.getVisibility());
            tap(chat, choice);
        }
        assertTrue(AppRun.texts(chat).contains("What matters most to you?"));
        chat.binding.btnSubmit.performClick();
        AppRun.await(chat::isFinishing);
        RiskProfileActivity result = (RiskProfileActivity) StartJobsTest.open(Shadows.shadowOf(chat).getNextStartedActivity());
        assertEquals(result.getString(R.string.risk_profile_mod_agressive), result.binding.profileText.getText().toString());
        assertEquals("Risk Profile Valid upto " + java.time.LocalDate.now().plusYears(1), result.binding.validUptoText.getText().toString());
        assertEquals("[{\"uid\":\"7901\",\"riskProfile\":\"moderately aggressive\",\"validUpto\":\"" + java.time.LocalDate.now().plusYears(1) + "\"}]",
                app.server.getStore().list("riskProfiles").toString());
        result.binding.backButton.performClick();
        assertEquals(RiskProfileQuestionnaireClientActivity.class.getName(), Shadows.shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // J15, J16: a BSE investor's Invest on a ranked scheme reads the investor's details, then, for the domain's exchange
    // "1", the applications under its app id (IinResponseListener); with two, the investor picks one and onboarding
    // opens on it. J6, J5: so does Invest on the fact sheet (the passbook, then, for the domain's exchange "1", the
    // applications under the app id); J28, J29: and Invest on a new fund offer (the investor profile, then the
    // applications under the app id)
    @Test
    public void bseInvestorIsHandedToOnboarding() throws Exception {
        Activity home = signIn("steady", "om", "Om@12345");
        tap(home, "Top companies");
        VelvoZoActivity top = (VelvoZoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView list = top.binding.content.schemesRecycler;
        AppRun.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.btn_top_scheme_invest).performClick();
        assertEquals("UCC7902B", picked(top, "Om Prakash HUF").mIInid);
        list.getChildAt(0).performClick();
        FactSheetActivity sheet = (FactSheetActivity) StartJobsTest.open(Shadows.shadowOf(top).getNextStartedActivity());
        sheet.binding.btnInvest.performClick();
        assertEquals("UCC7902A", picked(sheet, "Om Prakash").mIInid);
        tap(home, "New fund offers");
        NfoActivity nfo = (NfoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> nfo.binding.rvNfoList.getChildCount() > 0);
        nfo.binding.rvNfoList.getChildAt(0).findViewById(R.id.btn_nfo_invest).performClick();
        assertEquals("UCC7902B", picked(nfo, "Om Prakash HUF").mIInid);
    }

    // J15, J16: in a domain of exchange "2", Invest on a ranked scheme reads the investor's details, then the scheme
    // info (the applications under the investor's PAN); its one application goes to onboarding on the "normal" route.
    // J7: the passbook read by Invest on the fact sheet is followed by the investor's onboarding records
    // (TRANSACTION_DETAILS); with none, the investor goes to onboarding on its "normal" route
    @Test
    public void bseDomainFactSheetReadsOnboardingRecords() throws Exception {
        VelvoZoActivity top = investOnTopScheme("keystone", "kiran", "Kiran@1234");
        android.content.Intent onboarding = handedOver(top, "A7903");
        assertEquals("normal UCC7903", onboarding.getStringExtra("route") + " " + new org.json.JSONObject(onboarding.getStringExtra("result")).optString("uccid"));
        assertEquals("normal", handedOver(investOnFactSheet(top), "A7903").getStringExtra("route"));
    }

    // J15, J16: in a domain of another exchange ("3"), Invest on a ranked scheme reads the investor's details, then the
    // scheme history (the applications under the investor's PAN): of her two, the one picked opens onboarding.
    // J7: Invest on the fact sheet reads the investor's portfolio details (PORTFOLIO_DETAILS for selectedUser); no list
    // of investors in them, the passbook's record goes to onboarding, with no route
    @Test
    public void otherExchangeFactSheetReadsPortfolioDetails() throws Exception {
        VelvoZoActivity top = investOnTopScheme("harbor", "leela", "Leela@1234");
        assertEquals("UCC7904B", picked(top, "Leela Nair and Ravi Nair").mIInid);
        assertNull(handedOver(investOnFactSheet(top), "A7904").getStringExtra("route"));
    }

    /** Invest on the first of the two schemes that the home's "Top companies" ranks. */
    static VelvoZoActivity investOnTopScheme(String domain, String user, String password) throws Exception {
        Activity home = signIn(domain, user, password);
        tap(home, "Top companies");
        VelvoZoActivity top = (VelvoZoActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> top.binding.content.schemesRecycler.getChildCount() == 2);
        top.binding.content.schemesRecycler.getChildAt(0).findViewById(R.id.btn_top_scheme_invest).performClick();
        return top;
    }

    /** Invest on the fact sheet of the screen's first scheme. */
    static Activity investOnFactSheet(VelvoZoActivity top) throws Exception {
        top.binding.content.schemesRecycler.getChildAt(0).performClick();
        FactSheetActivity sheet = (FactSheetActivity) StartJobsTest.open(AppRun.nextScreen(top));
        sheet.binding.btnInvest.performClick();
        return sheet;
    }

    /** The screen hands the investor over to onboarding with the investor's record (its app id). */
    static android.content.Intent handedOver(Activity from, String appid) throws Exception {
        android.content.Intent next = AppRun.nextScreen(from, 15_000);
        assertEquals(lorvabex.common.onboarding.OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(appid, new org.json.JSONObject(next.getStringExtra("result")).optString("appid"));
        return next;
    }

    /** The screen found the investor's two applications: the one named is picked, and onboarding opens on it. */
    static lorvabex.common.onboarding.OnBoardingActivity picked(Activity from, String name) throws Exception {
        lorvabex.common.onboarding.SelectOnBoardingUserActivity select = (lorvabex.common.onboarding.SelectOnBoardingUserActivity)
                StartJobsTest.open(AppRun.nextScreen(from, 15_000));
        AppRun.await(() -> select.binding.rvUsers.getChildCount() == 2);
        tap(select, name);
        return (lorvabex.common.onboarding.OnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(select));
    }

    /** Picks the item of the dropdown as a tap on it does. */
    static void choose(android.widget.AutoCompleteTextView field, String item) {
        android.widget.ListView shown = new android.widget.ListView(field.getContext());
        shown.setAdapter((android.widget.ListAdapter) field.getAdapter());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (item.equals(field.getAdapter().getItem(i))) field.getOnItemClickListener().onItemClick(shown, null, i, i);
        }
    }

    static List<String> picked(ManageFundPickActivity manage) {
        List<String> out = new ArrayList<>();
        manage.velvoZoAdapter.items.forEach(o -> out.add(o.optString("schemeGroupName")));
        return out;
    }

    List<String> picksOf(String domain) {
        List<String> out = new ArrayList<>();
        app.server.getStore().list("fundPicks").forEach(e -> {
            if (e.getAsJsonObject().get("domain").getAsString().equals(domain)) out.add(e.getAsJsonObject().get("schid").getAsString());
        });
        return out;
    }
}
