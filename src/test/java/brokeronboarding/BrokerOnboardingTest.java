package brokeronboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.broker.onboarding.BrokerBankDetailsFragment;
import app.broker.onboarding.IncompleteOnboardingFragment;
import app.broker.onboarding.NseStep1PanFragment;
import app.broker.onboarding.TaxOptionFragment;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import start.AppRun;
import start.StartJobsTest;

/** The broker's onboarding of clients, from the broker's sign-in against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BrokerOnboardingTest {
    @Rule public AppRun app = new AppRun();

    /** The broker signs in and picks the onboarding row of the account sheet: the pending list. */
    static BrokerNsePendingOnboardListActivity pendingList() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetOnboarding).performClick();
        return (BrokerNsePendingOnboardListActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** The position of the onboarding of the investor named name in the page's list, or -1. */
    static int named(IncompleteOnboardingFragment page, String name) {
        for (int i = 0; i < page.profileAdapter.items.size(); i++) {
            if (name.equals(page.profileAdapter.items.get(i).optString("name"))) return i;
        }
        return -1;
    }

    static IncompleteOnboardingFragment tab(BrokerNsePendingOnboardListActivity list, int i) {
        IncompleteOnboardingFragment page = (IncompleteOnboardingFragment) list.getPagerViewModel().fragmentList.getFragments().get(i);
        AppRun.await(() -> page.profileAdapter != null && !page.profileAdapter.items.isEmpty());
        return page;
    }

    /** Next on the pending list: a new onboarding at its PAN step, with the broker's ARNs. */
    static NseStep1PanFragment newOnboarding(BrokerNsePendingOnboardListActivity list) throws Exception {
        list.binding.nextButton.performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("new", next.getStringExtra("type"));
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(next);
        return (NseStep1PanFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    // Jobs 1, 4, 14, 36, 37: the pending list in its two tabs, then a new onboarding with the broker's NSE ARNs
    @Test
    public void pendingListListsEachStatusAndNextStartsAnOnboarding() throws Exception {
        BrokerNsePendingOnboardListActivity list = pendingList();
        assertEquals("Asha Mehta", tab(list, 0).profileAdapter.items.get(0).optString("name"));
        assertEquals("Kiran Rao", tab(list, 1).profileAdapter.items.get(0).optString("name"));
        assertTrue(AppRun.texts(list).contains("Asha Mehta"));

        // Jobs 36, 39: a search that matches nobody shows the empty state, without Add while the
        // broker's features do not allow adding (feature44)
        IncompleteOnboardingFragment incomplete = tab(list, 0);
        list.binding.searchView.setQuery("zzz", true);
        AppRun.await(() -> incomplete.profileAdapter.items.isEmpty()
                && incomplete.binding.noDataLayout.getRoot().getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, incomplete.binding.noDataLayout.addButton.getVisibility());

        NseStep1PanFragment pan = newOnboarding(list);
        Spinner arns = pan.binding.ArnSpinner;
        AppRun.await(() -> arns.getAdapter() != null && arns.getAdapter().getCount() == 3);
        assertEquals("ARN-100101", arns.getAdapter().getItem(1));
    }

    // Jobs 1, 39: with feature44's ADD the empty state shows Add, which starts a new onboarding from the broker's menu
    @Test
    public void emptyStateAddStartsAnOnboarding() throws Exception {
        app.server.getStore().list("users").forEach(u -> {
            if ("\"demobroker\"".equals(String.valueOf(u.getAsJsonObject().get("username")))) u.getAsJsonObject()
                    .add("allowedFeatures", com.google.gson.JsonParser.parseString("{data:[{feature44:{permissions:{ADD:true}}}]}"));
        });
        BrokerNsePendingOnboardListActivity list = pendingList();
        IncompleteOnboardingFragment incomplete = tab(list, 0);
        list.binding.searchView.setQuery("zzz", true);
        AppRun.await(() -> incomplete.binding.noDataLayout.getRoot().getVisibility() == View.VISIBLE);
        incomplete.binding.noDataLayout.addButton.performClick();
        Intent next = AppRun.nextScreen(list);
        assertEquals("broker_menu", next.getStringExtra("call_from"));
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(next);
        AppRun.await(() -> step(host) instanceof NseStep1PanFragment);
        // Job 36: the list's back leaves it
        list.binding.ivBack.performClick();
        assertTrue(list.isFinishing());
    }

    // Job 3: on a domain of NSE alone (exchange 1) a client's incomplete-profile banner opens the NSE onboarding at
    // its PAN step, filled with the client's details
    @Test
    public void nseDomainsProfileBannerOpensTheNseOnboarding() throws Exception {
        app.server.getStore().list("brokers").forEach(b -> {
            if ("\"demo\"".equals(String.valueOf(b.getAsJsonObject().get("domain")))) b.getAsJsonObject().addProperty("exchange", "1");
        });
        lorvabex.client.activity.ClientActivity home = (lorvabex.client.activity.ClientActivity) StartJobsTest.signIn("asha", "Asha@1234");
        ((lorvabex.client.home.HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame))
                .binding.content.profileCard.llProfileNotComplete.performClick();
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(home, 15_000));
        AppRun.await(() -> step(host) instanceof NseStep1PanFragment);
        assertEquals("Asha Nair", ((NseStep1PanFragment) step(host)).binding.etName.getText().toString());
    }

    // Jobs 10-13, 15, 16, 20: the live PAN check fills the KYC name; submit checks the form, then creates the IIN with
    // the gender picked, and the personal step opens, whose Next saves the address (step 2) and the nominees open
    @Test
    public void panCheckThenSubmitCreatesTheIin() throws Exception {
        NseStep1PanFragment pan = newOnboarding(pendingList());
        pan.binding.etPan.setText("DNIPS4321M");
        AppRun.await(() -> "KYC verified".contentEquals(String.valueOf(pan.binding.tilPan.getError())));
        assertEquals("Nisha Sharma", pan.binding.etName.getText().toString());

        // Jobs 12, 13: the name takes no other special characters; an adult's birth date is at least 18 years back
        pan.binding.etName.setText("Nisha@Sharma");
        assertEquals("Special characters allowed (' & . () )", String.valueOf(pan.binding.nameLayout.getError()));
        pan.binding.etName.setText("Nisha Sharma");
        pan.binding.etDob.performClick();
        java.util.Calendar adult = java.util.Calendar.getInstance();
        adult.add(java.util.Calendar.YEAR, -18);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(adult.getTimeInMillis(), picker.getDatePicker().getMaxDate(), 86_400_000);
        picker.dismiss();
        // a minor's (account type "On Behalf Of Minor") within the last 18 years; the spinner selects as on a device,
        // handing its listener the chosen row's view once laid out
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        pan.binding.spAccountType.setSelection(1);
        AppRun.await(() -> { layOut(pan.requireView()); return pan.isMinor; });
        pan.binding.etMinorDob.performClick();
        picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(adult.getTimeInMillis(), picker.getDatePicker().getMinDate(), 86_400_000);
        picker.dismiss();
        pan.binding.spAccountType.setSelection(0);
        AppRun.await(() -> { layOut(pan.requireView()); return !pan.isMinor; });
        System.clearProperty("robolectric.useRealSpinnerSelection");

        pan.binding.etDob.setText("05-01-1990");
        pan.binding.tvSecondOption.performClick();
        pan.binding.submitButton.performClick();
        assertEquals(pan.getString(R.string.person_details_error_email), String.valueOf(pan.binding.tilEmail.getError()));
        pan.binding.etEmail.setText("nisha@example.test");
        pan.binding.etMobile.setText("9876501234");
        pan.binding.submitButton.performClick();
        BrokerNseOnBoardingActivity host = pan.getOnboardingActivity();
        AppRun.await(() -> host.getSupportFragmentManager().findFragmentById(R.id.fl_main_container)
                instanceof app.broker.onboarding.BrokerPersonalInfoFragment);
        // Job 20: the personal step checks its fields before it saves
        app.broker.onboarding.BrokerPersonalInfoFragment personal = (app.broker.onboarding.BrokerPersonalInfoFragment) step(host);
        personal.binding.btnNext.performClick();
        assertEquals(host.getString(R.string.personal_details_error_empty_address), String.valueOf(personal.binding.addressLayout.getError()));
        personal.binding.etAddressLine1.setText("8 MG Road");
        personal.binding.etPin.setText("411001");
        personal.binding.etCity.setText("Pune");
        AppRun.await(() -> personal.binding.spinnerState.getAdapter() != null && personal.binding.spinnerState.getAdapter().getCount() > 1);
        personal.binding.spinnerState.setSelection(1);
        personal.binding.btnNext.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.onboarding.NomineeFragment);
        // Jobs 25, 30, 32: no nominee; at the bank step an account added with Add bank and the form's next one are
        // both saved, and the new investor (no FATCA yet) goes on to the tax step
        ((app.broker.onboarding.NomineeFragment) step(host)).binding.btnNext.performClick();
        AppRun.await(() -> step(host) instanceof BrokerBankDetailsFragment);
        BrokerBankDetailsFragment bank = (BrokerBankDetailsFragment) step(host);
        bank.binding.etIfsc.setText("HDFC0001234");
        AppRun.await(() -> "Baner".equals(bank.binding.etBranch.getText().toString()));
        bank.binding.etAccountNumber.setText("50100011110001");
        bank.binding.addBankButton.performClick();
        bank.binding.etAccountNumber.setText("50100011110002");
        bank.binding.btnDone.performClick();
        AppRun.await(() -> step(host) instanceof TaxOptionFragment);
        assertEquals("50100011110001 50100011110002", stored("onboardings", "iinid", host.iinId).get("accountNo1").getAsString()
                + " " + stored("onboardings", "iinid", host.iinId).get("accountNo2").getAsString());
        // The pending list now holds it among those in progress, as the server stored it.
        BrokerNsePendingOnboardListActivity list = (BrokerNsePendingOnboardListActivity) StartJobsTest.open(
                new Intent(host, BrokerNsePendingOnboardListActivity.class));
        AppRun.await(() -> named(tab(list, 1), "Nisha Sharma") >= 0);
        org.json.JSONObject saved = tab(list, 1).profileAdapter.items.get(named(tab(list, 1), "Nisha Sharma"));
        assertEquals(host.iinId, saved.optString("iinid"));
        assertEquals("Nisha Sharma", saved.optString("name"));
        assertEquals("nisha@example.test", saved.optString("email"));
        assertEquals("F", saved.optString("gender"));
        assertEquals("8 MG Road", saved.optString("address1"));
        assertEquals(4, saved.optInt("stepNo"));
    }

    // Jobs 5, 38 (and 25, 27, 29, 32 below): an onboarding in progress opens at its step with its saved details
    @Test
    public void pendingOnboardingResumesAtItsStep() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        assertEquals("5009001", host.iinId);
        assertEquals("4 Lake View", host.nomineeJson.optString("address1"));
        assertTrue(AppRun.texts(host).contains(host.getString(R.string.toolBar_title_on_boarding_nominee_details)));

        // Job 21: the saved nominee is listed
        assertEquals("Sara Rao", ((app.broker.onboarding.NomineeFragment) step(host)).mNomineeADapter.nominees.get(0).optString("name"));
        // Jobs 25, 27, 29: the saved nominee (100 %) saves the step; the bank step lists the banks, and an IFSC code
        // of 11 characters fills its branch (an unknown one shows the server's message)
        ((app.broker.onboarding.NomineeFragment) step(host)).binding.btnNext.performClick();
        AppRun.await(() -> step(host) instanceof BrokerBankDetailsFragment);
        assertEquals(3, stored("onboardings", "iinid", "5009001").get("stepNo").getAsInt());
        assertEquals("Sara Rao", stored("onboardings", "iinid", "5009001").get("nominee1Name").getAsString());
        BrokerBankDetailsFragment bank = (BrokerBankDetailsFragment) step(host);
        AppRun.await(() -> bank.bankNameList.size() == 2);
        bank.binding.etIfsc.setText("HDFC0001234");
        AppRun.await(() -> "Baner".equals(bank.binding.etBranch.getText().toString()));
        bank.binding.etIfsc.setText("HDFC0009999");
        AppRun.await(() -> "Invalid IFSC code HDFC0009999".equals(ShadowToast.getTextOfLatestToast()));

        // Job 32: Done wants the account number, then saves the bank and the tax step opens
        bank.binding.etIfsc.setText("HDFC0001234");
        AppRun.await(() -> "Baner".equals(bank.binding.etBranch.getText().toString()));
        bank.binding.btnDone.performClick();
        assertEquals(host.getString(R.string.error_empty_acc_no), String.valueOf(bank.binding.firstInputLayout.getError()));
        // Jobs 30, 31: Add bank lists the account as the default; its row's menu puts it back in the form to
        // change it, or deletes it
        addEditAndDelete(bank.binding.bankList, bank.binding.etAccountNumber, bank.binding.addBankButton, bank.bankAccounts, "50100099887766");
        bank.binding.btnDone.performClick();
        // the tax step's loads end here, not in the next test
        AppRun.await(() -> step(host) instanceof TaxOptionFragment && !((TaxOptionFragment) step(host)).holders.isEmpty()
                && "IN".equals(((TaxOptionFragment) step(host)).countryCodeIndia));
        assertEquals("HDFC0001234", stored("onboardings", "iinid", "5009001").get("neftOrIfscCode1").getAsString());
    }

    /** The server's record of the list whose field holds value. */
    com.google.gson.JsonObject stored(String list, String field, String value) {
        for (com.google.gson.JsonElement e : app.server.getStore().list(list)) {
            if (value.equals(String.valueOf(e.getAsJsonObject().get(field)).replace("\"", ""))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A bank step's Add lists the form's account (number, ending 66) as the default; its row's Edit puts it back in
     * the form, changed to end 55 and added again it stays the one account; its row's Delete removes it.
     */
    static void addEditAndDelete(androidx.recyclerview.widget.RecyclerView list, TextView account, View add, java.util.List<?> accounts, String number) {
        account.setText(number);
        add.performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivDefault).getVisibility());
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btEdit).performClick();
        assertEquals(number, account.getText().toString());
        String changed = number.substring(0, number.length() - 2) + "55";
        account.setText(changed);
        add.performClick();
        assertEquals(1, accounts.size());
        assertEquals(changed, text(row(list, 0), R.id.tvAccountNo));
        row(list, 0).findViewById(R.id.ivEdit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDelete).performClick();
        assertTrue(accounts.isEmpty());
    }

    /** The broker's first onboarding in progress (Kiran Rao), resumed at its nominee step. */
    static BrokerNseOnBoardingActivity resumeAtNominees() throws Exception {
        BrokerNsePendingOnboardListActivity list = pendingList();
        list.binding.viewPager.setCurrentItem(1);
        IncompleteOnboardingFragment page = tab(list, 1);
        AppRun.await(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(list, 15_000));
        AppRun.await(() -> step(host) instanceof app.broker.onboarding.NomineeFragment);
        return host;
    }

    // Jobs 17-19, 26: back from the nominees, the personal step shows the saved address with its state among
    // the states loaded, and the joint holder; a joint holder's DOB must be before today
    @Test
    public void personalStepLoadsStatesAndJointHolders() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        ((app.broker.onboarding.NomineeFragment) step(host)).binding.btnBack.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.onboarding.BrokerPersonalInfoFragment);
        app.broker.onboarding.BrokerPersonalInfoFragment personal = (app.broker.onboarding.BrokerPersonalInfoFragment) step(host);
        AppRun.await(() -> personal.binding.spinnerState.getAdapter() != null && personal.binding.spinnerState.getAdapter().getCount() > 1);
        assertEquals("Maharashtra", personal.binding.spinnerState.getSelectedItem());
        assertEquals("4 Lake View", personal.binding.etAddressLine1.getText().toString());
        assertEquals("Joint", personal.binding.spinnerHoldingNature.getSelectedItem());
        assertEquals("Anil Rao", personal.binding.etNameJoint1.getText().toString());
        assertEquals("Spouse", personal.binding.spinnerJh1Relation.getSelectedItem());
        personal.binding.etDobJoint1.setText("2999-01-01");
        assertEquals(android.view.View.VISIBLE, personal.binding.tvJh1DobError.getVisibility());
        personal.binding.etDobJoint1.setText("1985-03-02");
        assertEquals(android.view.View.GONE, personal.binding.tvJh1DobError.getVisibility());
        // Each joint holder's PAN is checked as it is typed, and fills the name on the KYC record
        personal.binding.etPanJoint2.setText("DNIPS4321M");
        AppRun.await(() -> "Nisha Sharma".equals(personal.binding.etNameJoint2.getText().toString()));
        assertEquals("KYC verified for DNIPS4321M", String.valueOf(personal.binding.tilPanJoint2.getError()));
        personal.binding.etPanJoint1.setText("DNIPS4321M");
        AppRun.await(() -> "Nisha Sharma".equals(personal.binding.etNameJoint1.getText().toString()));
        // Next wants the first joint holder's mobile; typing it clears the error (PersonalFourthInputWatcher)
        personal.binding.etDobJoint1.setText("02-03-1985");
        personal.binding.etMobileJoint1.setText("");
        personal.binding.btnNext.performClick();
        assertEquals(host.getString(R.string.person_details_error_mobile), String.valueOf(personal.binding.jh1MobileLayout.getError()));
        personal.binding.etMobileJoint1.setText("9811100001");
        assertEquals(null, personal.binding.jh1MobileLayout.getError());
    }

    /** The list's row at position, laid out. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        AppRun.await(() -> {
            list.requestLayout();
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1000, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    // Jobs 6, 22-24: a nominee's row edits it in the form or clears it; the count gives rows to add nominees
    // in, and the switch hides them or shows those saved again
    @Test
    public void nomineesEditClearAndAdd() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        app.broker.onboarding.NomineeFragment nominees = (app.broker.onboarding.NomineeFragment) step(host);
        androidx.recyclerview.widget.RecyclerView rows = nominees.binding.rvNominee;
        row(rows, 0).findViewById(R.id.ivEdit).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Sara Rao", text(form, R.id.et_nominee_name));
        ((TextView) form.findViewById(R.id.et_nominee_percent)).setText("60");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("60%", text(row(rows, 0), R.id.tvPercentage));
        row(rows, 0).findViewById(R.id.ivDelete).performClick();
        assertEquals("add first nominee", text(row(rows, 0), R.id.tvAddNominee));

        nominees.binding.rgNomineeCount.check(R.id.radio2);
        row(rows, 1).findViewById(R.id.llAddNominee).performClick();
        View add = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(host.getString(R.string.nominnee_name_error), text(add, R.id.tv_err_nominee_name));
        ((TextView) add.findViewById(R.id.et_nominee_name)).setText("Ravi Rao");
        ((android.widget.AutoCompleteTextView) add.findViewById(R.id.acNomineeRelation)).setText("Son", false);
        ((TextView) add.findViewById(R.id.et_nominee_percent)).setText("140");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals(host.getString(R.string.nominee_popup), text(add, R.id.tv_err_percentage));
        ((TextView) add.findViewById(R.id.et_nominee_percent)).setText("40");
        ((TextView) add.findViewById(R.id.et_nominee_dob)).setText("02-03-1990");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Ravi Rao", text(row(rows, 1), R.id.tvName));
        assertEquals("40%", text(row(rows, 1), R.id.tvPercentage));

        nominees.binding.switchNominee.performClick();
        assertEquals(View.GONE, rows.getVisibility());
        nominees.binding.switchNominee.performClick();
        assertEquals("Sara Rao", text(row(rows, 0), R.id.tvName));
        // Job 6: back goes one step back
        host.onBackPressed();
        AppRun.await(() -> step(host) instanceof app.broker.onboarding.BrokerPersonalInfoFragment);
    }

    /** The broker's onboarding of the investor named name, resumed at its bank step, whose saved account (SBI Camp) Done saves. */
    static BrokerNseOnBoardingActivity bankSaved(String name) throws Exception {
        BrokerNsePendingOnboardListActivity list = pendingList();
        list.binding.viewPager.setCurrentItem(1);
        row(tab(list, 1).binding.recyclerView, named(tab(list, 1), name)).performClick();
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(list, 15_000));
        AppRun.await(() -> step(host) instanceof BrokerBankDetailsFragment);
        BrokerBankDetailsFragment bank = (BrokerBankDetailsFragment) step(host);
        // Job 28: the saved bank account fills the form
        assertEquals("SBIN0005678", bank.binding.etIfsc.getText().toString());
        bank.binding.etIfsc.setText("SBIN0005678");
        AppRun.await(() -> "Camp".equals(bank.binding.etBranch.getText().toString()));
        bank.binding.btnDone.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.linerMain) != null);
        return host;
    }

    // Jobs 7, 28: the bank step's save creates the investor's account; with its FATCA already registered and active,
    // the lead dialog congratulates, and its Done goes to the broker's home with the IIN
    @Test
    public void bankSaveOfARegisteredInvestorEndsInTheLeadDialog() throws Exception {
        BrokerNseOnBoardingActivity host = bankSaved("Zoya Ali");
        View lead = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(host.getString(R.string.text_congratulations), text(lead, R.id.tvHeader));
        lead.findViewById(R.id.btDone).performClick();
        Intent home = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BrokerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("5009004", home.getStringExtra("nseid"));
    }

    // Jobs 7, 8: an account that is registered but not active: the dialog gives the reason, and Complete opens the
    // incomplete profile with the account's record
    @Test
    public void bankSaveOfAnInactiveAccountOffersToCompleteTheProfile() throws Exception {
        BrokerNseOnBoardingActivity host = bankSaved("Rohan Das");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("The investor's e-mail is not yet authenticated", text(dialog, R.id.tvDescription));
        dialog.findViewById(R.id.tvCompleteProfile).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(lorvabex.common.onboarding.IncompleteProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5009005", new org.json.JSONObject(next.getStringExtra("result")).optString("nseid"));
        // Job 3: its Complete, then a detail, continue the onboarding at the tax step
        lorvabex.common.onboarding.IncompleteProfileActivity incomplete = (lorvabex.common.onboarding.IncompleteProfileActivity) StartJobsTest.open(next);
        incomplete.binding.btnComplete.performClick();
        lorvabex.common.onboarding.signature.ProfileDetailsActivity details = (lorvabex.common.onboarding.signature.ProfileDetailsActivity) StartJobsTest.open(AppRun.nextScreen(incomplete));
        details.binding.rvDetails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        details.binding.rvDetails.layout(0, 0, 1080, 1920);
        AppRun.tap(details, "name: Rohan Das");
        BrokerNseOnBoardingActivity tax = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(details));
        AppRun.await(() -> step(tax) instanceof TaxOptionFragment && ((TaxOptionFragment) step(tax)).holders.size() == 1
                && "IN".equals(((TaxOptionFragment) step(tax)).countryCodeIndia));
        assertEquals("Rohan Das", ((TaxOptionFragment) step(tax)).binding.investorRow.nameText.getText().toString());
    }

    // Jobs 42-44, 46: the header's Edit opens the account's details; the PAN check fills the KYC name, and Next
    // saves them on the UCC and the personal step opens
    @Test
    public void bseEditSavesTheAccountDetails() throws Exception {
        BrokerBseOnBoardingActivity host = bseProfile(1);
        host.binding.mOnboardingHeader.mTvEdit.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.ui.PersonalDetailsFragment);
        app.broker.ui.PersonalDetailsFragment details = (app.broker.ui.PersonalDetailsFragment) step(host);
        assertEquals("farah@example.test 9811100011 EFKPK2468Q Farah Khan", details.binding.etEmail.getText() + " "
                + details.binding.etMobile.getText() + " " + details.binding.etPan.getText() + " " + details.binding.etName.getText());
        details.binding.etName.setText("");
        details.binding.etPan.setText("EFKPK2468Q");
        AppRun.await(() -> "Farah Khan".equals(details.binding.etName.getText().toString()) && "0".equals(details.kycStatus));
        details.binding.actionButton.performClick();
        assertEquals(host.getString(R.string.personal_form_error_invalid_date), ShadowToast.getTextOfLatestToast());
        details.binding.dateText.setText("01-01-1990");
        details.binding.etMobile.setText("9811100011");
        details.binding.actionButton.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.ui.BseStep2PersonalInfoFragment);
        assertEquals("UCC7101", host.getArgs().getString("iinid"));
        assertEquals("01-01-1990", stored("bseProfiles", "uccid", "UCC7101").get("dob").getAsString());

        // Job 46: the personal step checks the address, then saves it and the nominees open
        app.broker.ui.BseStep2PersonalInfoFragment info = (app.broker.ui.BseStep2PersonalInfoFragment) step(host);
        info.binding.nextButton.performClick();
        assertEquals(host.getString(R.string.personal_details_error_empty_address), info.binding.address1Error.getText().toString());
        info.binding.address1Input.setText("7 Sea Face");
        info.binding.pincodeInput.setText("400001");
        info.binding.cityInput.setText("Mumbai");
        AppRun.await(() -> info.binding.stateSpinner.getAdapter() != null && info.binding.stateSpinner.getAdapter().getCount() > 1);
        info.binding.stateSpinner.setSelection(1);
        info.binding.occupationSpinner.setSelection(2); // Services
        AppRun.await(() -> !info.getStateCode().isEmpty());
        info.binding.nextButton.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.ui.NomineeFragment);
        assertEquals("7 Sea Face", stored("bseProfiles", "uccid", "UCC7101").get("address1").getAsString());
        assertEquals("02", stored("bseProfiles", "uccid", "UCC7101").get("occupationCode").getAsString());
        // Back from the nominees the personal step opens in edit mode, filled from the saved account
        // (ActivityStringRequest, RequestCallback 29)
        host.onBackPressed();
        AppRun.await(() -> step(host) instanceof app.broker.ui.BseStep2PersonalInfoFragment && step(host) != info
                && "7 Sea Face".equals(((app.broker.ui.BseStep2PersonalInfoFragment) step(host)).binding.address1Input.getText().toString()));
        assertEquals(2, ((app.broker.ui.BseStep2PersonalInfoFragment) step(host)).binding.occupationSpinner.getSelectedItemPosition());

        // Job 44: with a PAN that has no KYC the save offers the video KYC: Later goes on to the personal step,
        // Proceed opens the KYC page
        for (boolean later : new boolean[] {true, false}) {
            host.binding.mOnboardingHeader.mTvEdit.performClick();
            AppRun.await(() -> step(host) instanceof app.broker.ui.PersonalDetailsFragment
                    && ((app.broker.ui.PersonalDetailsFragment) step(host)).binding.actionButton.isEnabled());
            app.broker.ui.PersonalDetailsFragment again = (app.broker.ui.PersonalDetailsFragment) step(host);
            again.binding.etPan.setText("EFKPK2468Z");
            AppRun.await(() -> "-1".equals(again.kycStatus) && again.binding.actionButton.isEnabled());
            again.binding.etName.setText("Farah Khan");
            again.binding.dateText.setText("01-01-1990");
            again.binding.etMobile.setText("9811100011");
            again.binding.etEmail.setText("farah@example.test");
            again.binding.actionButton.performClick();
            if (later) {
                AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.later_btn) != null);
                ShadowDialog.getLatestDialog().findViewById(R.id.later_btn).performClick();
                AppRun.await(() -> step(host) instanceof app.broker.ui.BseStep2PersonalInfoFragment);
            }
        }
        proceedOpensTheKycPage(host);
    }

    // Job 2: a new investor's sign-up ends in the onboarding's start, which fetches the application and
    // opens the PAN step filled with the sign-up's details
    @Test
    public void signUpOpensTheOnboardingAtThePanStep() throws Exception {
        android.app.Activity notice = StartJobsTest.open(StartJobsTest.enterDomain(StartJobsTest.launch(), "acme"));
        notice.findViewById(R.id.tvSkip).performClick();
        android.app.Activity login = StartJobsTest.open(Shadows.shadowOf(notice).getNextStartedActivity());
        login.findViewById(R.id.tv_sign_up).performClick();
        lorvabex.activity.RegisterActivity register = (lorvabex.activity.RegisterActivity) StartJobsTest.open(Shadows.shadowOf(login).getNextStartedActivity());
        register.binding.etPan.setText("ABCPE1234F");
        register.binding.etName.setText("Meera Iyer");
        register.binding.etEmail.setText("meera@example.test");
        register.binding.etMobile.setText("9844444444");
        register.binding.etPassword.setText("Secret123");
        register.binding.etConfirmPassword.setText("Secret123");
        register.binding.btnSignUp.performClick();
        Intent next = AppRun.nextScreen(register, 15_000);
        com.google.gson.JsonObject signUp = app.server.getStore().signUps.get(next.getStringExtra("token"));
        lorvabex.activity.MobileVerificationActivity mobile = (lorvabex.activity.MobileVerificationActivity) StartJobsTest.open(next);
        mobile.binding.pinEntry.getEditText().setText(signUp.get("mobileOtp").getAsString());
        mobile.binding.confirmButton.performClick();
        lorvabex.activity.InitiateEmailVerification start = (lorvabex.activity.InitiateEmailVerification) StartJobsTest.open(AppRun.nextScreen(mobile, 15_000));
        start.binding.btnVerify.performClick();
        lorvabex.activity.EmailVerificationActivity email = (lorvabex.activity.EmailVerificationActivity) StartJobsTest.open(AppRun.nextScreen(start, 15_000));
        email.binding.otpPinView.getEditText().setText(signUp.get("emailOtp").getAsString());
        email.binding.btnVerifyMailOtp.performClick();
        android.app.Activity initiate = StartJobsTest.open(AppRun.nextScreen(email, 15_000));
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(initiate, 15_000));
        assertEquals("APP" + signUp.get("uid").getAsString(), host.resultJson.optString("appid"));
        AppRun.await(() -> step(host) instanceof NseStep1PanFragment);
        NseStep1PanFragment pan = (NseStep1PanFragment) step(host);
        assertEquals("Meera Iyer", pan.binding.etName.getText().toString());
        assertEquals("ABCPE1234F", pan.binding.etPan.getText().toString());
    }

    static androidx.fragment.app.Fragment step(androidx.fragment.app.FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    // Jobs 4, 41, 56: the BSE client profiles in name order; one opens its BSE onboarding at its step
    /** The broker's BSE client profiles (from the account sheet), in name order; the one at position opened. */
    static BrokerBseOnBoardingActivity bseProfile(int position) throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetBseProfiles).performClick();
        BrokerBse_ProfileBrokerActivity list = (BrokerBse_ProfileBrokerActivity) StartJobsTest.open(Shadows.shadowOf(home).getNextStartedActivity());
        AppRun.await(() -> list.profileList.size() == 3);
        assertEquals("Dev Patel", list.profileList.get(0).optString("name"));
        AppRun.await(() -> list.binding.profileList.findViewHolderForAdapterPosition(position) != null);
        list.binding.profileList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (BrokerBseOnBoardingActivity) StartJobsTest.open(Shadows.shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void bseProfilesListAndOpenAtTheirStep() throws Exception {
        // the account's nominee is a minor, whose guardian and guardian PAN the server keeps
        com.google.gson.JsonObject account = stored("bseProfiles", "uccid", "UCC7101");
        account.addProperty("nominee1Dob", "2015-04-12T00:00:00.000Z");
        account.addProperty("nominee1MinorFlag", "Y");
        account.addProperty("nominee1Guardian", "Farah Khan");
        account.addProperty("nominee1GuardianPan", "EFKPK2468Q");
        BrokerBseOnBoardingActivity host = bseProfile(1);
        assertEquals(2, host.getCurrentStep());
        AppRun.await(() -> host.getSupportFragmentManager().findFragmentById(R.id.fl_main_container)
                instanceof app.broker.ui.NomineeFragment);
        assertEquals("UCC7101", host.uccId);

        // Job 47: the account's nominee is shown; Next saves the nominees (step 3) and the bank step opens
        app.broker.ui.NomineeFragment nominees = (app.broker.ui.NomineeFragment) step(host);
        AppRun.await(() -> nominees.binding.nomineeCheck.isChecked());
        // shares that do not total 100 are refused by the server, with its word
        for (String share : new String[] {"50", "100"}) {
            row(nominees.binding.nomineeRecycler, 0).findViewById(R.id.ivEdit).performClick();
            View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals("EFKPK2468Q", ((TextView) form.findViewById(R.id.et_guardian_pan)).getText().toString());
            ((TextView) form.findViewById(R.id.et_nominee_percent)).setText(share);
            form.findViewById(R.id.btn_save).performClick();
            nominees.binding.nextButton.performClick();
            if (share.equals("50")) {
                AppRun.await(() -> nominees.requireActivity().findViewById(com.google.android.material.R.id.snackbar_text) != null);
                assertEquals("The nominees' shares must total 100%", ((TextView) nominees.requireActivity()
                        .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
                assertTrue(step(host) instanceof app.broker.ui.NomineeFragment);
            }
        }
        AppRun.await(() -> step(host) instanceof app.broker.ui.BrokerBseBankFragment);
        assertEquals(3, host.getCurrentStep());

        // Job 48: an IFSC code of 11 characters shows its branch
        app.broker.ui.BrokerBseBankFragment bank = (app.broker.ui.BrokerBseBankFragment) step(host);
        bank.binding.etIfsc.setText("SBIN0005678");
        AppRun.await(() -> "Camp".contentEquals(bank.binding.layoutBankDetails.tvBranch.getText()));
        // Job 49: saving the bank step without a bank account is refused
        bank.binding.btnAddBank.performClick();
        assertEquals("Please add at least one Bank", ShadowToast.getTextOfLatestToast());
        // Job 50: Add puts the form's account in the list as the default; its row's menu puts it back in the form
        // to change it, or deletes it
        addEditAndDelete(bank.binding.rvBankList, bank.binding.etAccountNo, bank.binding.btnPrevious, bank.bankAccounts, "30099887766");
        // Job 49: with an account the step saves it on the account, and the FATCA step opens
        bank.binding.btnPrevious.performClick();
        bank.binding.btnAddBank.performClick();
        AppRun.await(() -> step(host) instanceof app.broker.ui.BrokerBseFatcaFragment);
        assertEquals("30099887755", app.server.getStore().list("bseProfiles").get(0).getAsJsonObject()
                .getAsJsonObject("banks").getAsJsonObject("bank1").get("accountNo").getAsString());
    }

    // Jobs 33, 35, 57: the last step shows the holders and asks for the place of birth, then saves the tax
    // details; the declaration's Done goes back to the broker's home, whose client list now holds the investor
    @Test
    public void taxStepSavesAndEndsAtTheBrokersHome() throws Exception {
        BrokerNsePendingOnboardListActivity list = pendingList();
        list.binding.viewPager.setCurrentItem(1);
        IncompleteOnboardingFragment page = tab(list, 1);
        AppRun.await(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        BrokerNseOnBoardingActivity host = (BrokerNseOnBoardingActivity) StartJobsTest.open(AppRun.nextScreen(list, 15_000));
        AppRun.await(() -> step(host) instanceof TaxOptionFragment && ((TaxOptionFragment) step(host)).holders.size() == 1);
        TaxOptionFragment tax = (TaxOptionFragment) step(host);
        assertEquals("Meena Joshi", tax.binding.investorRow.nameText.getText().toString());
        AppRun.await(() -> "IN".equals(tax.countryCodeIndia)); // job 34: the countries, India's code noted
        // The first tax status of the drop-down is picked.
        android.widget.ListView dropDown = new android.widget.ListView(host);
        dropDown.setAdapter(tax.binding.actvTaxStatusFirst.getAdapter());
        tax.binding.actvTaxStatusFirst.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        tax.binding.btnSubmit.performClick();
        assertEquals(host.getString(R.string.error_place_of_birth), String.valueOf(tax.binding.inputLayout.getError()));

        tax.binding.etPlaceOfBirth.setText("Pune");
        tax.binding.btnSubmit.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(BrokerActivity.class.getName(), next.getComponent().getClassName());
        // The investor is now among the broker's clients.
        BrokerActivity home = (BrokerActivity) StartJobsTest.open(next);
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerClients);
        AppRun.await(() -> home.searchListener != null && home.searchListener.getView() != null);
        home.searchListener.onSearchQueryChanged("Meena");
        AppRun.await(() -> AppRun.texts(home).contains("Meena Joshi"));
    }

    // Jobs 51, 53, 54, 55: the FATCA step's Skip goes to the documents, which list the holder and the bank;
    // Submit before the uploads asks for the signatures, after them it submits the account
    @Test
    public void fatcaSkipLeadsToTheDocumentsThatAskForUploads() throws Exception {
        BrokerBseOnBoardingActivity host = bseProfile(2);
        AppRun.await(() -> step(host) instanceof app.broker.ui.BrokerBseFatcaFragment
                && ((app.broker.ui.BrokerBseFatcaFragment) step(host)).binding.btnSkip.isEnabled());
        ((app.broker.ui.BrokerBseFatcaFragment) step(host)).binding.btnSkip.performClick();
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("UCC7103", next.getStringExtra("bseid"));
        BrokerBse_DocSubmitActivity docs = (BrokerBse_DocSubmitActivity) StartJobsTest.open(next);
        AppRun.await(() -> docs.signatures.size() == 1 && docs.cheques.size() == 1);
        assertEquals("Isha Verma", docs.signatures.get(0).optString("name"));
        assertEquals("50100012345678", docs.cheques.get(0).optString("accountNo"));
        docs.binding.btnSubmit.performClick();
        AppRun.await(() -> AppRun.texts(docs).contains("Please Upload all signatures"));
        // Job 54: the cheque row's upload of a picked image is kept on the account's bank and marks the row
        for (View rows : new View[] {docs.binding.rvSignature, docs.binding.rvCheque}) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
        }
        AppRun.tap(docs, "Upload cheque");
        Intent upload = AppRun.nextScreen(docs);
        Shadows.shadowOf(docs.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        ChequeUploadActivity cheque = (ChequeUploadActivity) StartJobsTest.open(upload);
        cheque.binding.btnUpload.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        android.net.Uri photo = android.net.Uri.parse("android.resource://" + cheque.getPackageName() + "/" + R.mipmap.goal);
        Shadows.shadowOf(cheque).receiveResult(AppRun.nextScreen(cheque), android.app.Activity.RESULT_OK, new Intent().putExtra("path", photo));
        cheque.binding.btnSubmit.performClick();
        AppRun.await(cheque::isFinishing);
        Shadows.shadowOf(docs).receiveResult(upload, Shadows.shadowOf(cheque).getResultCode(), Shadows.shadowOf(cheque).getResultIntent());
        assertTrue(docs.cheques.get(0).optBoolean("isSubmitted"));
        assertEquals(docs.cheques.get(0).optString("image"), app.server.getStore().list("bseProfiles").get(2).getAsJsonObject()
                .getAsJsonArray("banks").get(0).getAsJsonObject().get("chequeFile").getAsString());
        // Job 53: the holder's signature, drawn on the screen, is kept on the account; Submit then sends the documents,
        // the server marks the account submitted and the success screen shows the exchange's word
        AppRun.tap(docs, "Upload signature");
        Intent choice = AppRun.nextScreen(docs);
        lorvabex.common.onboarding.signature.PreSignatureActivity pre = (lorvabex.common.onboarding.signature.PreSignatureActivity) StartJobsTest.open(choice);
        pre.binding.btnOnScreenSign.performClick();
        Intent drawn = AppRun.nextScreen(pre);
        lorvabex.common.onboarding.signature.SignatureUploadActivity pad = (lorvabex.common.onboarding.signature.SignatureUploadActivity) StartJobsTest.open(drawn);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            pad.binding.signaturePad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10 + action * 20, 30, 0));
        }
        pad.binding.btnSubmit.performClick();
        AppRun.await(pad::isFinishing);
        Shadows.shadowOf(pre).receiveResult(drawn, Shadows.shadowOf(pad).getResultCode(), Shadows.shadowOf(pad).getResultIntent());
        Shadows.shadowOf(docs).receiveResult(choice, Shadows.shadowOf(pre).getResultCode(), Shadows.shadowOf(pre).getResultIntent());
        docs.binding.btnSubmit.performClick();
        Intent done = AppRun.nextScreen(docs, 15_000);
        assertEquals(lorvabex.common.onboarding.DocSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(AppRun.texts(StartJobsTest.open(done)).contains("The documents of Isha Verma (UCC UCC7103) have been submitted to BSE"));
        com.google.gson.JsonObject account = app.server.getStore().list("bseProfiles").get(2).getAsJsonObject();
        assertEquals("Documents submitted", account.get("status").getAsString());
        assertEquals(account.get("signatureFile").getAsString(), account.get("signature1Name").getAsString());
        // Job 55: back leaves the documents
        docs.binding.ivBack.performClick();
        assertTrue(docs.isFinishing());
    }

    // Jobs 52, 55: Submit wants the place of birth, then saves the FATCA details on the account, and the
    // confirmation's button opens the documents, whose home goes back to the broker's home
    @Test
    public void fatcaSubmitSavesAndOpensTheDocuments() throws Exception {
        BrokerBseOnBoardingActivity host = bseProfile(2);
        AppRun.await(() -> step(host) instanceof app.broker.ui.BrokerBseFatcaFragment
                && ((app.broker.ui.BrokerBseFatcaFragment) step(host)).binding.btnSkip.isEnabled());
        app.broker.ui.BrokerBseFatcaFragment fatca = (app.broker.ui.BrokerBseFatcaFragment) step(host);
        fatca.binding.btnSubmit.performClick();
        assertEquals(host.getString(R.string.error_place_of_birth), fatca.binding.tvPlaceOfBirthError.getText().toString());
        fatca.binding.etPlaceOfBirth.setText("Pune");
        fatca.binding.btnSubmit.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button2) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Intent next = AppRun.nextScreen(host, 15_000);
        assertEquals("UCC7103", next.getStringExtra("bseid"));
        com.google.gson.JsonObject saved = app.server.getStore().list("bseProfiles").get(2).getAsJsonObject();
        assertEquals("Pune", saved.getAsJsonObject("fatca").getAsJsonObject("JIVPV8642U").get("placeOfBirth").getAsString());
        BrokerBse_DocSubmitActivity docs = (BrokerBse_DocSubmitActivity) StartJobsTest.open(next);
        docs.binding.ivHome.performClick();
        assertEquals(BrokerActivity.class.getName(), Shadows.shadowOf(docs).getNextStartedActivity().getComponent().getClassName());
    }

    // Jobs 16, 6: a PAN that the broker is already onboarding is refused with the server's message
    @Test
    public void submitOfAPanAlreadyOnboardingIsRefused() throws Exception {
        NseStep1PanFragment pan = newOnboarding(pendingList());
        pan.binding.etPan.setText("BKRPR1234K");
        pan.binding.etName.setText("Kiran Rao");
        pan.binding.etDob.setText("05-01-1990");
        pan.binding.etEmail.setText("kiran@example.test");
        pan.binding.etMobile.setText("9822222222");
        pan.binding.submitButton.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("An onboarding for PAN BKRPR1234K already exists (IIN 5009001)", ((android.widget.TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Job 6: the toolbar's back leaves the onboarding for the broker's home
        ShadowDialog.getLatestDialog().dismiss();
        pan.getOnboardingActivity().binding.toolbarLayout.ivBack.performClick();
        assertEquals(BrokerActivity.class.getName(), Shadows.shadowOf(pan.getOnboardingActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 9: a PAN without KYC goes on, once its IIN is created, to the video KYC, whose Proceed opens the KYC page
    @Test
    public void panWithoutKycGoesOnToTheVideoKyc() throws Exception {
        NseStep1PanFragment pan = newOnboarding(pendingList());
        pan.binding.etPan.setText("FGHPK1111L");
        AppRun.await(() -> "-1".equals(pan.kycStatus));
        pan.binding.etName.setText("Kavya Nair");
        pan.binding.etDob.setText("05-01-1990");
        pan.binding.etEmail.setText("kavya@example.test");
        pan.binding.etMobile.setText("9877700000");
        pan.binding.submitButton.performClick();
        proceedOpensTheKycPage(pan.getOnboardingActivity());
    }

    // The broker's KYC applications (account sheet), newest first: searched by name (SearchTextWatcher), filtered by
    // start date and status in the filter sheet, a comment kept on one; Generate KYC opens the Do-KYC form, whose investor look-up offers
    // the onboardings matching the typed name and which checks its fields,
    // then starts the new investor's KYC and opens its page
    @Test
    public void kycApplicationsListAndGenerateKyc() throws Exception {
        app.kyc.ui.FilterFragment kyc = kycApplications();
        BrokerActivity home = kyc.brokerActivity;
        assertEquals("Leela Rao", kyc.entries.get(0).name);
        kyc.getBinding().etSearch.setText("Leela");
        AppRun.await(() -> kyc.entries.size() == 2);
        // the filter sheet's start date, picked 13 days back, leaves the application made 11 days ago
        kyc.getBinding().ivFilter.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.DAY_OF_MONTH, -13);
        clienthome.ClientHomeTest.pickDate(sheet.findViewById(R.id.tvStartDate), from.get(java.util.Calendar.YEAR),
                from.get(java.util.Calendar.MONTH), from.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(kyc.startDate, text(sheet, R.id.tvStartDate));
        // its end date, picked as yesterday, goes to the sheet and the query (SetSecondaryTextFunction)
        String today = kyc.endDate;
        java.util.Calendar to = java.util.Calendar.getInstance();
        to.add(java.util.Calendar.DAY_OF_MONTH, -1);
        clienthome.ClientHomeTest.pickDate(sheet.findViewById(R.id.tvEndDate), to.get(java.util.Calendar.YEAR),
                to.get(java.util.Calendar.MONTH), to.get(java.util.Calendar.DAY_OF_MONTH));
        assertTrue(!today.equals(kyc.endDate));
        assertEquals(kyc.endDate, text(sheet, R.id.tvEndDate));
        sheet.findViewById(R.id.btnApply).performClick();
        AppRun.await(() -> kyc.entries.size() == 1 && "Leela Rao".equals(kyc.entries.get(0).name));
        row(kyc.getBinding().rvKyc, 0).findViewById(R.id.btnComment).performClick();
        View comment = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) comment.findViewById(R.id.etComment)).setText("Asked for the address proof");
        comment.findViewById(R.id.btSave).performClick();
        AppRun.await(() -> "Asked for the address proof".equals(text(row(kyc.getBinding().rvKyc, 0), R.id.tvRemarks)));
        assertEquals("Asked for the address proof", stored("kycApplications", "id", "KYC9003").get("remarks").getAsString());
        // a status with no application shows the empty state; the sheet's close leaves the list as it is
        kyc.getBinding().ivFilter.performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((Spinner) again.findViewById(R.id.spStatus)).setSelection(2); // In progress
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        again.findViewById(R.id.btnApply).performClick();
        AppRun.await(() -> kyc.entries.isEmpty() && kyc.getBinding().tvNoData.getVisibility() == View.VISIBLE);
        kyc.getBinding().ivFilter.performClick();
        android.app.Dialog closing = ShadowDialog.getLatestDialog();
        closing.findViewById(R.id.ivClose).performClick();
        assertTrue(!closing.isShowing());

        kyc.getBinding().btGenerateKyc.performClick();
        lorvabex.common.checkkyc.DoKycForm form = (lorvabex.common.checkkyc.DoKycForm) StartJobsTest.open(AppRun.nextScreen(home));
        form.getBinding().spUser.setText("Mee");
        AppRun.await(() -> form.getBinding().spUser.getAdapter() != null);
        android.widget.ListAdapter offered = form.getBinding().spUser.getAdapter();
        assertEquals("1 Meena Joshi (HMJPJ9876S)", offered.getCount() + " " + offered.getItem(0));
        form.getBinding().panEdit.setText("NEWPK1234A");
        form.getBinding().mobileEdit.setText("9999999999");
        form.getBinding().submitButton.performClick();
        assertEquals(form.getString(R.string.person_details_error_mobile_invalid), ShadowToast.getTextOfLatestToast());
        form.getBinding().mobileEdit.setText("9811300001");
        form.getBinding().emailEdit.setText("neha@example.test");
        form.getBinding().submitButton.performClick();
        Intent page = AppRun.nextScreen(form, 15_000);
        assertEquals(lorvabex.common.onboarding.KycActivity.class.getName(), page.getComponent().getClassName());
        com.google.gson.JsonObject started = stored("kycApplications", "email", "neha@example.test");
        assertEquals("Pending 9811300001", started.get("status").getAsString() + " " + started.get("mobile").getAsString());
        assertTrue(page.getStringExtra("kyc_url").endsWith("/kyc/" + started.get("token").getAsString()));
    }

    // The KYC applications' page asked for by the filter sheet's Apply, whose reply comes once the broker has gone on
    // to the More tab: the reply takes the loader away and the More tab stays
    @Test
    public void kycApplicationsReplyAfterLeavingTheList() throws Exception {
        app.kyc.ui.FilterFragment kyc = kycApplications();
        BrokerActivity home = kyc.brokerActivity;
        java.util.List<String> finished = new java.util.concurrent.CopyOnWriteArrayList<>();
        lorvabex.activity.AppApplication.requestQueue(home).addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) finished.add(request.getUrl());
        });
        kyc.getBinding().ivFilter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnApply).performClick();
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerMore);
        AppRun.await(() -> finished.stream().anyMatch(url -> url.contains(ApiUrls.BROKER_KYC_PATH + "?")));
        AppRun.await(() -> ProgressHelper.dialog == null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof more.MoreFragment);
    }

    /** The broker signs in and picks the KYC applications of the account sheet, once its three are loaded. */
    static app.kyc.ui.FilterFragment kycApplications() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetKyc).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.kyc.ui.FilterFragment);
        app.kyc.ui.FilterFragment kyc = (app.kyc.ui.FilterFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        AppRun.await(() -> kyc.entries.size() == 3);
        return kyc;
    }

    // J21: a Pending KYC application's row opens the KYC form on it, which offers its video KYC (no Later); Proceed
    // starts it on the server and opens its page; the page's return address shows the firm's contacts, whose OK
    // leads back to onboarding
    @Test
    public void aPendingKycApplicationGoesOnToItsVideoKyc() throws Exception {
        app.kyc.ui.FilterFragment kyc = kycApplications();
        int pending = 0;
        while (!"KYC9001".equals(kyc.entries.get(pending).id)) pending++;
        row(kyc.getBinding().rvKyc, pending).performClick();
        lorvabex.common.checkkyc.DoKycForm form = (lorvabex.common.checkkyc.DoKycForm) StartJobsTest.open(AppRun.nextScreen(kyc.brokerActivity));
        assertEquals("LIYPI1111A", form.getBinding().atPan.getText().toString());
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, offer.findViewById(R.id.later_btn).getVisibility());
        offer.findViewById(R.id.proceed_btn).performClick();
        Intent page = AppRun.nextScreen(form, 15_000);
        com.google.gson.JsonObject started = stored("kycApplications", "id", "KYC9001");
        assertEquals("new Pending KYC9001", started.getAsJsonObject("videoKyc").get("mode").getAsString() + " "
                + started.getAsJsonObject("videoKyc").get("status").getAsString() + " " + started.getAsJsonObject("videoKyc").get("orderNo").getAsString());
        lorvabex.common.onboarding.VideoKycActivity video = (lorvabex.common.onboarding.VideoKycActivity) StartJobsTest.open(page);
        org.robolectric.shadows.ShadowWebView web = Shadows.shadowOf(video.binding.wvKyc);
        assertTrue(web.getLastLoadedUrl().endsWith("/kyc/" + started.get("token").getAsString()));
        String back = page.getStringExtra("redirect_url");
        video.binding.wvKyc.loadUrl(back);
        web.getWebViewClient().onPageFinished(video.binding.wvKyc, back);
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        String contact = text(done.getWindow().getDecorView(), R.id.tv_email);
        assertTrue(contact.contains("@") && contact.equals(video.session.getContactEmail()));
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(lorvabex.common.onboarding.OnBoardingActivity.class.getName(), AppRun.nextScreen(video).getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    // The account sheet's Check KYC (CommonCheckKycActivity) refuses a malformed PAN; a PAN of the KYC registry is
    // complete; one without KYC offers Do KYC (kyc.KycCheckFragment, ViewClickDispatcher 8): the Do-KYC form for the exchange
    @Test
    public void checkKycOffersDoKycForAPanWithoutIt() throws Exception {
        BrokerActivity home = (BrokerActivity) StartJobsTest.signIn("demobroker", "Broker@123");
        ((BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetCheckKyc).performClick();
        lorvabex.common.checkkyc.CommonCheckKycActivity check = (lorvabex.common.checkkyc.CommonCheckKycActivity)
                StartJobsTest.open(AppRun.nextScreen(home));
        check.binding.etPan.setText("DNIPS43");
        check.binding.btnCheck.performClick();
        assertEquals(check.getString(R.string.wrong_pan_format), String.valueOf(check.binding.etPan.getError()));
        check.binding.etPan.setText("DNIPS4321M");
        check.binding.btnCheck.performClick();
        AppRun.await(() -> "KYC is complete for DNIPS4321M".equals(check.binding.tvStatus.getText().toString()));
        assertEquals(View.GONE, check.binding.btnDoKyc.getVisibility());
        check.binding.etPan.setText("QRSPT1234Z");
        check.binding.btnCheck.performClick();
        AppRun.await(() -> check.binding.btnDoKyc.getVisibility() == View.VISIBLE);
        assertEquals("KYC is not complete for QRSPT1234Z", check.binding.tvStatus.getText().toString());
        check.binding.btnDoKyc.performClick();
        lorvabex.common.checkkyc.DoKycForm form = (lorvabex.common.checkkyc.DoKycForm) StartJobsTest.open(AppRun.nextScreen(check));
        assertTrue(form.isDoKyc && form.exchange.equals(check.session.getExchange()) && form.getBinding().atPan.isEnabled());
    }

    /** The video-KYC dialog's Proceed opens the KYC page (KycActivity) with the server's link. */
    private static void proceedOpensTheKycPage(android.app.Activity host) throws Exception {
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.proceed_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed_btn).performClick();
        Intent kyc = AppRun.nextScreen(host, 15_000);
        assertEquals(lorvabex.common.onboarding.KycActivity.class.getName(), kyc.getComponent().getClassName());
        assertTrue(kyc.getStringExtra("kyc_url").contains("/kyc/"));
    }

    // Job 23: a nominee edited from minor back to adult no longer shows the guardian in its row
    @Test
    public void nomineeMadeAdultLosesItsGuardianLine() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        androidx.recyclerview.widget.RecyclerView rows = ((app.broker.onboarding.NomineeFragment) step(host)).binding.rvNominee;
        row(rows, 0).findViewById(R.id.ivEdit).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.cbIsMinor).performClick();
        ((TextView) form.findViewById(R.id.et_nominee_dob)).setText("12-04-2015");
        ((TextView) form.findViewById(R.id.et_nominee_minor_guardain)).setText("Kiran Rao");
        ((TextView) form.findViewById(R.id.et_guardian_pan)).setText("BKRPR1234K");
        ((android.widget.AutoCompleteTextView) form.findViewById(R.id.acGuardianRelation)).setText("Father", false);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Guardian: Kiran Rao", text(row(rows, 0), R.id.tvGaurdian));

        row(rows, 0).findViewById(R.id.ivEdit).performClick();
        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.cbIsMinor).performClick();
        ((TextView) form.findViewById(R.id.et_nominee_dob)).setText("12-04-1995");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("DOB: 12-04-1995", text(row(rows, 0), R.id.tvDob));
        assertEquals("", text(row(rows, 0), R.id.tvGaurdian));
    }

    // Job 52: Royalty goes to the server as its own source of wealth, 07, not as Prize Money's 06
    @Test
    public void fatcaSubmitSendsRoyaltyAsItsOwnSourceOfWealth() throws Exception {
        BrokerBseOnBoardingActivity host = bseProfile(2);
        AppRun.await(() -> step(host) instanceof app.broker.ui.BrokerBseFatcaFragment
                && ((app.broker.ui.BrokerBseFatcaFragment) step(host)).binding.btnSkip.isEnabled()
                && "Isha Verma (JIVPV8642U)".equals(((app.broker.ui.BrokerBseFatcaFragment) step(host)).binding.spareTextView.getText().toString()));
        app.broker.ui.BrokerBseFatcaFragment fatca = (app.broker.ui.BrokerBseFatcaFragment) step(host);
        fatca.binding.spWealthSource.setSelection(6);
        AppRun.await(() -> !"01".equals(fatca.getWealthSource()));
        fatca.binding.etPlaceOfBirth.setText("Pune");
        fatca.binding.btnSubmit.performClick();
        AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button2) != null);
        com.google.gson.JsonObject saved = app.server.getStore().list("bseProfiles").get(2).getAsJsonObject();
        assertEquals("07", saved.getAsJsonObject("fatca").getAsJsonObject("JIVPV8642U").get("wealthSource").getAsString());
    }

    // Job 22: a nominee's edit counts the other nominees' shares: with 60 and 40 saved, 70 for the first is refused
    @Test
    public void nomineeEditCountsTheOtherNomineesShares() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        app.broker.onboarding.NomineeFragment nominees = (app.broker.onboarding.NomineeFragment) step(host);
        androidx.recyclerview.widget.RecyclerView rows = nominees.binding.rvNominee;
        nominees.binding.rgNomineeCount.check(R.id.radio2);
        String[][] added = {{"Sara Rao", "Daughter", "60"}, {"Ravi Rao", "Son", "40"}};
        for (int i = 0; i < added.length; i++) {
            row(rows, i).findViewById(R.id.llAddNominee).performClick();
            View add = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextView) add.findViewById(R.id.et_nominee_name)).setText(added[i][0]);
            ((android.widget.AutoCompleteTextView) add.findViewById(R.id.acNomineeRelation)).setText(added[i][1], false);
            ((TextView) add.findViewById(R.id.et_nominee_percent)).setText(added[i][2]);
            ((TextView) add.findViewById(R.id.et_nominee_dob)).setText("02-03-1990");
            add.findViewById(R.id.btn_save).performClick();
            assertEquals(added[i][2] + "%", text(row(rows, i), R.id.tvPercentage));
        }
        row(rows, 0).findViewById(R.id.ivEdit).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.et_nominee_percent)).setText("70");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("60%", text(row(rows, 0), R.id.tvPercentage));
    }

    // Job 33: an account held jointly shows its joint holder at the tax step
    @Test
    public void taxStepShowsTheJointHolder() throws Exception {
        BrokerNseOnBoardingActivity host = resumeAtNominees();
        ((app.broker.onboarding.NomineeFragment) step(host)).binding.btnNext.performClick();
        AppRun.await(() -> step(host) instanceof BrokerBankDetailsFragment);
        BrokerBankDetailsFragment bank = (BrokerBankDetailsFragment) step(host);
        bank.binding.etIfsc.setText("HDFC0001234");
        AppRun.await(() -> "Baner".equals(bank.binding.etBranch.getText().toString()));
        bank.binding.etAccountNumber.setText("50100099887766");
        bank.binding.btnDone.performClick();
        AppRun.await(() -> step(host) instanceof TaxOptionFragment && ((TaxOptionFragment) step(host)).holders.size() == 2
                && "IN".equals(((TaxOptionFragment) step(host)).countryCodeIndia));
        TaxOptionFragment tax = (TaxOptionFragment) step(host);
        assertEquals("Anil Rao", tax.binding.jh1Row.nameText.getText().toString());
        assertEquals(View.VISIBLE, tax.binding.jointHolderGroup.getVisibility());
    }
}
