package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import start.AppRun;
import start.StartJobsTest;

/** BSE new purchase and SIP (jobs 17 to 28), from a client's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BsePurchaseTest {
    @Rule public AppRun app = new AppRun();

    /** Ravi's BSE form, opened from the home's invest button (the broker on BSE) and the profile list with his UCC. */
    static BseTransactionActivity openBse(AppRun app) throws Exception {
        return openBse(app, false);
    }

    static BseTransactionActivity openBse(AppRun app, boolean asBroker) throws Exception {
        BseProfileActivity profiles = (BseProfileActivity) NsePurchaseTest.invest(app, "2", asBroker);
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() > 0);
        NsePurchaseTest.tapRow(profiles.binding.rvOnBoardBseProfile, 0);
        return (BseTransactionActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
    }

    /** The BSE purchase form with the Riverstone Flexi Cap scheme searched and picked. */
    static BseTransactionActivity flexiCapPicked(AppRun app) throws Exception {
        BseTransactionActivity bse = openBse(app);
        bse.binding.llFundView.performClick();
        NsePurchaseTest.search(bse, "fund", "riverstone");
        NsePurchaseTest.search(bse, "scheme", "flexi");
        return bse;
    }

    // Jobs 17, 21, 25, 27: the SIP tab; the scheme's SIP dates per frequency fill the frequency list; the SIP is stored
    // with its ticked mandate and the start date picked
    @Test
    public void theSipTabOffersTheSchemesSipFrequencies() throws Exception {
        BseTransactionActivity bse = openBse(app);
        bse.binding.tabLayout.getTabAt(1).select();
        assertEquals("SIP", bse.subType);
        assertEquals(android.view.View.VISIBLE, bse.binding.layoutSipExtras.getVisibility());
        bse.binding.llFundView.performClick();
        NsePurchaseTest.search(bse, "fund", "sunrise");
        NsePurchaseTest.search(bse, "scheme", "bluechip");
        AppRun.await(() -> bse.binding.spinnerFrequency.getAdapter() != null && bse.mandateList.size() == 1);
        assertEquals(2, bse.binding.spinnerFrequency.getAdapter().getCount());
        assertEquals(6, bse.responseJson.getJSONArray("monthly").length());
        // job 24: a dividend payout offers the scheme's payout frequencies to pick from, by name
        AppRun.await(() -> bse.binding.tvGrowth.getVisibility() == android.view.View.VISIBLE);
        Object growthDates = bse.responseJson;
        bse.binding.tvDividend.performClick();
        AppRun.await(() -> bse.binding.spinnerScheme.getAdapter() != null && bse.binding.spinnerScheme.getAdapter().getCount() == 2
                && bse.responseJson != growthDates);
        assertEquals(java.util.List.of("Monthly", "Quarterly"), java.util.List.of(bse.binding.spinnerScheme.getItemAtPosition(0),
                bse.binding.spinnerScheme.getItemAtPosition(1)));
        // the SIP on its ticked mandate, from the start day picked in the calendar
        Object dates = bse.responseJson;
        bse.binding.tvGrowth.performClick(); // the type's scheme: its mandates and SIP dates again
        AppRun.await(() -> bse.responseJson != dates);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the frequency's pick
        bse.binding.etAmount.setText("1000");
        NsePurchaseTest.tapRow(bse.findViewById(R.id.rvMandateList), 0);
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(2).withDayOfMonth(5);
        bse.binding.etStartDate.performClick();
        AppRun.await(() -> bse.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                bse.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        bse.binding.tvPaymentMode.performClick();
        assertEquals(BseOrderStatusActivity.class.getName(), AppRun.nextScreen(bse, 15_000).getComponent().getClassName());
        com.google.gson.JsonArray orders = app.server.getStore().list("orders");
        com.google.gson.JsonObject sip = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("BM7001 " + start, sip.get("mandateId").getAsString() + " " + sip.get("startDate").getAsString());
    }

    // Jobs 19 to 24, 26 to 28: the UCC, fund and scheme; folios, mandates, types, SIP dates; the empty form's
    // messages; an amount under the scheme's minimum refused by the server, then the order stored in a new folio
    @Test
    public void schemePickLoadsTheFormAndTheOrderIsChecked() throws Exception {
        BseTransactionActivity bse = openBse(app);
        bse.binding.tvPaymentMode.performClick();
        assertEquals(bse.getString(R.string.new_purchase_text_select_scheme), ShadowToast.getTextOfLatestToast());

        bse.binding.llFundView.performClick();
        NsePurchaseTest.search(bse, "fund", "riverstone");
        NsePurchaseTest.search(bse, "scheme", "flexi");
        assertEquals("1003", bse.schemeId);
        AppRun.await(() -> bse.folioList.size() == 1 && bse.mandateList.size() == 1 && bse.responseJson.has("monthly")
                && bse.binding.tvGrowth.getVisibility() == android.view.View.VISIBLE);
        assertEquals("RIV/778899", bse.folioList.get(0).optString("folioNo"));
        bse.binding.tvCreateMandate.performClick();
        assertEquals(lorvabex.client.fragments.mandate.BseMandateFormActivity.class.getName(),
                AppRun.nextScreen(bse).getComponent().getClassName());
        bse.binding.tvPaymentMode.performClick();
        assertEquals(bse.getString(R.string.new_purchase_text_select_scheme_type), ShadowToast.getTextOfLatestToast());
        bse.binding.tvGrowth.performClick();
        AppRun.await(() -> "G".equals(bse.investmentType));
        bse.binding.tvPaymentMode.performClick();
        assertEquals(bse.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());

        bse.binding.etAmount.setText("500");
        bse.binding.tvPaymentMode.performClick();
        assertEquals("Minimum amount for Riverstone Flexi Cap Fund - Growth is 1000, in multiples of 1",
                StartJobsTest.shownMessage());
        bse.binding.etAmount.setText("1500");
        bse.binding.spinnerFolio.setSelection(0); // New Folio
        bse.binding.tvPaymentMode.performClick();
        Intent result = AppRun.nextScreen(bse, 15_000);
        assertEquals(lorvabex.common.allorderstatus.BseOrderStatusActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("resultObject").matches(".*\"orderNo\":\"9\\d{5}\".*"));
    }

    // Jobs 22, 24: a growth-only scheme offers no dividend type (the layout shows all three until the types are read)
    @Test
    public void aGrowthOnlySchemeOffersNoDividendType() throws Exception {
        BseTransactionActivity bse = flexiCapPicked(app);
        AppRun.await(() -> bse.schemeArray.length() == 1 && bse.binding.investmentTypeProgress.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, bse.binding.tvGrowth.getVisibility());
        assertEquals(android.view.View.GONE, bse.binding.tvDividend.getVisibility());
        assertEquals(android.view.View.GONE, bse.binding.tvDividendReinvest.getVisibility());
    }

    // Job 18: the broker opens his client's BSE form from the client's home; the ARN list holds his BSE ARNs, and the
    // order that the server stores carries the ARN picked
    @Test
    public void aBrokersOrderCarriesTheArnPicked() throws Exception {
        BseTransactionActivity bse = openBse(app, true);
        AppRun.await(() -> bse.binding.spinnerArn.getAdapter() != null);
        assertEquals(java.util.List.of("Select ARN", "ARN-100101", "ARN-100102"), java.util.List.of(bse.binding.spinnerArn.getItemAtPosition(0),
                bse.binding.spinnerArn.getItemAtPosition(1), bse.binding.spinnerArn.getItemAtPosition(2)));
        bse.binding.spinnerArn.setSelection(2, false); // laid out at once: the listener gets the row picked
        bse.binding.llFundView.performClick();
        NsePurchaseTest.search(bse, "fund", "riverstone");
        NsePurchaseTest.search(bse, "scheme", "flexi");
        AppRun.await(() -> bse.binding.tvGrowth.getVisibility() == android.view.View.VISIBLE);
        bse.binding.tvGrowth.performClick();
        AppRun.await(() -> "G".equals(bse.investmentType));
        bse.binding.etAmount.setText("1500");
        bse.binding.tvPaymentMode.performClick();
        AppRun.nextScreen(bse, 15_000);
        com.google.gson.JsonArray orders = app.server.getStore().list("orders");
        assertEquals("22", orders.get(orders.size() - 1).getAsJsonObject().get("arnid").getAsString());
    }

    // Job 68: the order's holder is to authenticate it; Proceed opens the exchange's link for this order and holder
    @Test
    public void proceedOpensTheHoldersAuthenticationLink() throws Exception {
        BseTransactionActivity bse = flexiCapPicked(app);
        AppRun.await(() -> bse.folioList.size() == 1 && bse.mandateList.size() == 1 && bse.responseJson.has("monthly")
                && bse.binding.tvGrowth.getVisibility() == android.view.View.VISIBLE);
        bse.binding.tvGrowth.performClick();
        AppRun.await(() -> "G".equals(bse.investmentType));
        bse.binding.etAmount.setText("1500");
        bse.binding.tvPaymentMode.performClick();
        BseOrderStatusActivity status = (BseOrderStatusActivity) StartJobsTest.open(AppRun.nextScreen(bse, 15_000));
        AppRun.await(() -> AppRun.texts(status).containsAll(java.util.List.of("Ravi Kumar", "Waiting for authentication")));
        status.binding.btnProceed.performClick();
        Intent page = AppRun.nextScreen(status);
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("auth", page.getStringExtra("type"));
        assertTrue(page.getStringExtra("raw_data").contains("/bse-auth/" + status.result.getString("orderNo") + "/1'"));
        // the payment page shows the raw link that it is handed (J34 of the start part)
        lorvabex.activity.PaymentActivity auth = (lorvabex.activity.PaymentActivity) StartJobsTest.open(page);
        assertEquals(page.getStringExtra("raw_data"), org.robolectric.Shadows.shadowOf(auth.webView).getLastLoadDataWithBaseURL().data);
        // the holder opens the exchange's page (a stand-in in PurchaseHandlers); the screen's poll then shows it
        new java.net.URL(page.getStringExtra("raw_data").replaceAll(".*href='([^']*)'.*", "$1")).openStream().close();
        AppRun.await(() -> AppRun.texts(status).contains("Authenticated"));
    }
}
