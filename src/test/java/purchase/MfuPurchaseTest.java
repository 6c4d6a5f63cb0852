package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import start.AppRun;
import start.StartJobsTest;

/** MFU new purchase and SIP (jobs 29 to 35), from a client's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MfuPurchaseTest {
    @Rule public AppRun app = new AppRun();

    // Jobs 29 to 35, from the home's invest button (the broker on MFU): the CAN, the ARNs, fund and scheme, the CAN's folios, the group's types and the type's
    // scheme; the form's messages; the order the server checks and stores, then its payment page
    @Test
    public void schemePickLoadsTheFormAndTheOrderIsPlaced() throws Exception {
        MfuProfileActivity profiles = (MfuProfileActivity) NsePurchaseTest.invest(app, "3");
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() > 0);
        NsePurchaseTest.tapRow(profiles.binding.rvOnBoardMfuProfile, 0);
        MfuTransactionActivity mfu = (MfuTransactionActivity) StartJobsTest.open(AppRun.nextScreen(profiles));
        AppRun.await(() -> mfu.arnProfiles.size() == 1);
        mfu.binding.footer.footerButton.performClick();
        assertEquals(mfu.getString(R.string.new_purchase_text_select_fund), ShadowToast.getTextOfLatestToast());

        mfu.binding.content.secondaryButton.performClick();
        NsePurchaseTest.search(mfu, "fund", "sunrise");
        NsePurchaseTest.search(mfu, "scheme", "bluechip");
        assertEquals("1001", mfu.schemeId);
        AppRun.await(() -> mfu.getFolioList() != null && mfu.binding.content.folioDropdown.getAdapter() != null);
        AppRun.await(() -> mfu.binding.content.growthOption.getVisibility() == View.VISIBLE);
        mfu.binding.footer.footerButton.performClick();
        assertEquals(mfu.getString(R.string.new_purchase_text_select_scheme_type), ShadowToast.getTextOfLatestToast());
        mfu.binding.content.growthOption.performClick();
        AppRun.await(() -> "G".equals(mfu.investmentType) && mfu.binding.content.detailsLayout.getVisibility() == View.VISIBLE);
        mfu.binding.footer.footerButton.performClick();
        assertEquals(mfu.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());

        mfu.binding.content.amountInput.setText("250");
        mfu.binding.footer.footerButton.performClick();
        assertEquals(View.VISIBLE, mfu.binding.content.submitButton.getVisibility());
        mfu.findViewById(R.id.radio1).performClick();
        mfu.binding.content.actionText.performClick();
        assertEquals("Minimum amount for Sunrise Bluechip Fund - Growth is 500, in multiples of 100", StartJobsTest.shownMessage());
        mfu.binding.content.amountInput.setText("700");
        mfu.binding.content.actionText.performClick();
        Intent pay = AppRun.nextScreen(mfu, 15_000);
        assertEquals(lorvabex.activity.PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("raw_data").matches(".*/pay/9\\d{5}"));

        // J34, J35: a SIP into the scheme offers its SIP days with the next three start months and thirty end years; a
        // start month and year picked apart that give a date before today (where the pickers offer one: a later month
        // in the first of two years, or this month's first day) are refused and nothing is stored; the SIP is then
        // stored from the picked month and year on the start day
        mfu.findViewById(R.id.rbMfuSip).performClick();
        android.widget.AutoCompleteTextView month = mfu.binding.content.startMonthDropdown, year = mfu.binding.content.startYearDropdown;
        AppRun.await(() -> month.getAdapter() != null && month.getAdapter().getCount() == 3 && year.getAdapter() != null);
        assertEquals(30, mfu.binding.content.endYearDropdown.getAdapter().getCount());
        java.time.LocalDate today = java.time.LocalDate.now(), first = today.plusDays(8);
        int pastMonth = year.getAdapter().getCount() == 2 ? 2 : first.getMonth() == today.getMonth() && today.getDayOfMonth() > 1 ? 0 : -1;
        int before = app.server.getStore().list("orders").size();
        mfu.binding.content.amountInput.setText("1000");
        if (pastMonth >= 0) {
            pick(month, pastMonth); // the year left at the first
            pick(mfu.binding.content.startDayDropdown, 0);
            mfu.binding.footer.footerButton.performClick();
            mfu.binding.content.actionText.performClick();
            String refused = "SIP start date " + first.withMonth(first.plusMonths(pastMonth).getMonthValue()).withDayOfMonth(1) + " is before today";
            AppRun.await(() -> refused.equals(StartJobsTest.shownMessage()) || app.server.getStore().list("orders").size() > before);
            assertEquals(before, app.server.getStore().list("orders").size());
            assertEquals(refused, StartJobsTest.shownMessage());
        }
        java.time.LocalDate next = first.plusMonths(1);
        pick(month, 1);
        if (next.getYear() != first.getYear()) {
            pick(year, 1);
        }
        mfu.binding.footer.footerButton.performClick();
        mfu.binding.content.actionText.performClick();
        AppRun.await(() -> app.server.getStore().list("orders").size() > before);
        assertEquals(next.toString().substring(0, 8) + mfu.binding.content.startDayDropdown.getText(),
                app.server.getStore().list("orders").get(before).getAsJsonObject().getAsJsonObject("item").get("startDate").getAsString());
    }

    /** Picks the dropdown's row at position, as a tap on it does. */
    static void pick(android.widget.AutoCompleteTextView field, int position) {
        field.showDropDown();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        field.setListSelection(position);
        field.performCompletion();
    }
}
