package orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import app.databinding.TermDepositBinding;
import app.sip.MySipFragment;
import app.transactions.AddFdTransactionFragment;
import lorvabex.client.activity.ClientActivity;
import start.AppRun;
import start.StartJobsTest;

/** Orders, SIP schedules and the other transaction jobs (area 04, jobs 37-78), from sign-in on. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {
    @Rule public AppRun app = new AppRun();

    /** The first fragment shown in the activity, at any depth, that the test accepts. */
    static Fragment find(FragmentManager manager, Predicate<Fragment> test) {
        for (Fragment f : manager.getFragments()) {
            if (test.test(f)) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), test) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The activity's view of that id, once it is shown. */
    static <T extends View> T view(android.app.Activity screen, int id) {
        AppRun.await(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** Picks item index of the field's drop-down, as a tap on it does. */
    static void pick(android.widget.AutoCompleteTextView field, int index) {
        field.showDropDown();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        field.setListSelection(index);
        field.performCompletion();
    }

    /** Taps row index of the list (view id) once it has that many rows. */
    static void tapRow(View root, int listId, int index, int clickId) {
        RecyclerView list = root.findViewById(listId);
        AppRun.await(() -> list.getChildCount() > index);
        View row = list.getChildAt(index);
        (clickId == 0 ? row : row.findViewById(clickId)).performClick();
    }

    /** Taps the date row, picks that day in the picker that it opens and taps OK. */
    static void pickDate(android.app.Activity screen, int rowId, java.time.LocalDate date) {
        screen.findViewById(rowId).performClick();
        Predicate<Fragment> picker = f -> f instanceof com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
        AppRun.await(() -> find(((ClientActivity) screen).getSupportFragmentManager(), picker) != null);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                find(((ClientActivity) screen).getSupportFragmentManager(), picker);
        dialog.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppRun.await(() -> find(((ClientActivity) screen).getSupportFragmentManager(), picker) == null);
    }

    /** Opens screen code for the Sunrise Bluechip holding of folio SUN/123456 (290.081 units at 53.62). */
    static void openHolding(ClientActivity home, int code, String transactionType) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("oldObject", "{\"schemeName\":\"Sunrise Bluechip Fund - Growth\",\"schid\":\"1001\",\"schemeGroupId\":\"501\",\"fundid\":\"3\",\"folioNo\":\"SUN/123456\","
                + "\"folioid\":\"SUN/123456\",\"iinNo\":\"IIN7001\",\"applicant_name\":\"Ravi Kumar\",\"purchaseValue\":\"15000\",\"currentValue\":\"15554.14\"}");
        args.putString("tranJsonObject", "{\"investmentType\":\"G\"}");
        args.putString("transactionType", transactionType);
        home.openScreen(code, args);
    }

    /** Taps the screen's edit view, picks row index of the change-scheme dialog that it opens and submits it. */
    static void changeScheme(ClientActivity home, int editId, int index) {
        view(home, editId).performClick();
        android.app.Dialog[] dialog = new android.app.Dialog[1];
        AppRun.await(() -> (dialog[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.scheme) != null);
        Spinner scheme = dialog[0].findViewById(R.id.scheme);
        scheme.setSelection(index, false); // picked as a tap does: the listener hears of it once the spinner is laid out
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog[0].findViewById(R.id.submit_btn).performClick();
    }

    /** Ravi's home, where the broker's app config lists the client menu's My Orders and My SIP (AppUtils.getMenuItems): taps title. */
    static ClientActivity menu(AppRun app, String title) throws Exception {
        app.server.getStore().list("brokers").get(0).getAsJsonObject().getAsJsonObject("appConfig").add("SectionList", com.google.gson.JsonParser.parseString(
                "[{'SectionName':'Orders','Title':'Orders','ViewType':'Card','Priority':'1','SectionChildList':["
                + "{'ChildCode':'myorder','ChildTitle':'My Orders'},{'ChildCode':'feature1005','ChildTitle':'My SIP'}]}]"));
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        AppRun.tap(home, title);
        return home;
    }

    /** Once the order's status screen (of the given class) opens: the order that the server stored last. */
    private com.google.gson.JsonObject storedOrder(ClientActivity home, Class<?> status) throws Exception {
        assertEquals(status.getName(), AppRun.nextScreen(home, 15_000).getComponent().getClassName());
        com.google.gson.JsonArray orders = app.server.getStore().list("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The scheme name and amount of the first row of My Orders. */
    static String firstOrder(ClientActivity home) {
        home.openScreen(98, null);
        RecyclerView list = view(home, R.id.olOrderList);
        AppRun.await(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > 2);
        View row = list.getChildAt(0);
        return ((TextView) row.findViewById(R.id.tvSchemeName)).getText() + " " + ((TextView) row.findViewById(R.id.tvAmount)).getText();
    }

    // J69, J71, J72, J74: My SIP opens on the schedule tab, last month's SIP instalments by applicant; the
    // applicant's row opens the schedule of each SIP
    @Test
    public void mySipScheduleByApplicantOpensItsSipDetails() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        openSchedule(home, "Sunrise Bluechip Fund - Growth");
        assertTrue(AppRun.texts(home).contains("₹7,000"));
        ((RecyclerView) view(home, R.id.recycleView)).scrollToPosition(2);
        AppRun.await(() -> AppRun.texts(home).contains("Riverstone Flexi Cap Fund - Growth"));
    }

    // J70, J74, J75: My SIP, from the home's menu; the transaction tab lists the running SIPs with four months of instalments; a row opens
    // its schemes; back on My SIP, its header button goes back home
    @Test
    public void runningSipsOpenTheirTransactionHistory() throws Exception {
        ClientActivity home = menu(app, "My SIP");
        TabLayout tabs = view(home, R.id.tabLayout);
        AppRun.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        MySipFragment[] list = new MySipFragment[1];
        AppRun.await(() -> (list[0] = (MySipFragment) find(home.getSupportFragmentManager(), f -> f instanceof MySipFragment
                && "transaction".equals(f.requireArguments().getString("screen")) && "SIP".equals(f.requireArguments().getString("type")))) != null);
        tapRow(list[0].requireView(), R.id.recyclerView, 0, R.id.rowLayout);
        AppRun.await(() -> AppRun.texts(home).contains("Sunrise Bluechip Fund - Growth (Folio SUN/123456)"));
        assertTrue(AppRun.texts(home).contains("Riverstone Flexi Cap Fund - Growth (Folio RIV/778899)"));
        home.onBackPressed();
        view(home, R.id.headerButton).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof lorvabex.client.home.HomeFragment2);
    }

    // J63, J64, J66: My Orders, from the home's menu, lists the investor's stored orders, newest first; refreshing a started order
    // shows the payment that the server has since recorded, kept when the row is drawn again; the status filter asks for that status only
    @Test
    public void myOrdersListsStoredOrdersAndFiltersByStatus() throws Exception {
        ClientActivity home = menu(app, "My Orders");
        RecyclerView list = view(home, R.id.olOrderList);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        View started = list.getChildAt(0);
        assertEquals("Riverstone Flexi Cap Fund - Growth", ((TextView) started.findViewById(R.id.tvSchemeName)).getText().toString());
        assertEquals("Started", ((TextView) started.findViewById(R.id.tvStatus)).getText().toString());
        started.findViewById(R.id.refreshLayout).performClick();
        AppRun.await(() -> "Payment received".contentEquals(((TextView) started.findViewById(R.id.tvRemarks)).getText()));
        assertEquals(home.getString(R.string.txt_success), ((TextView) started.findViewById(R.id.tvStatus)).getText().toString());
        list.getAdapter().notifyItemChanged(0); // drawn again, as a scroll does: the refreshed remark stays
        AppRun.await(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && "Payment received".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tvRemarks)).getText()));
        ((Spinner) home.findViewById(R.id.olFilterSpinner)).setSelection(3);
        AppRun.await(() -> home.findViewById(R.id.olEmptyView).getVisibility() == View.VISIBLE);
        ((Spinner) home.findViewById(R.id.olFilterSpinner)).setSelection(1);
        AppRun.await(() -> list.getAdapter().getItemCount() == 2);
        ((Spinner) home.findViewById(R.id.olFilterSpinner)).setSelection(2);
        AppRun.await(() -> home.findViewById(R.id.olEmptyView).getVisibility() == View.VISIBLE);
    }

    // J37, J39, J40, J61, J65: a purchase into a folio; an empty amount and one below the scheme's minimum are
    // refused with their messages; the same order again on the day is confirmed on the "order already exists" alert;
    // the stored order opens its status screen, is listed first in My Orders,
    // and its pay button opens its payment page
    @Test
    public void additionalPurchaseIsStoredAndListedInMyOrders() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("oldObject", "{\"schemeName\":\"Sunrise Bluechip Fund - Growth\",\"schid\":\"1001\",\"fundid\":\"1\","
                + "\"folioNo\":\"SUN/123456\",\"canNumber\":\"CAN7001\",\"mfuid\":\"M7001\",\"applicant_name\":\"Ravi Kumar\"}");
        args.putString("tranJsonObject", "{\"investmentType\":\"G\"}");
        home.openScreen(99, args);
        view(home, R.id.transact_btn).performClick();
        assertEquals(home.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.amount)).setText("300");
        ((RadioButton) home.findViewById(R.id.radio2)).setChecked(true);
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals("Minimum amount for Sunrise Bluechip Fund - Growth is 500", StartJobsTest.shownMessage());
        ((EditText) home.findViewById(R.id.amount)).setText("2500");
        home.findViewById(R.id.transact_btn).performClick();
        android.content.Intent status = AppRun.nextScreen(home, 15_000);
        assertEquals(lorvabex.common.allorderstatus.OrderStatusActivity.class.getName(), status.getComponent().getClassName());
        home.findViewById(R.id.transact_btn).performClick(); // the same order again today: Continue on the alert sends it with the flag
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        android.app.Dialog exists = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.alert_dialog_order_exist_header_txt), ((TextView) exists.findViewById(R.id.tvAlertTitle)).getText().toString());
        exists.findViewById(R.id.btDone).performClick();
        status = AppRun.nextScreen(home, 15_000);
        String orderNo = new org.json.JSONObject(status.getStringExtra("resultObject")).getString("orderNo");
        com.google.gson.JsonArray orders = app.server.getStore().list("orders");
        assertEquals(orderNo + " N", orders.get(orders.size() - 1).getAsJsonObject().get("orderNo").getAsString() + " "
                + orders.get(orders.size() - 1).getAsJsonObject().get("ignoreDuplicate").getAsString());
        home.openScreen(98, null);
        RecyclerView list = view(home, R.id.olOrderList);
        AppRun.await(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > 2);
        assertEquals(orderNo, ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderNumber)).getText().toString());
        assertEquals("Sunrise Bluechip Fund - Growth", ((TextView) list.getChildAt(0).findViewById(R.id.tvSchemeName)).getText().toString());
        list.getChildAt(0).findViewById(R.id.payNowLayout).performClick();
        android.content.Intent pay = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("raw_data").endsWith("/pay/" + orderNo));
    }

    /** Ravi's home with its screen screen (94 bonds and shares, 95 fixed deposits) opened for a new entry. */
    private static ClientActivity newEntry(int screen) throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("forCreate", true);
        home.openScreen(screen, args);
        return home;
    }

    // J76, J77: a client adds a fixed deposit: its own name and the broker's ARN come filled in, the issuer
    // is searched by name; an incomplete form marks its required fields; the server stores the deposit
    @Test
    public void addFixedDepositSearchesTheIssuerAndIsStored() throws Exception {
        ClientActivity home = newEntry(95);
        view(home, R.id.btnSubmit);
        AddFdTransactionFragment fd = (AddFdTransactionFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TermDepositBinding b = fd.getBinding();
        AppRun.await(() -> b.acSelectInvestor.getText().toString().equals("Ravi Kumar") && b.acArn.getAdapter() != null);
        pick(b.acArn, 1);
        b.btnSubmit.performClick();
        assertEquals("Required*", String.valueOf(b.tilFdIssuer.getError()));
        assertEquals("Required*", String.valueOf(b.tilAmount.getError()));
        b.acFdIssuer.requestFocus();
        b.acFdIssuer.setText("northwind");
        AppRun.await(() -> fd.getIssuerAdapter().getCount() == 1);
        pick(b.acFdIssuer, 0);
        b.etPeriodMonths.setText("12");
        b.etInterestRate.setText("7.5");
        b.acFdType.setText("Yearly Compounding");
        b.etAmount.setText("50000");
        b.btnSubmit.performClick();
        AppRun.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Fixed deposit FD\\d+ of Northwind Housing Fixed Deposit added"));
    }

    // J78: a share / bond transaction searches the scrip by name; without a picked scrip the form says so;
    // the server stores the transaction
    @Test
    public void shareTransactionSearchesTheScrip() throws Exception {
        ClientActivity home = newEntry(94);
        view(home, R.id.mbAddTransaction).performClick();
        assertEquals("*Please select a valid scrip", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                home.findViewById(R.id.tilScrip)).getError()));
        android.widget.AutoCompleteTextView scrip = home.findViewById(R.id.acScrip);
        scrip.requestFocus();
        scrip.setText("indus");
        AppRun.await(() -> scrip.getAdapter() != null && scrip.getAdapter().getCount() == 2);
        pick(scrip, 1);
        assertEquals("Indus Infra 8.5% Bond 2030", scrip.getText().toString());
        ((EditText) home.findViewById(R.id.acTransactionDate)).setText("16 Dec 2026");
        ((EditText) home.findViewById(R.id.etPrice)).setText("1020");
        ((EditText) home.findViewById(R.id.etUnit)).setText("10");
        home.findViewById(R.id.mbAddTransaction).performClick();
        AppRun.await(() -> "Purchase of 10 units of Indus Infra 8.5% Bond 2030 added".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    // J78: a row tapped in the scrip drop-down that more typing narrows is the scrip picked
    @Test
    public void scripTappedInTheNarrowedDropDownIsPicked() throws Exception {
        ClientActivity home = newEntry(94);
        android.widget.AutoCompleteTextView scrip = view(home, R.id.acScrip);
        app.transactions.BondShareFragment form = (app.transactions.BondShareFragment)
                find(home.getSupportFragmentManager(), f -> f instanceof app.transactions.BondShareFragment);
        scrip.requestFocus();
        scrip.setText("in"); // Indus Infra Ltd, Coastal Power Ltd (by its ISIN) and the bond
        AppRun.await(() -> form.scrips.size() == 3 && scrip.getAdapter() != null && scrip.getAdapter().getCount() == 3);
        scrip.setText("ind"); // the drop-down narrows to the two Indus rows before the new search answers
        AppRun.await(() -> scrip.getAdapter().getCount() == 2);
        pick(scrip, 1);
        assertEquals("B601", form.selectedScrip.optString("schid"));
    }

    // J51, J52, J54, J55: an SWP from a holding shows the folio's units and value and the scheme's SWP
    // frequencies; an empty amount and one above the folio's balance are refused with their messages; the
    // stored SWP opens its status screen and is listed first in My Orders, with nothing to pay; the same SWP again on the day
    // is confirmed on the "order already exists" alert
    @Test
    public void swpFromAHoldingIsRefusedAboveTheBalanceAndStored() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        openHolding(home, 100, "SWP");
        TextView units = view(home, R.id.tvLongTermUnits);
        AppRun.await(() -> "290.0810".contentEquals(units.getText()));
        assertEquals("₹15,554.14", ((TextView) home.findViewById(R.id.tvLongTermAmount)).getText().toString());
        Spinner frequency = home.findViewById(R.id.spinnerFrequency);
        AppRun.await(() -> frequency.getAdapter() != null && frequency.getAdapter().getCount() == 2);
        assertEquals("Monthly", frequency.getSelectedItem());
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals(home.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(2).withDayOfMonth(15);
        pickDate(home, R.id.llStartDate, start);
        pickDate(home, R.id.llEndDate, start.plusYears(1));
        assertEquals(start.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")), ((TextView) home.findViewById(R.id.tvStartDate)).getText().toString());
        ((EditText) home.findViewById(R.id.etAmount)).setText("20000");
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals("Amount exceeds the folio balance of 15554.14", StartJobsTest.shownMessage());
        ((EditText) home.findViewById(R.id.etAmount)).setText("1500");
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals(lorvabex.common.allorderstatus.OrderStatusActivity.class.getName(), AppRun.nextScreen(home, 15_000).getComponent().getClassName());
        home.findViewById(R.id.transact_btn).performClick(); // the same SWP again today: Continue on the alert sends it with the flag
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        assertEquals("N", storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).get("ignoreDuplicate").getAsString());
        assertTrue(firstOrder(home).startsWith("Sunrise Bluechip Fund - Growth "));
        assertEquals(View.GONE, ((RecyclerView) home.findViewById(R.id.olOrderList)).getChildAt(0).findViewById(R.id.payNowLayout).getVisibility());
    }

    // J42-J49: an STP from a holding shows the folio's units and value, keeps the scheme's transfer
    // frequencies and days, and shows the source type row when the scheme takes STPs out of its dividend type too, whose
    // options (api/v1/transact/schemes) are listed when it is ticked and which the stored STP carries; the target is
    // refused unpicked; the fund's target scheme, its type and its transfer dates are picked; an amount
    // above the folio's balance is refused; the stored STP opens its status screen and is listed in My Orders; the same
    // STP again on the day is confirmed on the "order already exists" alert; one out of the growth type carries that type
    @Test
    public void stpFromAHoldingToATargetSchemeIsStored() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        openHolding(home, 101, "STP");
        TextView units = view(home, R.id.tvLongTermUnits);
        AppRun.await(() -> "290.0810".contentEquals(units.getText()));
        assertEquals("₹15,554.14", ((TextView) home.findViewById(R.id.tvLongTermAmount)).getText().toString());
        AppRun.await(() -> home.findViewById(R.id.llSourceSchemeType).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rbGrowth).getVisibility());
        app.callbacks.AdditionalStpFragment stp = (app.callbacks.AdditionalStpFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> stp.folioList.size() == 3);
        assertEquals(java.util.Arrays.asList("Monthly", "Quarterly"), stp.schemeCodes);
        assertEquals(java.util.Arrays.asList("05", "15", "25"), stp.folioList);
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals(home.getString(R.string.txt_please_select_source_scheme_type), ShadowToast.getTextOfLatestToast());
        ((RadioButton) home.findViewById(R.id.rbDividendPayout)).setChecked(true); // the scheme's dividend payout options
        Spinner option = home.findViewById(R.id.spinnerScheme);
        AppRun.await(() -> option.getAdapter() != null && option.getAdapter().getCount() == 1);
        assertEquals("Monthly 1001", option.getAdapter().getItem(0) + " " + stp.schemeIds.get(0));
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals(home.getString(R.string.txt_please_select_target_scheme), ShadowToast.getTextOfLatestToast());
        Spinner target = home.findViewById(R.id.spinnerTargetScheme);
        AppRun.await(() -> target.getAdapter() != null && target.getAdapter().getCount() == 2);
        assertEquals("Sunrise Liquid Fund - Growth", target.getAdapter().getItem(1));
        target.setSelection(1);
        RadioButton growth = home.findViewById(R.id.radioSchemeType1);
        AppRun.await(growth::isShown);
        growth.setChecked(true);
        AppRun.await(() -> java.util.Arrays.asList("10", "20").equals(stp.getSpecificDates()));
        assertEquals("Monthly", ((Spinner) home.findViewById(R.id.spinnerFrequency)).getSelectedItem());
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(2).withDayOfMonth(10);
        pickDate(home, R.id.llStartDate, start);
        pickDate(home, R.id.llEndDate, start.plusYears(1).withDayOfMonth(20));
        ((EditText) home.findViewById(R.id.etAmount)).setText("20000");
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals("Amount exceeds the folio balance of 15554.14", StartJobsTest.shownMessage());
        ((EditText) home.findViewById(R.id.etAmount)).setText("1000");
        home.findViewById(R.id.transact_btn).performClick();
        com.google.gson.JsonObject item = storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).getAsJsonObject("item");
        assertEquals("1002 Sunrise Liquid Fund - Growth DP", item.get("targetSchemeid").getAsString() + " " + item.get("targetSchemeName").getAsString()
                + " " + item.get("sourceInvestmentType").getAsString());
        home.findViewById(R.id.transact_btn).performClick(); // the same STP again today: Continue on the alert sends it with the flag
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        assertEquals("N", storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).get("ignoreDuplicate").getAsString());
        ((RadioButton) home.findViewById(R.id.rbGrowth)).setChecked(true); // an STP out of the growth type carries it
        ((EditText) home.findViewById(R.id.etAmount)).setText("1750");
        home.findViewById(R.id.transact_btn).performClick();
        assertEquals("G", storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).getAsJsonObject("item").get("sourceInvestmentType").getAsString());
        assertTrue(firstOrder(home).startsWith("Sunrise Bluechip Fund - Growth "));
    }

    // J56: a switch from a holding (screen 102, InvestmentTypeScreen) lists the fund's scheme groups; the picked
    // target's growth type gives its scheme; an empty amount and one above the folio's balance
    // are refused with their messages; the stored switch opens its status screen and is listed in My Orders; a holding
    // bought on BSE or MFU switches on that exchange
    @Test
    public void switchFromAHoldingIsRefusedAboveTheBalanceAndStored() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        openHolding(home, 102, "Switch");
        Spinner target = view(home, R.id.itSchemeSpinner);
        AppRun.await(() -> target.getAdapter() != null && target.getAdapter().getCount() == 3);
        assertEquals("Sunrise Liquid Fund - Growth", target.getAdapter().getItem(2));
        target.setSelection(2);
        RadioButton growth = home.findViewById(R.id.radioSchemeType1);
        AppRun.await(growth::isShown);
        growth.setChecked(true);
        app.callbacks.InvestmentTypeScreen screen = (app.callbacks.InvestmentTypeScreen) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> "1002".equals(screen.selectedSchemeId));
        home.findViewById(R.id.itSubmitButton).performClick();
        assertEquals(home.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.itAmountInput)).setText("20000");
        home.findViewById(R.id.itSubmitButton).performClick();
        assertEquals("Amount exceeds the folio balance of 15554.14", StartJobsTest.shownMessage());
        ((EditText) home.findViewById(R.id.itAmountInput)).setText("1000");
        home.findViewById(R.id.itSubmitButton).performClick();
        assertEquals("1002", storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).getAsJsonObject("item").get("targetSchid").getAsString());
        assertTrue(firstOrder(home).startsWith("Sunrise Bluechip Fund - Growth "));
        for (String exchange : new String[] {"bse", "mfu"}) { // the same holding bought on BSE or MFU: its switch goes to that exchange
            android.os.Bundle args = new android.os.Bundle();
            args.putString("oldObject", "{\"schemeName\":\"Sunrise Bluechip Fund - Growth\",\"schid\":\"1001\",\"fundid\":\"3\",\"folioNo\":\"SUN/123456\","
                    + "\"exchange\":\"" + exchange + "\",\"uccNumber\":\"RAVI7001\",\"mfuid\":\"M7001\",\"can\":\"CAN7001\"}");
            home.openScreen(102, args);
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getArguments() == args);
            Spinner other = view(home, R.id.itSchemeSpinner);
            AppRun.await(() -> other.getAdapter() != null && other.getAdapter().getCount() == 3);
            other.setSelection(2);
            RadioButton type = home.findViewById(R.id.radioSchemeType1);
            AppRun.await(type::isShown);
            type.setChecked(true);
            app.callbacks.InvestmentTypeScreen form = (app.callbacks.InvestmentTypeScreen) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            AppRun.await(() -> "1002".equals(form.selectedSchemeId));
            ((EditText) home.findViewById(R.id.itAmountInput)).setText("1000");
            home.findViewById(R.id.itSubmitButton).performClick();
            assertEquals(exchange, storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).get("exchange").getAsString());
        }
    }

    // J59: an SWP from a BSE holding (screen 103, SwpFormFragment) offers the scheme's SWP frequency and days; the
    // form asks for a start date; an amount above the folio's balance is refused; the SWP up to the picked end
    // date is stored, opens its status screen and is listed in My Orders
    @Test
    public void swpFromABseHoldingIsStoredUpToItsEndDate() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("oldObject", "{\"schemeName\":\"Riverstone Flexi Cap Fund - Growth\",\"schid\":\"1003\",\"folioNo\":\"RIV/778899\","
                + "\"folioid\":\"RIV/778899\",\"exchange\":\"bse\",\"uccNumber\":\"RAVI7001\",\"bseid\":\"B7001\"}");
        args.putString("transactionType", "SWP");
        home.openScreen(103, args);
        Spinner frequency = view(home, R.id.frequencySpinner);
        Spinner day = home.findViewById(R.id.weeklyDaySpinner);
        AppRun.await(() -> frequency.getAdapter() != null && frequency.getCount() == 1 && day.getCount() == 2);
        assertEquals("Monthly", frequency.getSelectedItem());
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a start date", ShadowToast.getTextOfLatestToast());
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(7);
        pickDate(home, R.id.startDateText, start);
        day.setSelection(1);
        ((Spinner) home.findViewById(R.id.weeklyMonthSpinner)).setSelection(start.getMonthValue() - 1);
        ((Spinner) home.findViewById(R.id.weeklyYearSpinner)).setSelection(2);
        ((EditText) home.findViewById(R.id.amountInput)).setText("20000");
        home.findViewById(R.id.btnSubmit).performClick();
        assertTrue(StartJobsTest.shownMessage().startsWith("Amount exceeds the folio balance of "));
        ((EditText) home.findViewById(R.id.amountInput)).setText("1500");
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals(java.time.LocalDate.now().getYear() + 2 + start.format(java.time.format.DateTimeFormatter.ofPattern("-MM-21")),
                storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).getAsJsonObject("item").get("endDate").getAsString());
        assertTrue(firstOrder(home).startsWith("Riverstone Flexi Cap Fund - Growth "));
    }

    // J60: a fund's schemes (screen 104, SchemeActivity) as the server lists them; a scheme opens the purchase
    // screen of its exchange with that scheme
    @Test
    public void fundSchemeOpensItsPurchaseScreen() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("fundid", "3");
        home.openScreen(104, args);
        android.widget.ListView list = view(home, R.id.slSchemeList);
        AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && AppRun.find(list, "Sunrise Liquid Fund - Growth") != null);
        View row = AppRun.find(list, "Sunrise Liquid Fund - Growth");
        list.performItemClick(row, list.getPositionForView(row), 0);
        android.content.Intent purchase = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(lorvabex.common.alltransactions.NseTransactionActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("1002", new org.json.JSONObject(purchase.getStringExtra("schemeObj")).getString("schid"));
    }

    // J61, J62: a fund's new purchase on NSE (screen 105, PurchaseFragment) and on BSE (screen 106, OrderActivity):
    // the fund's schemes; a scheme whose rules take STPs only is refused; the picked scheme once its purchase rules allow a lump sum; an empty amount is
    // refused; the order is stored, opens its status screen and is listed in My Orders
    @Test
    public void newPurchaseInAFundOnNseAndBseIsStored() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle stpOnly = new android.os.Bundle();
        stpOnly.putString("fundid", "2");
        stpOnly.putString("iinNo", "IIN7001");
        home.openScreen(105, stpOnly);
        Spinner riverstone = view(home, R.id.npSchemeSpinner);
        AppRun.await(() -> riverstone.getAdapter() != null && riverstone.getAdapter().getCount() == 3);
        riverstone.setSelection(2); // Riverstone Tax Saver: its rules take STPs only
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertMessage) != null);
        assertEquals(home.getString(R.string.alert_dialog_message_purchase_not_allowed), ((TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(R.id.tvAlertMessage)).getText().toString());
        for (int code : new int[] {105, 106}) {
            android.os.Bundle args = new android.os.Bundle();
            args.putString("fundid", "3");
            args.putString(code == 105 ? "iinNo" : "uccNumber", code == 105 ? "IIN7001" : "RAVI7001");
            home.openScreen(code, args);
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getArguments() == args);
            Spinner scheme = view(home, R.id.npSchemeSpinner);
            AppRun.await(() -> scheme.getAdapter() != null && scheme.getAdapter().getCount() == 3);
            scheme.setSelection(1);
            AppRun.await(() -> "Sunrise Bluechip Fund - Growth".contentEquals(((TextView) home.findViewById(R.id.npSchemeName)).getText()));
            home.findViewById(R.id.npSubmit).performClick();
            assertEquals(home.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
            ((EditText) home.findViewById(R.id.npAmount)).setText("1000");
            home.findViewById(R.id.npSubmit).performClick();
            assertTrue(storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class).has(code == 105 ? "iinNo" : "uccNumber"));
            assertTrue(firstOrder(home).startsWith("Sunrise Bluechip Fund - Growth "));
        }
    }

    // J57: an STP from a BSE holding (screen 107, ApiFormScreen) shows the folio's units; the fund's group that
    // allows STPs is the target, of growth type only; its growth scheme gives the transfer days; an amount above the folio's balance
    // is refused; the stored STP opens the BSE order status
    @Test
    public void stpFromABseHoldingIsStored() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("oldObject", "{\"schemeName\":\"Riverstone Flexi Cap Fund - Growth\",\"schid\":\"1003\",\"fundid\":\"2\","
                + "\"folioNo\":\"RIV/778899\",\"folioid\":\"RIV/778899\",\"exchange\":\"bse\"}");
        args.putString("clientDetails", "{\"uccNumber\":\"RAVI7001\",\"bseid\":\"B7001\",\"dematAccount\":\"N\"}");
        args.putString("transactionType", "STP");
        home.openScreen(107, args);
        TextView units = view(home, R.id.tvUnitsOne);
        AppRun.await(() -> "187.2480".contentEquals(units.getText()));
        Spinner target = home.findViewById(R.id.spinnerTargetScheme);
        AppRun.await(() -> target.getAdapter() != null && target.getAdapter().getCount() == 2);
        assertEquals("Riverstone Tax Saver Fund - Growth", target.getAdapter().getItem(1));
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a target scheme", ShadowToast.getTextOfLatestToast());
        target.setSelection(1);
        AppRun.await(() -> home.findViewById(R.id.radioSchemeType2).getVisibility() == View.GONE); // the target's types: growth only
        ((RadioButton) home.findViewById(R.id.radioSchemeType1)).setChecked(true);
        ((android.widget.RadioGroup) home.findViewById(R.id.radioGroupSchemeType)).clearCheck(); // picked again: one day list
        ((RadioButton) home.findViewById(R.id.radioSchemeType1)).setChecked(true);
        Spinner day = home.findViewById(R.id.spinnerDay);
        AppRun.await(() -> day.getAdapter() != null && day.getAdapter().getCount() == 2);
        pickDate(home, R.id.dateDisplay, java.time.LocalDate.now().plusYears(1));
        ((EditText) home.findViewById(R.id.etAmount)).setText("20000");
        home.findViewById(R.id.btnSubmit).performClick();
        assertTrue(StartJobsTest.shownMessage().startsWith("Amount exceeds the folio balance of "));
        ((EditText) home.findViewById(R.id.etAmount)).setText("1000");
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals("1004", storedOrder(home, lorvabex.common.allorderstatus.BseOrderStatusActivity.class).getAsJsonObject("item").get("targetSchemeid").getAsString());
        assertEquals(2, day.getAdapter().getCount());
    }

    // J73: an investor allowed to add to My SIP (feature1005) tops up a SIP from its schedule, pauses it and
    // stops it; an empty amount or count is refused; the server applies each change and the schedule shows it
    @Test
    public void sipTopUpPauseAndStopAreAppliedAndShownInTheSchedule() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("tara", "Tara@1234");
        openSchedule(home, "₹3,000");
        android.app.Dialog edit = editSip(home, R.id.rbTopUp);
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals(home.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("Your top-up request has been registered", submitSip(edit, "500"));
        openSchedule(home, "₹3,500");
        edit = editSip(home, R.id.rbPause);
        edit.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter the number of instalments", ShadowToast.getTextOfLatestToast());
        assertEquals("Your SIP is paused for 2 instalments", submitSip(edit, "2"));
        java.time.LocalDate next = java.time.LocalDate.now().withDayOfMonth(20);
        openSchedule(home, (next.isAfter(java.time.LocalDate.now()) ? next.plusMonths(2) : next.plusMonths(3)).toString());
        assertEquals("Your SIP has been stopped", submitSip(editSip(home, R.id.rbStop), null));
        Fragment schedule = mySipSchedule(home);
        AppRun.await(() -> schedule.requireView().findViewById(R.id.noDataImage).getVisibility() == View.VISIBLE);
    }

    /** Taps the edit icon of the schedule's first SIP and checks the change (radio id) in the dialog that it opens. */
    static android.app.Dialog editSip(ClientActivity home, int change) {
        tapRow(home.getWindow().getDecorView(), R.id.recycleView, 1, R.id.ivEdit);
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        edit.findViewById(change).performClick();
        return edit;
    }

    /** Types value (unless null) into the edit dialog, submits it and returns the message of the popup that answers. */
    static String submitSip(android.app.Dialog edit, String value) {
        if (value != null) ((EditText) edit.findViewById(R.id.etInstallmentType)).setText(value);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.btnSubmit).performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != edit);
        return ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Opens My SIP and returns its SIP schedule tab. */
    static Fragment mySipSchedule(ClientActivity home) {
        home.openScreen(97, null);
        Fragment[] schedule = new Fragment[1];
        AppRun.await(() -> (schedule[0] = find(home.getSupportFragmentManager(), f -> f instanceof MySipFragment
                && "schedule".equals(f.requireArguments().getString("screen")) && "SIP".equals(f.requireArguments().getString("type")))) != null);
        return schedule[0];
    }

    /** Opens My SIP and the schedule of its first applicant, once it shows that text. */
    static void openSchedule(ClientActivity home, String text) {
        tapRow(mySipSchedule(home).requireView(), R.id.recyclerView, 0, 0);
        AppRun.await(() -> home.findViewById(R.id.recycleView) != null && AppRun.texts(home).contains(text));
    }

    // J41, J50, J61 and the further SIP: a broker acting for an investor gets his ARNs on the NSE in the ARN spinner of each of a
    // holding's transactions that takes one (SWP, STP, new purchase, further SIP, the fund's scheme list); the additional purchase takes his one MFU ARN,
    // with no choice shown
    @Test
    public void brokerPicksTheArnOfEachTransactionOfAHolding() throws Exception {
        ClientActivity home = holdings(app, true, "ravi");
        tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.payment.listeners.AdditionalPurchaseFragment
                && ((app.payment.listeners.AdditionalPurchaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).arnList != null);
        app.payment.listeners.AdditionalPurchaseFragment purchase = (app.payment.listeners.AdditionalPurchaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("ARN-100101", purchase.arnList.get(0).optString("arnNo"));
        assertEquals(View.GONE, home.findViewById(R.id.llArn).getVisibility());
        home.onBackPressed();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment);
        int[] options = {1, 2, 4, 5, 6};
        int[] spinners = {R.id.spinnerArn, R.id.spinnerArn, R.id.npArnSpinner, R.id.spinnerArn, R.id.slArnSpinner};
        for (int i = 0; i < options.length; i++) {
            tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, options[i], options[i]);
            int spinner = spinners[i];
            AppRun.await(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment)
                    && home.findViewById(spinner) != null && ((Spinner) home.findViewById(spinner)).getCount() == 3);
            assertEquals("ARN-100102", ((Spinner) home.findViewById(spinner)).getItemAtPosition(2));
            home.onBackPressed();
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment);
        }
    }

    /** The broker signed in, his client found by name in his client list and opened: the client's home. */
    public static ClientActivity brokersClient(String name) throws Exception {
        android.app.Activity signedIn = StartJobsTest.signIn("demobroker", "Broker@123");
        lorvabex.broker.activity.BrokerActivity broker = (lorvabex.broker.activity.BrokerActivity)
                (signedIn instanceof lorvabex.common.intro.SingleIntroActivity ? StartJobsTest.pastIntro(signedIn) : signedIn);
        broker.bottomNavigation.setSelectedItemId(R.id.tabBrokerClients);
        AppRun.await(() -> broker.searchListener != null && broker.searchListener.adapter.getItemCount() > 0);
        broker.searchListener.searchToolbar.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        broker.searchListener.searchToolbar.searchText.setText(name);
        AppRun.await(() -> broker.searchListener.adapter.getItemCount() == 1);
        broker.searchListener.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (ClientActivity) StartJobsTest.open(AppRun.nextScreen(broker, 15_000));
    }

    /** The investor's (Ravi's or Kabir's) Sunrise Bluechip folio as he (or his broker) reaches it: his home (the app config's layout "3") opens the
     * portfolio (62) from its header's right icon; the portfolio's scheme row opens the folio's holdings (31). */
    static ClientActivity holdings(AppRun app, boolean broker, String investor) throws Exception {
        app.server.getStore().list("brokers").get(0).getAsJsonObject().getAsJsonObject("appConfig").addProperty("layout", "3");
        com.google.gson.JsonObject[] users = new com.google.gson.JsonObject[3]; // the broker works on the investor's exchanges
        for (com.google.gson.JsonElement u : app.server.getStore().list("users")) {
            String name = String.valueOf(u.getAsJsonObject().get("username"));
            users[name.equals("\"" + investor + "\"") ? 0 : name.equals("\"demobroker\"") ? 1 : 2] = u.getAsJsonObject();
        }
        for (String flag : broker ? new String[] {"bseOpted", "nseOpted", "mfuOpted"} : new String[0]) users[1].add(flag, users[0].get(flag));
        ClientActivity home = broker ? brokersClient(investor)
                : (ClientActivity) StartJobsTest.signIn(investor, Character.toUpperCase(investor.charAt(0)) + investor.substring(1) + "@1234");
        view(home, R.id.ivRight).performClick();
        RecyclerView categories = view(home, R.id.rvPortfolioCategories);
        AppRun.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.llExpandAll).performClick();
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 3000);
        ((View) AppRun.find(categories, "Sunrise Bluechip Fund - Growth").getParent()).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment);
        return home;
    }

    // J37, J42, J51, J56, J60, J61 from a holding: the folio's holdings (31, from the portfolio) offer the holding's transactions under
    // their screens' titles; each that the scheme's rules allow finds the investor's account on the exchange (ClientIinFragment) and
    // opens its screen with the holding and that account, which loads the folio's units or the fund's schemes; the scheme list needs no account
    @Test
    public void aHoldingOpensItsTransactionsWithTheInvestorsAccount() throws Exception {
        ClientActivity home = holdings(app, false, "ravi");
        String[] titles = {"Additional Purchase", "SWP", "STP", "Switch Out", "Purchase", "SIP", "Scheme List"};
        Class<?>[] screens = {app.payment.listeners.AdditionalPurchaseFragment.class, app.callbacks.AdditionalSwpFragment.class,
                app.callbacks.AdditionalStpFragment.class, app.callbacks.InvestmentTypeScreen.class, app.payment.listeners.PurchaseFragment.class,
                app.mandate.AdditionalSipNseFragment.class, app.callbacks.SchemeActivity.class};
        for (int i = 0; i < titles.length; i++) {
            view(home, R.id.rvJsonList);
            tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
            android.widget.ListView menu = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
            assertEquals(titles[i], menu.getAdapter().getItem(i));
            menu.performItemClick(null, i, i);
            Class<?> screen = screens[i];
            AppRun.await(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (i < 6) assertTrue(shown.requireArguments().getString("sIinProfileObject").contains("\"customerid\":\"5011223344\""));
            if (i == 0) AppRun.await(() -> "Sunrise Bluechip Fund - Growth".contentEquals(((TextView) view(home, R.id.cardview_top_name_color)).getText()));
            if (i == 1 || i == 2) AppRun.await(() -> "290.0810".contentEquals(((TextView) view(home, R.id.tvLongTermUnits)).getText()));
            if (i == 4) AppRun.await(() -> ((Spinner) view(home, R.id.npSchemeSpinner)).getCount() == 3);
            if (i == 5) AppRun.await(() -> ((Spinner) view(home, R.id.spinnerFrequency)).getCount() == 2);
            if (i == 6) AppRun.await(() -> ((android.widget.ListView) view(home, R.id.slSchemeList)).getCount() == 2);
            home.onBackPressed(); // back: the holdings again, not the account's look-up
            AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment);
        }
        // an option that the scheme's rules leave out is refused before the account's look-up
        for (com.google.gson.JsonElement rule : app.server.getStore().list("schemeRules"))
            if ("1001".equals(String.valueOf(rule.getAsJsonObject().get("schid")).replace("\"", ""))) rule.getAsJsonObject().getAsJsonArray("allowedInvestmentTypes").remove(new com.google.gson.JsonPrimitive("Switch"));
        tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) options).getListView().performItemClick(null, 3, 3);
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != options
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals("Switch not allowed by NSE for Sunrise Bluechip Fund - Growth", StartJobsTest.shownMessage());
    }

    // J54, J57, J62 from a BSE holding: a broker on BSE alone, acting for an investor with a BSE account, has the holding's SWP (103),
    // STP (107) and new purchase (106) on BSE, each with the investor's UCC: the SWP's frequencies, the STP's units, the fund's schemes
    // and the broker's BSE ARNs load; the purchase is stored with the UCC and the picked ARN
    @Test
    public void aBseHoldingOpensItsTransactionsOnBse() throws Exception {
        ClientActivity home = holdings(app, true, "kabir");
        int[] options = {1, 2, 4};
        Class<?>[] screens = {app.callbacks.SwpFormFragment.class, app.callbacks.ApiFormScreen.class, app.payment.listeners.OrderActivity.class};
        for (int i = 0; i < options.length; i++) {
            tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
            ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, options[i], options[i]);
            Class<?> screen = screens[i];
            AppRun.await(() -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireArguments().getString("oldObject").contains("\"uccNumber\":\"KABIR7502\""));
            if (i == 0) AppRun.await(() -> ((Spinner) view(home, R.id.frequencySpinner)).getCount() == 2);
            if (i == 1) AppRun.await(() -> "120.0000".contentEquals(((TextView) view(home, R.id.tvUnitsOne)).getText()));
            if (i < 2) {
                home.onBackPressed();
                AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.portfolio.HoldingsDetailFragment);
            }
        }
        Spinner scheme = view(home, R.id.npSchemeSpinner);
        Spinner arn = home.findViewById(R.id.npArnSpinner);
        AppRun.await(() -> scheme.getCount() == 3 && arn.getCount() == 3);
        scheme.setSelection(1);
        arn.setSelection(2);
        AppRun.await(() -> "Sunrise Bluechip Fund - Growth".contentEquals(((TextView) home.findViewById(R.id.npSchemeName)).getText()));
        ((EditText) home.findViewById(R.id.npAmount)).setText("1000");
        home.findViewById(R.id.npSubmit).performClick();
        com.google.gson.JsonObject order = storedOrder(home, lorvabex.common.allorderstatus.OrderStatusActivity.class);
        assertEquals("KABIR7502", order.get("uccNumber").getAsString());
        assertEquals("22", order.getAsJsonObject("item").get("arnid").getAsString());
    }

    // A further BSE SIP into a holding (110, MandateFragment, from the holding's SIP), by the investor's broker: the scheme, the
    // investor's approved BSE mandates and the broker's BSE ARNs; without a ticked mandate it is refused; the SIP is stored with the
    // investor's UCC and the picked ARN on the ticked mandate from the start date picked
    @Test
    public void furtherBseSipIntoAHoldingIsStoredOnItsMandate() throws Exception {
        ClientActivity home = holdings(app, true, "kabir");
        tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        RecyclerView mandates = view(home, R.id.rvMandates);
        AppRun.await(() -> mandates.getAdapter() != null && mandates.getAdapter().getItemCount() == 1);
        assertEquals("Sunrise Bluechip Fund - Growth", ((TextView) home.findViewById(R.id.tvSchemeName)).getText().toString());
        Spinner arn = home.findViewById(R.id.spinnerArn);
        AppRun.await(() -> arn.getCount() == 3 && "ARN-100102".equals(arn.getItemAtPosition(2)));
        arn.setSelection(2);
        ((EditText) home.findViewById(R.id.etAmount)).setText("1000");
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(15);
        pickDate(home, R.id.tvStartDate, start);
        home.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select a mandate", ShadowToast.getTextOfLatestToast());
        tapRow(home.getWindow().getDecorView(), R.id.rvMandates, 0, 0);
        int stored = app.server.getStore().list("orders").size();
        home.findViewById(R.id.btnSubmit).performClick();
        AppRun.await(() -> app.server.getStore().list("orders").size() > stored);
        com.google.gson.JsonObject sip = app.server.getStore().list("orders").get(stored).getAsJsonObject();
        assertEquals("KABIR7502", sip.get("uccNumber").getAsString());
        assertEquals("BM7502", sip.getAsJsonObject("paymentDetails").get("mandateId").getAsString());
        assertEquals(start.toString(), sip.getAsJsonObject("item").get("startDate").getAsString());
        assertEquals("22", sip.getAsJsonObject("item").get("arnid").getAsString());
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick(); // the alert's Done: back
        AppRun.await(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.mandate.MandateFragment));
    }

    // A further NSE SIP into a holding (109, AdditionalSipNseFragment, from the holding's SIP): the scheme's SIP frequencies with
    // Monthly picked, the investor's mandates; the order button stays off until the SIP has its start date and a ticked mandate;
    // the SIP is stored on that mandate from that date; paying the first instalment now by net banking (link by email) lists the investor's
    // banks, and the picked bank goes with the order; its status screen shows the order and opens its payment page
    @Test
    public void furtherSipIntoAHoldingIsStoredOnItsMandate() throws Exception {
        ClientActivity home = holdings(app, false, "ravi");
        tapRow(home.getWindow().getDecorView(), R.id.rvJsonList, 0, 0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        Spinner frequency = view(home, R.id.spinnerFrequency);
        RecyclerView mandates = home.findViewById(R.id.rvMandates);
        AppRun.await(() -> frequency.getCount() == 2 && mandates.getChildCount() == 1);
        assertEquals("Monthly", frequency.getSelectedItem());
        ((EditText) home.findViewById(R.id.etAmount)).setText("1500");
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(15);
        pickDate(home, R.id.tvStartDate, start);
        assertTrue(!home.findViewById(R.id.placeOrderButton).isEnabled());
        tapRow(home.getWindow().getDecorView(), R.id.rvMandates, 0, 0);
        AppRun.await(() -> home.findViewById(R.id.placeOrderButton).isEnabled());
        home.findViewById(R.id.cbPayNow).performClick(); // the first instalment paid now: its payment mode
        home.findViewById(R.id.placeOrderButton).performClick();
        home.findViewById(R.id.rbNetBanking).performClick(); // the investor's banks load (ProfileStringRequest)
        RecyclerView banks = home.findViewById(R.id.rvPaymentBanks);
        AppRun.await(() -> banks.getChildCount() == 1 && "State Bank of India".contentEquals(((TextView) banks.getChildAt(0).findViewById(R.id.tvChoiceTitle)).getText()));
        home.findViewById(R.id.radio2).performClick(); // its link sent by email: the status screen follows
        assertTrue(!home.findViewById(R.id.placeOrderButton).isEnabled());
        tapRow(home.getWindow().getDecorView(), R.id.rvPaymentBanks, 0, 0);
        AppRun.await(() -> home.findViewById(R.id.placeOrderButton).isEnabled());
        home.findViewById(R.id.placeOrderButton).performClick();
        android.app.Activity status = StartJobsTest.open(AppRun.nextScreen(home, 15_000)); // the order's status screen
        com.google.gson.JsonObject sip = app.server.getStore().list("orders").get(app.server.getStore().list("orders").size() - 1).getAsJsonObject();
        com.google.gson.JsonObject paid = sip.getAsJsonObject("paymentDetails");
        assertEquals("NM7001", paid.get("mandateId").getAsString());
        assertEquals("online State Bank of India 12345678901 SBIN0000001 false", paid.get("paymentMode").getAsString() + " "
                + paid.get("bankName").getAsString() + " " + paid.get("accNo").getAsString() + " " + paid.get("ifsc").getAsString() + " " + paid.get("immediatePayment").getAsString());
        assertEquals(start.toString(), sip.getAsJsonObject("item").get("startDate").getAsString());
        assertEquals("5011223344", sip.get("iinNo").getAsString());
        assertEquals("Sunrise Bluechip Fund - Growth  \u20b91500  #" + sip.get("orderNo").getAsString(),
                ((TextView) status.findViewById(R.id.tvOrderDetails)).getText().toString());
        status.findViewById(R.id.btnPayNow).performClick(); // the SIP's first instalment: its payment page
        assertTrue(org.robolectric.Shadows.shadowOf(status).getNextStartedActivity().getStringExtra("raw_data").endsWith("/pay/" + sip.get("orderNo").getAsString()));
    }

    // J53: an SWP's, an STP's and a further SIP's change-scheme dialog offers the fund house's schemes; the pick is shown as the scheme
    @Test
    public void swpStpAndSipChangeToAnotherSchemeOfTheFund() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        for (int code : new int[] {100, 101, 109}) {
            openHolding(home, code, code == 100 ? "SWP" : code == 101 ? "STP" : "SIP");
            Class<?> form = code == 100 ? app.callbacks.AdditionalSwpFragment.class : code == 101 ? app.callbacks.AdditionalStpFragment.class
                    : app.mandate.AdditionalSipNseFragment.class;
            AppRun.await(() -> form.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
            changeScheme(home, code == 109 ? R.id.tvChangeScheme : R.id.edit, 1);
            AppRun.await(() -> "Sunrise Liquid Fund - Growth".contentEquals(((TextView) home.findViewById(R.id.tvSchemeName)).getText()));
        }
    }

    // J38: an additional purchase's change-scheme dialog lists the fund house's MFU schemes; the picked
    // scheme's details are fetched and its name shown
    @Test
    public void additionalPurchaseChangesItsScheme() throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        openHolding(home, 99, "Purchase");
        changeScheme(home, R.id.ivEdit, 2);
        AppRun.await(() -> "Sunrise Liquid Fund - Growth".contentEquals(((TextView) home.findViewById(R.id.cardview_top_name_color)).getText()));
    }

    // J67: home3's quick report "Transactions" lists the investor's transactions, newest first; one that the
    // server records meanwhile is listed first after a pull; the toggle's matured folios: none
    @Test
    public void transactionListShowsANewTransactionAfterAPull() throws Exception {
        for (com.google.gson.JsonElement broker : app.server.getStore().list("brokers")) {
            if (broker.getAsJsonObject().get("domain").getAsString().equals("wealth")) {
                broker.getAsJsonObject().getAsJsonObject("appConfig").addProperty("layout", "3");
            }
        }
        lorvabex.activity.LoginActivity login = (lorvabex.activity.LoginActivity) StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), "wealth"));
        if (login.isMobileLogin) login.findViewById(R.id.llOtpUsernameButton).performClick();
        ((EditText) login.findViewById(R.id.atUser)).setText("asha");
        ((EditText) login.findViewById(R.id.etPassword)).setText("Asha@1234");
        login.findViewById(R.id.btLogin).performClick();
        ClientActivity home = (ClientActivity) StartJobsTest.open(AppRun.nextScreen(login, 15_000));
        AppRun.tap(home, home.getString(R.string.txt_report_transactions));
        RecyclerView list = view(home, R.id.rvTransactions);
        AppRun.await(() -> list.getChildCount() == 2);
        assertEquals("Riverstone Tax Saver Fund - Growth", ((TextView) list.getChildAt(0).findViewById(R.id.tvRowTitle)).getText().toString());
        app.server.getStore().list("transactions").add(new com.google.gson.Gson().fromJson("{txnId:'T7610',uid:'7601',folioNo:'SUN/760001',"
                + "schid:'1001',date:'2026-12-01',type:'PURCHASE',amount:2500,nav:50,units:50}", com.google.gson.JsonObject.class));
        View pulled = home.findViewById(R.id.srTransactions);
        int[] ys = {50, 100, 400, 700, 700};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            pulled.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10, action, 100, ys[i], 0));
        }
        for (int i = 0; i < 2; i++) { // the spinner's animation has run: its last two frames start the refresh
            View child = ((android.view.ViewGroup) pulled).getChildAt(i);
            if (child.getAnimation() != null) child.getAnimation().setStartTime(-60_000);
        }
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        pulled.draw(frame);
        pulled.draw(frame);
        AppRun.await(() -> list.getChildCount() == 3 && "Sunrise Bluechip Fund - Growth".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tvRowTitle)).getText()));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tvRowDetail)).getText().toString().startsWith("PURCHASE  2500"));
        ((android.widget.CompoundButton) home.findViewById(R.id.toggleSwitch)).setChecked(true); // matured: no folio is sold out
        AppRun.await(() -> list.getAdapter().getItemCount() == 0);
    }

    // J57: a target group whose STP scheme is of dividend payout only offers that one type, not all three
    @Test
    public void stpTargetOfDividendPayoutOnlyOffersThatTypeAlone() throws Exception {
        for (com.google.gson.JsonElement rules : app.server.getStore().list("schemeRules")) {
            if (rules.getAsJsonObject().has("schid") && rules.getAsJsonObject().get("schid").getAsString().equals("1004")) {
                rules.getAsJsonObject().addProperty("investmentType", "DP");
            }
        }
        ClientActivity home = (ClientActivity) StartJobsTest.signIn("ravi", "Ravi@1234");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("oldObject", "{\"schemeName\":\"Riverstone Flexi Cap Fund - Growth\",\"schid\":\"1003\",\"fundid\":\"2\","
                + "\"folioNo\":\"RIV/778899\",\"folioid\":\"RIV/778899\",\"exchange\":\"bse\"}");
        args.putString("clientDetails", "{\"uccNumber\":\"RAVI7001\",\"bseid\":\"B7001\",\"dematAccount\":\"N\"}");
        args.putString("transactionType", "STP");
        home.openScreen(107, args);
        Spinner target = view(home, R.id.spinnerTargetScheme);
        AppRun.await(() -> target.getAdapter() != null && target.getAdapter().getCount() == 2);
        target.setSelection(1);
        AppRun.await(() -> home.findViewById(R.id.radioSchemeType1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.radioSchemeType2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.radioSchemeType3).getVisibility());
    }
}
