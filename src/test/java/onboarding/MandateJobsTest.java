package onboarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import start.AppRun;
import start.StartJobsTest;

/** The mandate screens, from the purchase screens that open them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MandateJobsTest {
    @Rule public AppRun app = new AppRun();

    /** Ravi's BSE purchase screen, from his BSE profile (as the client home's invest route opens the list). */
    static BseTransactionActivity openBse(Activity home) throws Exception {
        BseProfileActivity profiles = (BseProfileActivity) StartJobsTest.open(new Intent(home, BseProfileActivity.class)
                .putExtra("type", "investmentProfile").putExtra("transactionRoute", "clientHome"));
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() > 0);
        return (BseTransactionActivity) first(profiles, profiles.binding.rvOnBoardBseProfile);
    }

    /** Ravi's NSE purchase screen, from his IIN profile. */
    static NseTransactionActivity openNse(Activity home) throws Exception {
        NseProfileActivity profiles = (NseProfileActivity) StartJobsTest.open(new Intent(home, NseProfileActivity.class)
                .putExtra("type", "investmentProfile").putExtra("transactionRoute", "clientHome"));
        AppRun.await(() -> profiles.mInvestProfileAdapter.getItemCount() > 0);
        return (NseTransactionActivity) first(profiles, profiles.binding.rvOnBoardBseProfile);
    }

    /** The screen that a tap on the first profile of the list opens. */
    static Activity first(Activity profiles, RecyclerView list) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return StartJobsTest.open(AppRun.nextScreen(profiles));
    }

    // J25, J26: the form lists the investor's bank (an e-NACH bank), checks the amount; the e-NACH mandate is stored as
    // pending and activated on its e-NACH page; J27 a physical one's form downloaded, J32 signed and uploaded; J30 the list
    // and its create, on the profile that the purchase screen of the session's exchange (NSE) loaded
    @Test
    public void bseMandateIsCreatedOnTheInvestorsBank() throws Exception {
        Activity home = StartJobsTest.signIn("ravi", "Ravi@1234");
        openNse(home);
        BseTransactionActivity bse = openBse(home);
        bse.binding.tvCreateMandate.performClick();
        BseMandateFormActivity form = (BseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(bse));
        AppRun.await(() -> form.binding.actvBank.getText().length() > 0 && form.binding.layoutNach.getVisibility() == View.VISIBLE);
        assertEquals("State Bank of India - 12345678901", form.binding.actvBank.getText().toString());
        form.binding.btSubmit.performClick();
        assertEquals(form.getString(R.string.error_empty_amount), ShadowToast.getTextOfLatestToast());
        // an amount of 0 is refused by the server, and the form shows its word
        form.binding.etAmount.setText("0");
        form.binding.btSubmit.performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals("Invalid mandate amount", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        form.binding.etAmount.setText("20000");
        form.binding.btSubmit.performClick();
        AppRun.await(() -> pending() != null);
        JsonObject mandate = pending();
        assertEquals("N", mandate.get("mandateType").getAsString());
        assertEquals("B7001", mandate.get("bseid").getAsString());
        assertEquals("20000", mandate.get("amount").getAsString());

        // J26: Activate asks the server for the mandate's e-NACH page, which opens in the web screen
        AppRun.await(() -> form.getString(R.string.Activate).equals(dialogButton()));
        View activate = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload);
        activate.performClick();
        Intent page = AppRun.nextScreen(form, 15_000);
        assertEquals(lorvabex.activity.WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/nach/" + mandate.get("mandateId").getAsString(), android.net.Uri.parse(page.getStringExtra("url")).getPath());
        // the loader that the status check showed goes with its reply, and no dialog is left over the form
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertEquals(false, shown.isShowing());
        }

        // J27: a physical mandate's form is downloaded (a PDF made by the server) to print and sign
        int before = app.server.getStore().list("mandates").size();
        form.binding.rdPhysical.setChecked(true);
        form.binding.btSubmit.performClick();
        AppRun.await(() -> app.server.getStore().list("mandates").size() == before + 1);
        AppRun.await(() -> form.getString(R.string.download).equals(dialogButton()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload).performClick();
        java.io.File pdf = new java.io.File(form.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), form.getFileName());
        AppRun.await(pdf::exists);
        assertEquals("%PDF", new String(java.nio.file.Files.readAllBytes(pdf.toPath()), 0, 4));
        assertEquals(pdf.getName(), app.server.getStore().list("mandates").get(before).getAsJsonObject().get("mandateId").getAsString() + ".pdf");
        // its Open gives a viewer the PDF through the app's file provider
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView36) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView36).performClick();
        android.net.Uri opened = AppRun.nextScreen(form).getData();
        assertEquals("content://com.iw.ninestar.fileprovider", opened.getScheme() + "://" + opened.getAuthority());

        // J32: closing the downloaded dialog goes on to the upload of the signed form; its image is stored by the
        // server and attached to the mandate, which is then submitted
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView31) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView31).performClick();
        BseUploadMandateActivity upload = (BseUploadMandateActivity) StartJobsTest.open(AppRun.nextScreen(form));
        upload.binding.btnChoose.performClick();
        java.io.File signed = new java.io.File(upload.getCacheDir(), "signed.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(signed)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        org.robolectric.Shadows.shadowOf(upload).receiveResult(AppRun.nextScreen(upload), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(signed)));
        upload.binding.btnUpload.performClick();
        JsonObject physical = app.server.getStore().list("mandates").get(before).getAsJsonObject();
        AppRun.await(() -> "SUBMITTED".equals(physical.get("mandateStatus").getAsString()));
        AppRun.await(upload::isFinishing);
        assertEquals(app.server.getStore().list("uploads").get(0).getAsJsonObject().get("filename").getAsString(),
                physical.get("signedFile").getAsString());

        // J30: the investor approved the e-NACH mandate on its page; a second Activate finds nothing to activate, so the
        // retry dialog shows, and closing it opens the mandate list of the session's exchange (NSE: ravi's IIN mandate)
        mandate.addProperty("mandateStatus", "APPROVED");
        form.binding.rbNach.setChecked(true);
        activate.performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCross) != null);
        // its ring fills as the wait runs out, while the status is polled; at the end it tells that it is not done
        android.app.Dialog retry = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(45, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0.5, ((lorvabex.utils.CircleProgressBar) retry.findViewById(R.id.progressBarCircle)).getProgress(), 0.01);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(46, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE + " Ok", retry.findViewById(R.id.tvNotDone).getVisibility() + " "
                + ((android.widget.TextView) retry.findViewById(R.id.btContinue)).getText());
        retry.findViewById(R.id.ivCross).performClick();
        lorvabex.client.fragments.mandate.MandateListActivity list = (lorvabex.client.fragments.mandate.MandateListActivity) StartJobsTest.open(AppRun.nextScreen(form));
        AppRun.await(() -> list.mMandateAdapter.getItemCount() > 0);
        java.util.List<String> rows = AppRun.texts(list);
        assertEquals(rows.toString(), true, rows.contains("NM7001") && rows.contains("APPROVED"));
        list.binding.btnCreateMandate.performClick();
        NseMandateFormActivity nseForm = (NseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(list));
        AppRun.await(() -> nseForm.mJsonBankList.size() == 1);
    }

    // J26 from the list: a BSE-only investor (kabir) reaches his exchange's mandate list from the BSE form's activation
    // (his first e-NACH mandate approved on its page); its create opens the BSE form on his e-NACH bank, and the new mandate's
    // pending row's Activate asks for its e-NACH page, which opens in the web screen; the visit approves the mandate,
    // listed as APPROVED afterwards
    @Test
    public void bseMandateIsCreatedAndActivatedFromTheList() throws Exception {
        BseTransactionActivity bse = openBse(StartJobsTest.signIn("kabir", "Kabir@1234"));
        bse.binding.tvCreateMandate.performClick();
        BseMandateFormActivity form = (BseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(bse));
        AppRun.await(() -> form.binding.actvBank.getText().length() > 0 && form.binding.loader.getVisibility() == View.GONE);
        assertEquals("Canara Bank - 75020001", form.binding.actvBank.getText().toString());
        form.binding.etAmount.setText("10000");
        form.binding.btSubmit.performClick();
        AppRun.await(() -> pending() != null && form.getString(R.string.Activate).equals(dialogButton()));
        View activate = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload);
        activate.performClick();
        new java.net.URL(AppRun.nextScreen(form, 15_000).getStringExtra("url")).openStream().close();
        activate.performClick(); // approved: the retry dialog, whose close opens the mandate list
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCross) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCross).performClick();
        lorvabex.client.fragments.mandate.MandateListActivity list = (lorvabex.client.fragments.mandate.MandateListActivity) StartJobsTest.open(AppRun.nextScreen(form));
        AppRun.await(() -> AppRun.texts(list).contains("BM7502"));
        list.binding.btnCreateMandate.performClick();
        BseMandateFormActivity listForm = (BseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(list));
        AppRun.await(() -> listForm.binding.actvBank.getText().length() > 0 && listForm.binding.loader.getVisibility() == View.GONE);
        listForm.binding.etAmount.setText("20000");
        listForm.binding.btSubmit.performClick();
        AppRun.await(() -> pending() != null);
        JsonObject enach = pending();
        String code = enach.get("mandateId").getAsString();
        list.loadMandates();
        AppRun.await(() -> code.equals(lastRowText(list, R.id.tvMandateId)));
        lastRow(list).findViewById(R.id.btnActivate).performClick();
        Intent activation = AppRun.nextScreen(list, 15_000);
        assertEquals("Mandate Activation /nach/" + code, activation.getStringExtra("title") + " " + android.net.Uri.parse(activation.getStringExtra("url")).getPath());
        new java.net.URL(activation.getStringExtra("url")).openStream().close();
        assertEquals("APPROVED", enach.get("mandateStatus").getAsString());
        list.loadMandates();
        AppRun.await(() -> "APPROVED".equals(lastRowText(list, R.id.tvStatus)) && lastRow(list).findViewById(R.id.btnActivate).getVisibility() == View.GONE);
    }

    // J28: the NSE form lists the IIN's bank, checks the amount; an e-NACH mandate is stored and its approval link
    // mailed by NSE; a physical one goes on to the upload of the signed form (J31)
    @Test
    public void nseMandateIsCreatedOnTheIinsBank() throws Exception {
        NseTransactionActivity nse = openNse(StartJobsTest.signIn("ravi", "Ravi@1234"));
        nse.binding.layoutContent.tvAddMandate.performClick();
        NseMandateFormActivity form = (NseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(nse));
        AppRun.await(() -> form.mJsonBankList.size() == 1);
        JsonObject mandate = submitted(form.binding.btSubmit, form.binding.etAmount, "15000");
        assertEquals("E 15000 5011223344 12345678901", mandate.get("mandateType").getAsString() + " " + mandate.get("amount").getAsString()
                + " " + mandate.get("iinNo").getAsString() + " " + mandate.get("accountNo").getAsString());
        AppRun.await(() -> form.getString(R.string.Ok).equals(dialogButton()));
        android.widget.TextView told = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView30);
        assertEquals(true, told.getText().toString().contains("ravi@example.test"));

        int before = app.server.getStore().list("mandates").size();
        form.binding.rdPhysical.setChecked(true);
        form.binding.btSubmit.performClick();
        AppRun.await(() -> app.server.getStore().list("mandates").size() == before + 1);
        AppRun.await(() -> form.getString(R.string.download).equals(dialogButton()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload).performClick();
        Intent upload = AppRun.nextScreen(form);
        assertEquals(lorvabex.client.fragments.mandate.NseUploadMandateActivity.class.getName(), upload.getComponent().getClassName());
        JsonObject physical = app.server.getStore().list("mandates").get(before).getAsJsonObject();
        assertEquals(physical.get("mandateId").getAsString(), new org.json.JSONObject(upload.getStringExtra("result")).getString("mandateId"));

        // J31: the signed form's photo, picked from the gallery, is stored by the server and registered with the mandate
        org.robolectric.Shadows.shadowOf(form.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        NseUploadMandateActivity signed = (NseUploadMandateActivity) StartJobsTest.open(upload);
        AppRun.pickFromGallery(signed, "nse.png", android.graphics.Bitmap.CompressFormat.PNG);
        signed.binding.btnSubmit.performClick();
        AppRun.await(() -> "SUBMITTED".equals(physical.get("mandateStatus").getAsString()));
        assertEquals(app.server.getStore().list("uploads").get(0).getAsJsonObject().get("filename").getAsString(), physical.get("signedFile").getAsString());
        // an upload that cannot reach the server closes its loader and opens the network error screen
        app.server.stop();
        signed.binding.btnSubmit.performClick();
        AppRun.await(() -> !signed.loader.getDialog().isShowing());
        Intent error = AppRun.nextScreen(signed);
        assertEquals(lorvabex.activity.NetworkErrorActivity.class.getName() + " noInternet", error.getComponent().getClassName() + " " + error.getStringExtra("type"));
    }

    /** The last row of the mandate list, laid out. */
    static View lastRow(lorvabex.client.fragments.mandate.MandateListActivity list) {
        RecyclerView rows = list.binding.rvMandates;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(list.mMandateAdapter.getItemCount() - 1);
        return row == null ? rows : row.itemView;
    }

    static String lastRowText(lorvabex.client.fragments.mandate.MandateListActivity list, int id) {
        android.widget.TextView text = lastRow(list).findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    // J29: an investor whose session is on MFU (omkar) reaches the mandate list from the BSE form's activation;
    // its create opens the MFU form, which lists the CAN's bank, checks the amount, and the server holds the mandate,
    // whose pending row has no Activate (only a BSE e-NACH mandate has an activation page)
    @Test
    public void mfuMandateIsCreatedOnTheCansBank() throws Exception {
        BseTransactionActivity bse = openBse(StartJobsTest.signIn("omkar", "Omkar@1234"));
        bse.binding.tvCreateMandate.performClick();
        BseMandateFormActivity bseForm = (BseMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(bse));
        AppRun.await(() -> bseForm.binding.actvBank.getText().length() > 0 && bseForm.binding.layoutNach.getVisibility() == View.VISIBLE);
        bseForm.binding.etAmount.setText("5000");
        bseForm.binding.btSubmit.performClick();
        AppRun.await(() -> pending() != null && bseForm.getString(R.string.Activate).equals(dialogButton()));
        pending().addProperty("mandateStatus", "APPROVED");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload).performClick();
        AppRun.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCross) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCross).performClick();
        lorvabex.client.fragments.mandate.MandateListActivity list = (lorvabex.client.fragments.mandate.MandateListActivity) StartJobsTest.open(AppRun.nextScreen(bseForm));
        list.binding.btnCreateMandate.performClick();
        lorvabex.client.fragments.mandate.MfuMandateFormActivity form = (lorvabex.client.fragments.mandate.MfuMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(list));
        AppRun.await(() -> form.jsonBankList.size() == 1);
        assertEquals("ICICI Bank-002101234567-SB", form.binding.suggestionView.getText().toString());
        JsonObject mandate = submitted(form.binding.primaryButton, form.binding.nameInput, "8000");
        assertEquals("CAN7010 8000 002101234567 PENDING", mandate.get("can").getAsString() + " " + mandate.get("amount").getAsString()
                + " " + mandate.get("accountNo").getAsString() + " " + mandate.get("mandateStatus").getAsString());
        list.loadMandates();
        AppRun.await(() -> mandate.get("mandateId").getAsString().equals(lastRowText(list, R.id.tvMandateId)));
        assertEquals(View.GONE, lastRow(list).findViewById(R.id.btnActivate).getVisibility());
    }

    // J29: an investor with no mandate on his exchange (omkar, MFU) sees the list's empty view; once he has made one, the list
    // shows its row and the empty view goes
    @Test
    public void mandateListShowsANewMandateInPlaceOfItsEmptyView() throws Exception {
        BseTransactionActivity bse = openBse(StartJobsTest.signIn("omkar", "Omkar@1234"));
        lorvabex.client.fragments.mandate.MandateListActivity list = (lorvabex.client.fragments.mandate.MandateListActivity) StartJobsTest.open(
                new Intent(bse, lorvabex.client.fragments.mandate.MandateListActivity.class));
        AppRun.await(() -> list.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        list.binding.btnCreateMandate.performClick();
        lorvabex.client.fragments.mandate.MfuMandateFormActivity form = (lorvabex.client.fragments.mandate.MfuMandateFormActivity) StartJobsTest.open(AppRun.nextScreen(list));
        AppRun.await(() -> form.jsonBankList.size() == 1);
        JsonObject mandate = submitted(form.binding.primaryButton, form.binding.nameInput, "8000");
        list.loadMandates();
        AppRun.await(() -> mandate.get("mandateId").getAsString().equals(lastRowText(list, R.id.tvMandateId)));
        assertEquals(View.GONE + " " + View.VISIBLE, list.binding.emptyView.getVisibility() + " " + list.binding.rvMandates.getVisibility());
    }

    /** A mandate form's submit without an amount is refused on the screen; with amount it is stored: the new mandate. */
    private JsonObject submitted(View submit, android.widget.EditText amountInput, String amount) {
        submit.performClick();
        android.widget.TextView shown = AppUtils.INSTANCE.getSnackbar().getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(submit.getContext().getString(R.string.error_empty_amount), shown.getText().toString());
        int before = app.server.getStore().list("mandates").size();
        amountInput.setText(amount);
        submit.performClick();
        AppRun.await(() -> app.server.getStore().list("mandates").size() == before + 1);
        return app.server.getStore().list("mandates").get(before).getAsJsonObject();
    }

    /** The text of the create dialog's button (Activate or Download) when that dialog is the one shown. */
    static String dialogButton() {
        android.widget.TextView button = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvDownload);
        return button == null ? null : button.getText().toString();
    }

    JsonObject pending() {
        for (JsonElement e : app.server.getStore().list("mandates")) {
            if ("PENDING".equals(e.getAsJsonObject().get("mandateStatus").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
