package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iw.ninestar.R;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.ApiDataDao;
import app.util.ApiUrls;
import lorvabex.activity.PaymentActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.client.home.ClientHomeFragment;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import start.AppRun;
import start.StartJobsTest;

/** NSE new purchase and SIP (jobs 1 to 16) and the fund search (36), from a client's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NsePurchaseTest {
    @Rule public AppRun app = new AppRun();

    /** Taps row i of a list once it is laid out. */
    static void tapRow(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Picks row i of a dropdown's list, as a tap on its popup does, once the list has that row. */
    static void pick(android.widget.AutoCompleteTextView dropdown, int i) {
        AppRun.await(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() > i);
        android.widget.ListView list = new android.widget.ListView(dropdown.getContext());
        list.setAdapter(dropdown.getAdapter());
        list.setOnItemClickListener(dropdown.getOnItemClickListener());
        list.performItemClick(null, i, i);
    }

    /** The home that the last invest went from. */
    static ClientActivity home;

    /** With the broker's exchange ("1" NSE, "2" BSE, "3" MFU), Ravi signs in to the home of the app config's layout
     * "2" and taps its invest button: the profile list of that exchange. */
    static Activity invest(AppRun app, String exchange) throws Exception {
        return invest(app, exchange, false);
    }

    /** The same from Ravi's home as his broker opens it (the broker works on Ravi's exchanges). */
    static Activity invest(AppRun app, String exchange, boolean asBroker) throws Exception {
        JsonObject broker = app.server.getStore().list("brokers").get(0).getAsJsonObject();
        broker.addProperty("exchange", exchange);
        broker.getAsJsonObject("appConfig").addProperty("layout", "2");
        JsonObject[] users = new JsonObject[2];
        for (com.google.gson.JsonElement u : app.server.getStore().list("users")) {
            String name = String.valueOf(u.getAsJsonObject().get("username"));
            if (name.matches("\"(ravi|demobroker)\"")) users[name.equals("\"ravi\"") ? 0 : 1] = u.getAsJsonObject();
        }
        for (String flag : asBroker ? new String[] {"bseOpted", "nseOpted", "mfuOpted"} : new String[0]) users[1].add(flag, users[0].get(flag));
        ClientActivity home = NsePurchaseTest.home = asBroker ? orders.OrdersJobsTest.brokersClient("ravi")
                : (ClientActivity) StartJobsTest.pastIntro(StartJobsTest.signIn("ravi", "Ravi@1234"));
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClientHomeFragment);
        ((ClientHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).binding.tvProfile.performClick();
        return StartJobsTest.open(AppRun.nextScreen(home));
    }

    /** Ravi invests from the client home: the NSE profile list, then his IIN. */
    static NseTransactionActivity openNse(AppRun app) throws Exception {
        NseProfileActivity profiles = (NseProfileActivity) invest(app, "1");
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() > 0);
        tapRow(profiles.binding.rvOnBoardBseProfile, 0);
        return (NseTransactionActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
    }

    /** The search that from opened: waits for its first page, types query, taps the one row left, hands it back. */
    static void search(Activity from, String type, String query) throws Exception {
        Intent asked = Shadows.shadowOf(from).peekNextStartedActivity();
        assertEquals(type, asked.getStringExtra("type"));
        SearchFundsActivity search = (SearchFundsActivity) StartJobsTest.open(AppRun.nextScreen(from));
        AppRun.await(() -> search.schemeAdapter.getItemCount() > 1);
        search.binding.searchInput.setText(query);
        AppRun.await(() -> search.schemeAdapter.getItemCount() == 1);
        tapRow(search.binding.rvScheme, 0);
        Shadows.shadowOf(from).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
    }

    /** The NSE form with Sunrise Bluechip picked through the fund, then the scheme search. */
    static NseTransactionActivity nseWithScheme(AppRun app) throws Exception {
        NseTransactionActivity nse = openNse(app);
        nse.binding.layoutContent.ivEditScheme.performClick();
        search(nse, "fund", "sunrise");
        search(nse, "scheme", "bluechip");
        return nse;
    }

    // Jobs 1 to 8, 10, 13 and 36: the profile's IIN, the ARNs, the fund then the scheme searched on the server; the
    // scheme's folios, types, rules, mandates and banks
    @Test
    public void pickingAProfileAndASchemeLoadsTheForm() throws Exception {
        NseTransactionActivity nse = nseWithScheme(app);
        assertEquals("5011223344", nse.getIinNo());
        assertEquals("1001", nse.schemeId);
        assertEquals("Sunrise Bluechip Fund - Growth", nse.binding.layoutContent.tvSchemeName.getText().toString());
        AppRun.await(() -> nse.arnList.size() == 2 && nse.binding.layoutContent.acFolio.getAdapter() != null
                && nse.extraParams.has("sip") && !nse.fundList.isEmpty() && nse.mandateAdapter.getItemCount() > 0
                && nse.binding.content.noSchemeText.getVisibility() == View.GONE);
        assertEquals(View.GONE, nse.binding.layoutContent.llArn.getVisibility());
        assertEquals("SUN/123456", nse.binding.layoutContent.acFolio.getAdapter().getItem(1));
        assertEquals(View.VISIBLE, nse.binding.content.gOptionLayout.getVisibility());
        assertEquals(View.VISIBLE, nse.binding.content.dOptionLayout.getVisibility());
        assertEquals("State Bank of India", nse.fundList.get(0).optString("bankName"));
        nse.binding.layoutContent.tvAddMandate.performClick();
        assertEquals(lorvabex.client.fragments.mandate.NseMandateFormActivity.class.getName(),
                AppRun.nextScreen(nse).getComponent().getClassName());
    }

    // Jobs 11, 12, 14, 15, 16: the empty form's messages in the code's order; the payment sheet with net banking and
    // a bank; an amount below the scheme's minimum refused by the server; then the order, numbered, and its payment page;
    // the same order again is confirmed as existing and sent again; the order in the API log
    @Test
    public void theFormIsCheckedThenTheServerChecksAndStoresTheOrder() throws Exception {
        NseTransactionActivity nse = openNse(app);
        View validate = nse.binding.layoutContent.tvCancel;
        validate.performClick();
        assertEquals(nse.getString(R.string.new_purchase_select_applicant), ShadowToast.getTextOfLatestToast());
        nse.binding.layoutContent.cbApplicant1.setChecked(true);
        validate.performClick();
        assertEquals(nse.getString(R.string.new_purchase_text_select_fund), ShadowToast.getTextOfLatestToast());
        nse.binding.layoutContent.ivEditScheme.performClick();
        search(nse, "fund", "sunrise");
        search(nse, "scheme", "bluechip");
        AppRun.await(() -> !nse.fundList.isEmpty() && nse.binding.content.gOptionLayout.getVisibility() == View.VISIBLE);
        validate.performClick();
        assertEquals(nse.getString(R.string.new_purchase_text_select_scheme_type), ShadowToast.getTextOfLatestToast());
        nse.binding.content.gOptionLayout.performClick();
        validate.performClick();
        assertEquals(nse.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        nse.binding.layoutContent.etAmount.setText("200");
        pick(nse.binding.layoutContent.acFolio, 1);
        validate.performClick();
        assertEquals(View.VISIBLE, nse.binding.purchaseLayout.layoutPaymentSheet.getVisibility());

        nse.binding.layoutContent.rbNetBanking.performClick();
        tapRow(nse.binding.layoutContent.rvBanks, 0);
        nse.binding.purchaseLayout.rbPayNow.performClick();
        nse.binding.layoutContent.btnProceed.performClick();
        assertEquals("Minimum amount for Sunrise Bluechip Fund - Growth is 500, in multiples of 100", StartJobsTest.shownMessage());
        nse.binding.layoutContent.etAmount.setText("1000");
        nse.binding.layoutContent.btnProceed.performClick();
        Intent pay = AppRun.nextScreen(nse, 15_000);
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("raw_data").matches(".*/pay/9\\d{5}"));
        // J34 of the start part: the payment page loads its URL; the gateway's Pay link ends on the web app's
        // dashboard (OrderHandlers.payPage), which closes the page and opens the client's home
        PaymentActivity page = (PaymentActivity) StartJobsTest.open(pay);
        ShadowWebView web = Shadows.shadowOf(page.webView);
        assertEquals(pay.getStringExtra("raw_data"), web.getLastLoadedUrl());
        String paid = pay.getStringExtra("raw_data").replaceAll("/pay/.*", "/app/#/client/dashboard");
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, paid);
        web.getWebViewClient().onPageFinished(page.webView, paid);
        assertEquals(ClientActivity.class.getName(), AppRun.nextScreen(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
        nse.binding.layoutContent.btnProceed.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        Intent again = AppRun.nextScreen(nse, 15_000);
        assertTrue(again.getStringExtra("raw_data").matches(".*/pay/9\\d{5}") && !again.getStringExtra("raw_data").equals(pay.getStringExtra("raw_data")));
        ApiDataDao log = ApiDataBase.getInstance(nse).apiDataDao();
        AppRun.await(() -> { try {
            return Executors.newSingleThreadExecutor().submit(log::getAll).get().stream()
                    .anyMatch(e -> ApiUrls.PURCHASE.equals(((AnalyticsEvent) e).apiEndPoint));
        } catch (Exception e) { throw new AssertionError(e); } });
    }

    // Jobs 9, 11, 14 for a SIP: the frequency offers the scheme's SIP days, the start date is the first allowed one;
    // without a start date or a mandate the form says so; with both the SIP is placed on the mandate, checked
    // against the scheme's SIP minimum and days
    @Test
    public void aSipNeedsAStartDateAndAMandate() throws Exception {
        NseTransactionActivity nse = nseWithScheme(app);
        nse.binding.layoutContent.cbApplicant1.setChecked(true);
        AppRun.await(() -> nse.extraParams.has("sip") && nse.mandateAdapter.getItemCount() > 0
                && nse.binding.content.gOptionLayout.getVisibility() == View.VISIBLE);
        nse.binding.content.tvSip.performClick();
        nse.binding.content.gOptionLayout.performClick();
        nse.binding.layoutContent.etAmount.setText("300");
        pick(nse.binding.layoutContent.acFolio, 0);
        pick(nse.binding.layoutContent.acAccount, 0);
        assertEquals(6, nse.availableDates.size());
        View validate = nse.binding.layoutContent.tvCancel;
        validate.performClick();
        assertEquals(nse.getString(R.string.select_sip_start_date), ShadowToast.getTextOfLatestToast());

        nse.binding.layoutContent.llSelectStartDate.performClick();
        AppRun.await(() -> nse.getSupportFragmentManager().findFragmentByTag("DatePickerDialog") != null);
        ((androidx.fragment.app.DialogFragment) nse.getSupportFragmentManager().findFragmentByTag("DatePickerDialog"))
                .getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertTrue(nse.availableDates.contains(String.valueOf(Integer.parseInt(nse.startDate.split("-")[2]))));
        validate.performClick();
        assertEquals(nse.getString(R.string.purchase_mandate_selection), ShadowToast.getTextOfLatestToast());

        tapRow(nse.binding.layoutContent.rvMandates, 0);
        validate.performClick();
        assertEquals("Minimum amount for Sunrise Bluechip Fund - Growth is 500, in multiples of 100", StartJobsTest.shownMessage());
        nse.binding.layoutContent.etAmount.setText("500");
        validate.performClick();
        Intent status = AppRun.nextScreen(nse, 15_000);
        assertEquals(lorvabex.common.allorderstatus.OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        assertTrue(status.getStringExtra("resultObject").matches(".*\"orderNo\":\"9\\d{5}\".*"));
    }

    // Job 12 with the other modes, and 14, 15: UPI paid now opens the payment page; RTGS already paid is refused without
    // its UTR and date (no bank ticked sends none); RTGS paid later and a cheque (its
    // number, date and deposit at the CMS branch) give the order's status; the server holds each order's mode; My Orders'
    // Pending filter lists them
    @Test
    public void upiRtgsAndChequeOrdersAreSubmitted() throws Exception {
        NseTransactionActivity nse = nseWithScheme(app);
        nse.binding.layoutContent.cbApplicant1.setChecked(true);
        AppRun.await(() -> !nse.fundList.isEmpty() && nse.binding.content.gOptionLayout.getVisibility() == View.VISIBLE);
        nse.binding.content.gOptionLayout.performClick();
        nse.binding.layoutContent.etAmount.setText("1000");
        pick(nse.binding.layoutContent.acFolio, 1);
        nse.binding.layoutContent.tvCancel.performClick();
        nse.binding.layoutContent.rbUpi.performClick();
        nse.binding.purchaseLayout.rbPayNow.performClick();
        tapRow(nse.binding.layoutContent.rvBanks, 0);
        nse.binding.layoutContent.btnProceed.performClick();
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), AppRun.nextScreen(nse, 15_000).getComponent().getClassName());

        nse.binding.layoutContent.etAmount.setText("1100");
        nse.binding.layoutContent.rbRtgs.performClick();
        nse.binding.paymentLayout.rbAlreadyPaid.performClick(); // already paid, with no bank ticked: no UTR is sent
        nse.binding.layoutContent.etUtr.setText("UTR123456");
        nse.binding.layoutContent.etTransferDate.setText(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()));
        nse.binding.layoutContent.btnProceed.performClick();
        assertEquals("Please give the UTR number and the transfer date of the RTGS/NEFT payment", StartJobsTest.shownMessage());
        nse.binding.paymentLayout.rbPayLater.performClick();
        tapRow(nse.binding.layoutContent.rvBanks, 0);
        nse.binding.layoutContent.btnProceed.performClick();
        String status = lorvabex.common.allorderstatus.OrderStatusActivity.class.getName();
        assertEquals(status, AppRun.nextScreen(nse, 15_000).getComponent().getClassName());

        nse.binding.layoutContent.etAmount.setText("1200");
        nse.binding.layoutContent.rbCheque.performClick();
        nse.binding.layoutContent.etChequeNo.setText("123456");
        nse.binding.layoutContent.etChequeDate.setText(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()));
        android.widget.Spinner deposit = nse.findViewById(R.id.spChequeDepositMode);
        deposit.setSelection(1, false); // as a pick does: heard once the spinner is laid out again
        AppRun.await(() -> "CMS".equals(nse.productType));
        tapRow(nse.binding.layoutContent.rvBanks, 0);
        nse.binding.layoutContent.btnProceed.performClick();
        assertEquals(status, AppRun.nextScreen(nse, 15_000).getComponent().getClassName());
        StringBuilder kept = new StringBuilder();
        JsonArray orders = app.server.getStore().list("orders");
        for (int i = orders.size() - 3; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject(), pay = order.getAsJsonObject("paymentDetails");
            kept.append(order.get("paymentMode").getAsString()).append(' ').append(pay.has("chequeDepositMode") ? pay.get("chequeDepositMode")
                    : pay.has("isAlreadyPaid") ? pay.get("isAlreadyPaid") : pay.get("immediatePayment")).append(';');
        }
        assertEquals("upi true;rtgs/neft false;cheque \"CMS\";", kept.toString());
        home.openScreen(98, null); // My Orders: the Pending filter lists them, with the seed's started order
        AppRun.await(() -> home.findViewById(R.id.olFilterSpinner) != null);
        ((android.widget.Spinner) home.findViewById(R.id.olFilterSpinner)).setSelection(3);
        RecyclerView list = home.findViewById(R.id.olOrderList);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    // A broker's NSE ARNs (GET_ARN_LIST_NSE), as the transfer of holdings asks for them: two, so its ARN row shows
    @Test
    public void theBrokersNseArnsAreListed() throws Exception {
        Activity broker = StartJobsTest.signIn("demobroker", "Broker@123");
        TransferHoldingActivity screen = (TransferHoldingActivity) StartJobsTest.open(new Intent(broker,
                TransferHoldingActivity.class).putExtra("exchange", "1"));
        AppRun.await(() -> screen.arnDataList.size() == 2);
        assertEquals(View.VISIBLE, screen.binding.arnLayout.getVisibility());
        assertEquals("ARN-100102", screen.binding.actArn.getAdapter().getItem(1));
    }

    // Job 36's paging: the server gives the fund's schemes 20 a page; scrolled to its end, the search adds the next
    @Test
    public void theSearchAddsTheNextPageOnScroll() throws Exception {
        for (int i = 0; i < 20; i++) {
            JsonObject scheme = new JsonObject();
            scheme.addProperty("schid", "19" + i);
            scheme.addProperty("schemeName", "Sunrise Plan " + i);
            scheme.addProperty("fundName", "Sunrise Mutual Fund");
            app.server.getStore().list("schemes").add(scheme);
        }
        NseTransactionActivity nse = openNse(app);
        nse.binding.layoutContent.ivEditScheme.performClick();
        search(nse, "fund", "sunrise");
        SearchFundsActivity schemes = (SearchFundsActivity) StartJobsTest.open(AppRun.nextScreen(nse));
        AppRun.await(() -> schemes.schemeAdapter.getItemCount() == 20);
        RecyclerView list = schemes.binding.rvScheme;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 100_000);
        AppRun.await(() -> schemes.schemeAdapter.getItemCount() == 22);
    }

    // Job 15 and the status screen: an RTGS order paid later gives its status, whose Pay now opens the order's
    // payment page once
    @Test
    public void payNowOnTheOrderStatusOpensOnePaymentPage() throws Exception {
        NseTransactionActivity nse = nseWithScheme(app);
        nse.binding.layoutContent.cbApplicant1.setChecked(true);
        AppRun.await(() -> !nse.fundList.isEmpty() && nse.binding.content.gOptionLayout.getVisibility() == View.VISIBLE);
        nse.binding.content.gOptionLayout.performClick();
        nse.binding.layoutContent.etAmount.setText("1100");
        pick(nse.binding.layoutContent.acFolio, 1);
        nse.binding.layoutContent.tvCancel.performClick();
        nse.binding.layoutContent.rbRtgs.performClick();
        nse.binding.paymentLayout.rbPayLater.performClick();
        tapRow(nse.binding.layoutContent.rvBanks, 0);
        nse.binding.layoutContent.btnProceed.performClick();
        Activity status = StartJobsTest.open(AppRun.nextScreen(nse, 15_000));
        status.findViewById(R.id.btnPayNow).performClick();
        assertEquals(PaymentActivity.class.getName(), Shadows.shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, Shadows.shadowOf(status).getNextStartedActivity());
    }
}
