package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.broker.onboarding.IncompleteOnboardingFragment;
import app.onboarding.AddNomineeFragment;
import app.onboarding.ClientFormFragment;
import app.onboarding.CompanyFragment;
import app.onboarding.NomineeFragment;
import app.onboarding.PanKycFragment;
import app.onboarding.PersonalDetailsFragment;
import app.util.AppUtils;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.home.HomeFragment2;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.KycActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.cheque.PreChequeActivity;
import lorvabex.common.onboarding.signature.PreSignatureActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import start.AppRun;
import start.StartJobsTest;

/** The client's self-onboarding, from the home's incomplete-profile banner, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    @Rule public AppRun app = new AppRun();

    /** asha (profile incomplete) signs in and taps the banner; the onboarding screen at its PAN step. */
    static OnBoardingActivity openOnboarding() throws Exception {
        return openOnboarding("asha", "Asha@1234");
    }

    static OnBoardingActivity openOnboarding(String user, String password) throws Exception {
        ClientActivity home = (ClientActivity) StartJobsTest.signIn(user, password);
        HomeFragment2 shown = (HomeFragment2) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        View banner = shown.binding.content.profileCard.llProfileNotComplete;
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent next = AppRun.nextScreen(home, 15_000);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        return (OnBoardingActivity) StartJobsTest.open(next);
    }

    /** The server's onboarding of the investor uid. */
    JsonObject application(String uid) {
        return find("onboardings", uid);
    }

    JsonObject find(String list, String uid) {
        for (com.google.gson.JsonElement e : app.server.getStore().list(list)) {
            if (e.getAsJsonObject().has("uid") && uid.equals(e.getAsJsonObject().get("uid").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static String snackbar() {
        return ((android.widget.TextView) AppUtils.INSTANCE.getSnackbar().getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    static PanKycFragment step(OnBoardingActivity screen) {
        return (PanKycFragment) shown(screen, PanKycFragment.class);
    }

    // J1: the PAN step prefilled from the server's onboarding status; a typed PAN is verified with the KYC registry
    @Test
    public void panStepOpensFromTheHomeAndVerifiesThePan() throws Exception {
        OnBoardingActivity screen = openOnboarding();
        PanKycFragment pan = step(screen);
        assertEquals("Asha Nair", pan.binding.investorNameEdit.getText().toString());
        assertEquals("asha@example.test", pan.binding.emailEdit.getText().toString());
        assertEquals("9844444444", pan.binding.mobileEdit.getText().toString());
        pan.binding.panEdit.setText("EFGPN");
        assertEquals(screen.getString(R.string.enter_next_4_digits_of_pan), pan.binding.footerText.getText().toString());
        pan.binding.panEdit.setText("EFGPN5678L");
        AppRun.await(() -> pan.binding.panVerifiedView.getVisibility() == View.VISIBLE);
        assertEquals("0", pan.extraText);
        assertEquals(View.VISIBLE, pan.binding.submitButton.getVisibility());
    }

    // J4 (a BSE account), J8: a BSE investor's step 1 with a verified PAN is saved on the BSE account's path
    // (KycResponseListener), and the onboarding goes on at the step that the server gives: the address
    @Test
    public void bseAccountsStepOneIsSavedAndTheAddressFollows() throws Exception {
        OnBoardingActivity screen = openOnboarding("tanvi", "Tanvi@1234");
        PersonalDetailsFragment address = stepOne(screen, "TNVPS2468K", "03-05-1992");
        assertEquals(View.VISIBLE, address.binding.llStep2.getVisibility());
        JsonObject saved = application("7005");
        assertEquals("TNVPS2468K 9877700005", saved.get("firstHolderPAN").getAsString() + " " + saved.get("mobileNo").getAsString());
        assertEquals(saved.get("iinid").getAsString(), screen.getBundle().getString("iinid"));
    }

    /** Step 1 with a verified PAN and its DOB, submitted: the step that follows. */
    private static PersonalDetailsFragment stepOne(OnBoardingActivity screen, String panNo, String dob) {
        PanKycFragment pan = step(screen);
        pan.binding.panEdit.setText(panNo);
        AppRun.await(() -> pan.binding.submitButton.getVisibility() == View.VISIBLE);
        pan.binding.dobEdit.setText(dob);
        pan.binding.submitButton.performClick();
        return (PersonalDetailsFragment) shown(screen, PersonalDetailsFragment.class);
    }

    // J4 (an MFU account): a new MFU investor's step 1 with a verified PAN makes the MFU application, and the holders follow
    @Test
    public void mfuAccountsStepOneMakesTheApplication() throws Exception {
        OnBoardingActivity screen = openOnboarding("neel", "Neel@1234");
        PersonalDetailsFragment holders = stepOne(screen, "NLSPS9753N", "11-11-1988");
        assertEquals(View.VISIBLE, holders.binding.llStep1.getVisibility());
        JsonObject saved = application("7009");
        assertEquals("NLSPS9753N RI", saved.get("firstHolderPAN").getAsString() + " " + saved.get("taxStatusCode").getAsString());
        assertEquals(saved.get("iinid").getAsString(), screen.getBundle().getString("iinid"));
    }

    // J1 (its checks), J3, J4, J8, J9: the details are checked on the screen, the DOB picked, step 1 makes the NSE
    // application; the address step lists the states, checks the pincode and saves step 2; on to the nominees
    @Test
    public void savingStepOneAndTheAddressMovesOnToTheNominees() throws Exception {
        toNominees();
    }

    /** Steps 1 and 2 saved as a user does, checking the screen's and the server's refusals on the way. */
    OnBoardingActivity toNominees() throws Exception {
        OnBoardingActivity screen = openOnboarding();
        PanKycFragment pan = step(screen);
        pan.binding.panEdit.setText("EFGPN5678L");
        AppRun.await(() -> pan.binding.submitButton.getVisibility() == View.VISIBLE);
        pan.binding.emailEdit.setText("asha@example");
        pan.binding.submitButton.performClick();
        assertEquals(screen.getString(R.string.person_details_error_email_invalid), pan.binding.subtitleText.getText().toString());
        pan.binding.emailEdit.setText("asha@example.test");
        pan.binding.dobEdit.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 3, 12);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("12-04-1990", pan.binding.dobEdit.getText().toString());
        pan.binding.submitButton.performClick();
        PersonalDetailsFragment address = (PersonalDetailsFragment) shown(screen, PersonalDetailsFragment.class);
        JsonObject saved = application("7003");
        assertEquals("1990-04-12", saved.get("dob").getAsString());
        assertEquals(saved.get("iinid").getAsString(), screen.getBundle().getString("iinid"));
        // the address step reloads the onboarding as the server holds it (DocumentRequest, RequestCallback 4)
        AppRun.await(() -> address.getArguments().getString("result", "").contains("\"taxStatusCode\":\"01\""));

        AppRun.await(() -> address.binding.stateSpinner.getCount() == 5);
        address.binding.etAddress1.setText("7 Hill Road");
        address.binding.etPincode.setText("4110");
        address.binding.etCity.setText("Pune");
        address.binding.nextButton.performClick();
        assertEquals(View.VISIBLE, address.binding.tvErrorInvalidPin.getVisibility());
        assertEquals(screen.getString(R.string.personal_details_error_invalid_pin), address.binding.tvErrorInvalidPin.getText().toString());
        address.binding.etPincode.setText("411001");
        address.binding.stateSpinner.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        address.binding.nextButton.performClick();
        shown(screen, NomineeFragment.class);
        assertEquals("MH", saved.get("stateCode").getAsString());
        assertEquals(3, saved.get("stepNo").getAsInt());
        return screen;
    }

    static androidx.fragment.app.Fragment shown(OnBoardingActivity screen, Class<?> type) {
        AppRun.await(() -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.fl_main_container)));
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    // J11, J13, J14, J15, J16: no nominee, the bank step, the holder summary and FATCA saved as step 5 (the account is
    // made); the documents step refuses to submit before the cheque is in, then submits and the profile is complete
    @Test
    public void holdersFatcaAndDocumentsCompleteTheApplication() throws Exception {
        OnBoardingActivity screen = toNominees();
        // J11: the nominee needs a name, then is saved (step 3)
        NomineeFragment nominee = (NomineeFragment) shown(screen, NomineeFragment.class);
        nominee.binding.nextButton.performClick();
        assertEquals(screen.getString(R.string.nominnee_name_error), nominee.binding.nameError.getText().toString());
        nominee.binding.nameInput.setText("Ravi Nair");
        nominee.binding.relationInput.setText("Spouse");
        nominee.binding.nextButton.performClick();
        ((CompanyFragment) shown(screen, CompanyFragment.class)).binding.submitButton.performClick();
        ClientFormFragment fatca = (ClientFormFragment) shown(screen, ClientFormFragment.class);
        assertEquals("Ravi Nair", application("7003").getAsJsonObject("nominees").getAsJsonObject("nominee1").get("name").getAsString());
        AppRun.await(() -> fatca.binding.countrySpinner.getCount() == 4 && "EFGPN5678L".equals(fatca.firstHolderPan));
        assertTrue(AppRun.texts(screen).contains("Asha Nair"));
        fatca.binding.btnSubmit.performClick();
        Intent docs = AppRun.nextScreen(screen, 15_000);
        assertEquals(DocSubmitActivity.class.getName(), docs.getComponent().getClassName());
        JsonObject saved = application("7003");
        assertEquals("India", saved.getAsJsonArray("fatca").get(0).getAsJsonObject().get("taxResidency").getAsString());

        DocSubmitActivity unsigned = (DocSubmitActivity) StartJobsTest.open(docs);
        AppRun.await(() -> unsigned.chequeListAdapter.getItemCount() == 1);
        unsigned.binding.btnSubmit.performClick();
        assertEquals("Please Upload cheques for above mentioned banks", snackbar());

        // J17, J19: the investor signs (signed), and the signature goes with the submit
        DocSubmitActivity submit = signed(unsigned);
        assertEquals(saved.get("signatureFile").getAsString(), submit.signatureName);
        assertTrue(saved.get("signatureData").getAsString().startsWith("data:image/png;base64,"));

        // J18: the cheque of asha's bank (withCheque), kept by the server on that account
        ChequeUploadActivity cheque = withCheque(submit);
        assertEquals(cheque.docsObject.getString("image"), find("banks", "7003").get("chequeFile").getAsString());
        submit.binding.btnSubmit.performClick();
        AppRun.await(() -> "YES".equals(saved.get("status").getAsString()));
        assertEquals("0", find("users", "7003").get("profileStatus").getAsString());
        // J20: the success screen takes over
        Intent done = AppRun.nextScreen(submit, 15_000);
        assertEquals(lorvabex.common.onboarding.DocSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(AppRun.texts(StartJobsTest.open(done)).contains("Your documents have been submitted successfully."));
    }

    /**
     * J18: the documents step lists the cheque of the account's bank; Submit without a photo is refused, the photo
     * picked from the gallery goes to the server, and the list is back with the cheque in.
     */
    static ChequeUploadActivity withCheque(DocSubmitActivity submit) throws Exception {
        AppRun.await(() -> submit.chequeListAdapter.getItemCount() == 1);
        submit.binding.rvChequeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        submit.binding.rvChequeList.layout(0, 0, 1080, 1920);
        ((android.view.ViewGroup) submit.binding.rvChequeList.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        Intent preCheque = AppRun.nextScreen(submit);
        PreChequeActivity pre = (PreChequeActivity) StartJobsTest.open(preCheque);
        pre.binding.btnProceed.performClick();
        org.robolectric.Shadows.shadowOf(pre.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        ChequeUploadActivity cheque = (ChequeUploadActivity) StartJobsTest.open(AppRun.nextScreen(pre));
        cheque.binding.btnSubmit.performClick();
        assertEquals("Cheque image required", snackbar());
        cheque.binding.btnUpload.performClick();
        AppRun.pickFromGallery(cheque, "cheque.jpg", android.graphics.Bitmap.CompressFormat.JPEG);
        cheque.binding.btnSubmit.performClick();
        AppRun.await(cheque::isFinishing);
        org.robolectric.Shadows.shadowOf(submit).receiveResult(preCheque, org.robolectric.Shadows.shadowOf(cheque).getResultCode(),
                org.robolectric.Shadows.shadowOf(cheque).getResultIntent());
        AppRun.await(() -> submit.binding.progressBar.getVisibility() == View.GONE);
        return cheque;
    }

    /**
     * J17, J19: a signature image picked from the gallery is sent as image data (kept by the server, which gives back
     * no cleaned copy), then as the signature file, which goes with the submit (the broker's test draws one); the
     * documents step opens again with it.
     */
    static DocSubmitActivity signed(DocSubmitActivity unsigned) throws Exception {
        unsigned.binding.ivReUploadSign.performClick();
        PreSignatureActivity choice = (PreSignatureActivity) StartJobsTest.open(org.robolectric.Shadows.shadowOf(unsigned).getNextStartedActivity());
        choice.binding.btnUploadSign.performClick();
        org.robolectric.Shadows.shadowOf(choice.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        SignatureUploadActivity picked = (SignatureUploadActivity) StartJobsTest.open(org.robolectric.Shadows.shadowOf(choice).getNextStartedActivity());
        AppRun.pickFromGallery(picked, "sign.png", android.graphics.Bitmap.CompressFormat.PNG);
        picked.binding.btnSubmit.performClick();
        return (DocSubmitActivity) StartJobsTest.open(AppRun.nextScreen(picked, 15_000));
    }

    // J7, J12: an MFU investor's application at the holders step: a joint holding needs each holder's PAN verified
    // with the KYC registry, then it is saved; at the nominee step opting in without nominees is refused (the shares
    // must total 100), two nominees added with the form are saved, then the bank, FATCA and the documents
    @Test
    public void mfuHoldersAndNominationAreSaved() throws Exception {
        OnBoardingActivity screen = openOnboarding("vinay", "Vinay@1234");
        PersonalDetailsFragment holders = (PersonalDetailsFragment) shown(screen, PersonalDetailsFragment.class);
        assertEquals("Vinay Rao " + View.VISIBLE, holders.binding.etName.getText() + " " + holders.binding.llStep1.getVisibility());
        holders.binding.spinnerHolderType.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        holders.binding.nextButton.performClick();
        assertEquals("Please Verify PAN 1", snackbar());
        holders.binding.tvVerifyPan.performClick();
        AppRun.await(() -> holders.binding.tvVerifyPan.getVisibility() == View.GONE);
        holders.binding.etDob.setText("01-01-1985");
        holders.binding.etName2.setText("Ravi Kumar");
        holders.binding.etPan2.setText("ABCPK1234F");
        holders.binding.etDob2.performClick(); // the second holder's own date picker
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 7, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        holders.binding.etEmail2.setText("ravi@example.test");
        holders.binding.etMobile2.setText("9811122233");
        holders.binding.tvVerifyPan2.performClick();
        AppRun.await(() -> holders.binding.tvVerifyPan2.getVisibility() == View.GONE);
        holders.binding.nextButton.performClick();
        View step = shown(screen, AddNomineeFragment.class).getView();
        // each holder's own DOB is sent and kept in the onboarding JSON
        assertEquals("01-01-1985 15-08-1990 15-08-1990", application("7004").get("JH1Dob").getAsString() + " "
                + application("7004").get("JH2Dob").getAsString() + " " + screen.mJSONObject.optString("JH2Dob"));
        step.findViewById(R.id.btnNext).performClick();
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.nominee_popup), message.getText().toString());
        for (String[] nominee : new String[][] {{"Kavya Rao", "Daughter", "60"}, {"Mira Rao", "Spouse", "40"}}) {
            ((android.widget.TextView) step.findViewById(R.id.etNomineeName)).setText(nominee[0]);
            ((android.widget.TextView) step.findViewById(R.id.etRelation)).setText(nominee[1]);
            ((android.widget.TextView) step.findViewById(R.id.etPercentage)).setText(nominee[2]);
            ((android.widget.TextView) step.findViewById(R.id.etDob)).setText("02-03-1995");
            step.findViewById(R.id.btnAddNominee).performClick();
        }
        step.findViewById(R.id.btnNext).performClick();
        // J13: the investor's bank (an investor onboarding itself, role 3) is saved, and FATCA follows
        CompanyFragment bank = (CompanyFragment) shown(screen, CompanyFragment.class);
        bank.binding.ifscEdit.setText("SBIN0005678");
        AppRun.await(() -> "State Bank of India".equals(bank.binding.bankNameEdit.getText().toString()));
        bank.binding.accountNoEdit.setText("30077788899");
        bank.binding.submitButton.performClick();
        ClientFormFragment fatca = (ClientFormFragment) shown(screen, ClientFormFragment.class);
        JsonObject saved = application("7004");
        assertEquals("30077788899", saved.getAsJsonArray("banks").get(0).getAsJsonObject().get("accNo").getAsString());
        assertEquals("JO Vinay Rao Ravi Kumar Y 2 5", saved.get("holdingCode").getAsString() + " " + saved.get("JH1Name").getAsString() + " "
                + saved.get("JH2Name").getAsString() + " " + saved.get("nomOptFlag").getAsString() + " "
                + saved.getAsJsonArray("nominees").size() + " " + saved.get("stepNo").getAsString());
        // J15, J18, J20 (an MFU account): FATCA of the joint holder, then of the investor, which saves both; the bank's
        // cheque, then the documents' submit on the MFU account's path
        AppRun.await(() -> fatca.binding.countrySpinner.getCount() == 4 && "ABCPK1234F".equals(fatca.jointHolder1Pan));
        fatca.binding.btnSubmit.performClick();
        assertTrue(fatca.binding.tvLabel.getText().toString().endsWith("(Vinay Rao)"));
        fatca.binding.btnSubmit.performClick();
        DocSubmitActivity submit = (DocSubmitActivity) StartJobsTest.open(AppRun.nextScreen(screen, 15_000));
        assertEquals("ABCPK1234F JKLPR4321M", saved.getAsJsonArray("fatca").get(0).getAsJsonObject().get("pan").getAsString() + " "
                + saved.getAsJsonArray("fatca").get(1).getAsJsonObject().get("pan").getAsString());
        ChequeUploadActivity cheque = withCheque(submit);
        JsonObject account = saved.getAsJsonArray("banks").get(0).getAsJsonObject();
        assertEquals(cheque.docsObject.getString("image") + " true", account.get("chequeFile").getAsString() + " " + account.get("sentToMfu"));
        submit.binding.btnSubmit.performClick();
        AppRun.await(() -> "YES".equals(saved.get("status").getAsString()));
        assertEquals(lorvabex.common.onboarding.DocSuccessActivity.class.getName(), AppRun.nextScreen(submit, 15_000).getComponent().getClassName());
    }

    // J13 (NSE), J15: an investor onboarding herself (role 3) at the bank step: the IFSC code fills the bank, the account
    // number is wanted, then the bank is saved, the account made (no longer a lead) and the documents follow
    @Test
    public void nseBankStepMakesTheAccountAndTheDocumentsFollow() throws Exception {
        OnBoardingActivity screen = openOnboarding("rohit", "Rohit@1234");
        CompanyFragment bank = (CompanyFragment) shown(screen, CompanyFragment.class);
        bank.binding.ifscEdit.setText("HDFC0001234");
        AppRun.await(() -> "HDFC Bank".equals(bank.binding.bankNameEdit.getText().toString()));
        bank.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, bank.binding.accountError.getVisibility());
        bank.binding.accountNoEdit.setText("50100066677788");
        bank.binding.submitButton.performClick();
        Intent docs = AppRun.nextScreen(screen, 15_000);
        assertEquals(DocSubmitActivity.class.getName(), docs.getComponent().getClassName());
        assertEquals("HDFC0001234 50100066677788", find("banks", "7006").get("ifsc").getAsString() + " " + find("banks", "7006").get("accNo").getAsString());
        assertEquals("0", find("users", "7006").get("isLead").getAsString());
    }

    // J6: an account already made on BSE, waiting for the e-mailed authentication: its popup's Continue asks whether
    // that is done, and Yes goes on with the account at the FATCA step, then to its documents
    @Test
    public void madeAccountsPopupGoesOnAtFatca() throws Exception {
        OnBoardingActivity screen = openOnboarding("kavita", "Kavita@1234");
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppRun.find(popup.getWindow().getDecorView(), "Your account (UCC B7007) is created.") != null);
        AppRun.find(popup.getWindow().getDecorView(), "Continue").performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView36) != null);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.done_authentication_in_email), ((android.widget.TextView) confirm.findViewById(R.id.textView30)).getText().toString());
        confirm.findViewById(R.id.textView36).performClick();
        ClientFormFragment fatca = (ClientFormFragment) shown(screen, ClientFormFragment.class);
        assertEquals("B7007", screen.getBundle().getString("iinid"));
        // J15, J20 (a BSE account): FATCA saved, the documents step signed and submitted on the BSE account's path
        AppRun.await(() -> fatca.binding.countrySpinner.getCount() == 4 && "KMNPM2468L".equals(fatca.firstHolderPan));
        fatca.binding.btnSubmit.performClick();
        DocSubmitActivity submit = signed((DocSubmitActivity) StartJobsTest.open(AppRun.nextScreen(screen, 15_000)));
        AppRun.await(() -> submit.binding.progressBar.getVisibility() == View.GONE);
        submit.binding.btnSubmit.performClick();
        AppRun.await(() -> "YES".equals(application("7007").get("status").getAsString()));
        assertEquals(lorvabex.common.onboarding.DocSuccessActivity.class.getName(), AppRun.nextScreen(submit, 15_000).getComponent().getClassName());
    }

    // J7: an MFU investor whose account is already made saves the holders: the notice that the account exists can
    // only be left by proceeding (back tells so), and Proceed goes on to the nominees
    @Test
    public void holdersOfAMadeAccountLeadOnThroughTheNotice() throws Exception {
        OnBoardingActivity screen = openOnboarding("sunil", "Sunil@1234");
        ((PersonalDetailsFragment) shown(screen, PersonalDetailsFragment.class)).binding.nextButton.performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && AppRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Holder details saved") != null);
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        notice.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("You profile is already created.Please proceed further", snackbar());
        assertTrue(notice.isShowing());
        AppRun.find(notice.getWindow().getDecorView(), "Proceed").performClick();
        shown(screen, AddNomineeFragment.class);
    }

    // J20: the broker's pending onboarding not yet begun opens the incomplete-profile screen; Complete shows its details
    @Test
    public void incompleteProfileLeadsToItsDetails() throws Exception {
        Activity home = StartJobsTest.signIn("demobroker", "Broker@123");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetOnboarding).performClick();
        lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity list = (lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity)
                StartJobsTest.open(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        IncompleteOnboardingFragment page = (IncompleteOnboardingFragment) list.getPagerViewModel().fragmentList.getFragments().get(0);
        AppRun.await(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        lorvabex.common.onboarding.IncompleteProfileActivity incomplete = (lorvabex.common.onboarding.IncompleteProfileActivity) StartJobsTest.open(AppRun.nextScreen(list, 15_000));
        incomplete.binding.btnComplete.performClick();
        lorvabex.common.onboarding.signature.ProfileDetailsActivity details = (lorvabex.common.onboarding.signature.ProfileDetailsActivity) StartJobsTest.open(AppRun.nextScreen(incomplete));
        details.binding.rvDetails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        details.binding.rvDetails.layout(0, 0, 1080, 1920);
        assertTrue(AppRun.texts(details).contains("name: Asha Mehta"));
    }

    // J2, J4 (KYC to do), J5, J10, J22: the verified PAN is edited to one without KYC and verified again; saving step 1
    // registers the investor's video KYC and opens its link in the KYC screen
    @Test
    public void aPanWithoutKycLeadsToTheKycLink() throws Exception {
        OnBoardingActivity screen = openOnboarding();
        PanKycFragment pan = step(screen);
        pan.binding.panEdit.setText("EFGPN5678L");
        AppRun.await(() -> pan.binding.panVerifiedView.getVisibility() == View.VISIBLE);
        assertTrue(!pan.binding.panEdit.isEnabled());
        pan.binding.btnEditPan.performClick();
        assertTrue(pan.binding.panEdit.isEnabled());
        pan.binding.panEdit.setText("GHIPM9999Q");
        AppRun.await(() -> "1".equals(pan.extraText));
        pan.binding.dobEdit.setText("01-01-1985");
        pan.binding.submitButton.performClick();
        Intent kyc = AppRun.nextScreen(screen, 15_000);
        assertEquals(KycActivity.class.getName(), kyc.getComponent().getClassName());
        JsonObject request = application("7003").getAsJsonObject("kyc");
        assertEquals("asha@example.test", request.get("email").getAsString());
        assertTrue(kyc.getStringExtra("kyc_url").endsWith("/kyc/" + request.get("token").getAsString()));
        KycActivity page = (KycActivity) StartJobsTest.open(kyc);
        assertEquals(kyc.getStringExtra("kyc_url"), org.robolectric.Shadows.shadowOf(page.webView).getLastLoadedUrl());
        // J22: the KYC page asks for the location; the prompt's Allow asks Android for it (code 1001)
        org.robolectric.Shadows.shadowOf(page.webView).getWebChromeClient()
                .onGeolocationPermissionsShowPrompt(kyc.getStringExtra("kyc_url"), (origin, allow, retain) -> { });
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(page).getLastRequestedPermission();
        assertEquals(1001, asked.requestCode);
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
    }

    // J8, J9, J11 (a BSE account): with the second nominee's form open, Next checks the nominees' shares against
    // 100, the third form's empty share counting as none
    @Test
    public void bseNomineeSharesAreCheckedWithTheThirdFormEmpty() throws Exception {
        OnBoardingActivity screen = openOnboarding("tanvi", "Tanvi@1234");
        NomineeFragment nominee = bseNominees(screen);
        nominee.binding.secondOption.root.performClick();
        nominee.binding.nominee2.percentInput.setText("20");
        nominee.binding.nextButton.performClick();
        assertEquals("Total Nominee Sharing percentage should be equal to 100", snackbar());
        // shares that total 100 save the two nominees (step 3) and the bank step follows
        nominee.binding.firstOption.root.performClick();
        nominee.binding.nominee1.nameInput.setText("Ravi Sharma");
        nominee.binding.nominee1.relationInput.setText("Father");
        nominee.binding.nominee1.percentInput.setText("60");
        nominee.binding.secondOption.root.performClick();
        nominee.binding.nominee2.nameInput.setText("Meera Sharma");
        nominee.binding.nominee2.relationInput.setText("Mother");
        nominee.binding.nominee2.percentInput.setText("40");
        nominee.binding.nextButton.performClick();
        shown(screen, CompanyFragment.class);
        JsonObject nominees = application("7005").getAsJsonObject("nominees");
        assertEquals("Ravi Sharma Father 60", nominees.getAsJsonObject("nominee1").get("name").getAsString() + " "
                + nominees.getAsJsonObject("nominee1").get("relation").getAsString() + " " + nominees.getAsJsonObject("nominee1").get("percent").getAsString());
        assertEquals("Meera Sharma Mother 40", nominees.getAsJsonObject("nominee2").get("name").getAsString() + " "
                + nominees.getAsJsonObject("nominee2").get("relation").getAsString() + " " + nominees.getAsJsonObject("nominee2").get("percent").getAsString());
        assertEquals(4, application("7005").get("stepNo").getAsInt());
    }

    // J11 (a BSE account): one nominee on the first form, with the whole share, is saved
    @Test
    public void bseSingleNomineeIsSaved() throws Exception {
        OnBoardingActivity screen = openOnboarding("tanvi", "Tanvi@1234");
        NomineeFragment nominee = bseNominees(screen);
        nominee.binding.firstOption.root.performClick();
        nominee.binding.nominee1.nameInput.setText("Ravi Sharma");
        nominee.binding.nominee1.relationInput.setText("Father");
        nominee.binding.nextButton.performClick();
        shown(screen, CompanyFragment.class);
        assertEquals("100", application("7005").getAsJsonObject("nominees").getAsJsonObject("nominee1").get("percent").getAsString());
    }

    private static NomineeFragment bseNominees(OnBoardingActivity screen) {
        PersonalDetailsFragment address = stepOne(screen, "TNVPS2468K", "03-05-1992");
        AppRun.await(() -> address.binding.stateSpinner.getCount() == 5);
        address.binding.etAddress1.setText("7 Hill Road");
        address.binding.etPincode.setText("411001");
        address.binding.etCity.setText("Pune");
        address.binding.stateSpinner.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        address.binding.nextButton.performClick();
        NomineeFragment nominee = (NomineeFragment) shown(screen, NomineeFragment.class);
        nominee.binding.nomineeCheck.performClick();
        return nominee;
    }
}
