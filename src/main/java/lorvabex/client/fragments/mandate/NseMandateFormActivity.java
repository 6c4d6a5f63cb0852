/*
 * Creates an NSE mandate from investor details passed as JSON under "result". onCreate derives
 * iinId and fills the header fields. It wires the radio groups, the date rows and the
 * until-cancelled box, then calls loadBanks. The bank answer goes to
 * app.response.DispatchingCallback 12, which fills mJsonBankList and calls setBankAdapter; errors
 * go to app.mandate.request.DispatchingCallback 2. submit validates the choices and posts a body
 * built from the bank, dates, mandateType and authMode. handleResult sends a created physical
 * mandate on to NseUploadMandateActivity and closes this form.
 */
package lorvabex.client.fragments.mandate;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.broker.ui.RadioCheckListener3;
import app.callback.BaseActivity;
import app.callback.ResponseHandler;
import app.databinding.MandateFormActivityNseBinding;
import app.mandate.request.DispatchingCallback;
import app.mandate.request.NseMandateJsonRequest;
import app.mandate.request.NseMandateRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

/**
 * Creates an NSE mandate for the investor's IIN: the bank (from the IIN's banks), the amount and
 * the period, and how it is authorised (e-NACH with net banking, debit card or Aadhaar; or a
 * physical form to download, sign and upload). The answer is ResponseHandler 4.
 */
public class NseMandateFormActivity extends BaseActivity {
    public static final int CLASS_MARKER = 0;
    public static final int FLAGS = 0;

    public MandateFormActivityNseBinding binding;
    public UserSession session;
    /**
     * mSession and userSession are other names for session; onCreate sets all three to the same
     * object.
     */
    public UserSession mSession;
    public UserSession userSession;
    public JSONObject mJSONObject = new JSONObject();
    /**
     * Entry i must be the bank at spinner position i; submit reads
     * mJsonBankList.get(selectedBankIndex).
     */
    public ArrayList<JSONObject> mJsonBankList = new ArrayList<>();
    /**
     * -1 means no bank; setBankAdapter sets 0 or -1, and the spinner's selection listener updates
     * it.
     */
    public int selectedBankIndex = -1;
    /** "nach" (approved online) or "physical" (signed form). */
    public String mandateType = "nach";
    /**
     * Sent as the body's authMode; it starts as "net".
     */
    public String authMode = "net";
    /**
     * mandateId and arnId keep their empty values in this class; handleResult works from its own
     * parameters of the same names.
     */
    public String mandateId = "";
    public String arnId = "";
    public String iinId = "";
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mandate_form_activity_nse);
        session = UserSession.getInstance(this);
        mSession = session;
        userSession = session;
        try {
            String result = getIntent().getStringExtra("result");
            // A missing or malformed extra leaves an empty object, so the fields below fall back
            // to "".
            mJSONObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        // The IIN is read from "iin", else "iinid", else "nseid", else "". The bank query, the
        // body and the upload screen's data all use it.
        iinId = mJSONObject.optString("iin", mJSONObject.optString("iinid", mJSONObject.optString("nseid")));
        binding.toolbar.tvTitle.setText("NSE Mandate");
        binding.toolbar.layoutSteps.getRoot().setVisibility(View.GONE);
        binding.toolbar.ivBackOnBoard.setOnClickListener(v -> onBackPressed());
        binding.tvName.setText(mJSONObject.optString("investorName", mJSONObject.optString("name")));
        binding.tvIin.setText(iinId);
        // The PAN is read from "pan", else "firstHolderPAN".
        binding.tvPan.setText(mJSONObject.optString("pan", mJSONObject.optString("firstHolderPAN")));
        binding.rgMandateType.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rdPhysical gives "physical"; any other checked id means "nach", and only nach
            // shows nachLayout.
            mandateType = checkedId == R.id.rdPhysical ? "physical" : "nach";
            binding.nachLayout.setVisibility("nach".equals(mandateType) ? View.VISIBLE : View.GONE);
        });
        binding.rgAuthMode.setOnCheckedChangeListener(new RadioCheckListener3(4, this));
        // Same day and month, with the year plus 40; this is the default end date shown before any
        // pick.
        endDate.add(Calendar.YEAR, 40);
        showDate(binding.tvStartDate, startDate);
        showDate(binding.tvEndDate, endDate);
        // The start date can be chosen from today to 180 days after today.
        binding.llStartDate.setOnClickListener(v -> pickDate(startDate, binding.tvStartDate, Calendar.getInstance(), 180));
        binding.llEndDate.setOnClickListener(v -> {
            // The clone keeps startDate unchanged while the picker's minimum moves to the next
            // day, so the end date is always after the start.
            Calendar from = (Calendar) startDate.clone();
            from.add(Calendar.DAY_OF_MONTH, 1);
            // The range is 40 * 365 = 14600 days past that minimum: a start on day D allows ends
            // from D + 1 to D + 14601.
            pickDate(endDate, binding.tvEndDate, from, 40 * 365);
        });
        // While the box is checked, the end-date row ignores taps, and submit sends an empty
        // endDate with untilCancelled "Y".
        binding.cbUntilCancelled.setOnCheckedChangeListener((b, checked) -> binding.llEndDate.setEnabled(!checked));
        binding.btCancel.setOnClickListener(v -> finish());
        binding.btSubmit.setOnClickListener(v -> submit());
        loadBanks();
    }

    private static void showDate(TextView view, Calendar date) {
        view.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date.getTime()));
    }

    private void pickDate(Calendar target, TextView view, Calendar min, int maxDays) {
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, y, m, d) -> {
            target.set(y, m, d);
            showDate(view, target);
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        // The minimum is set one second before min's instant, so min's own day stays selectable.
        dialog.getDatePicker().setMinDate(min.getTimeInMillis() - 1000);
        // The maximum is built on a clone, so the caller's min Calendar is not moved.
        Calendar max = (Calendar) min.clone();
        max.add(Calendar.DAY_OF_MONTH, maxDays);
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    private String base() {
        return "https://" + session.getDomainName() + session.getBasePath();
    }

    /** The IIN's banks; DispatchingCallback (app.response, 12) fills mJsonBankList and calls setBankAdapter. */
    private void loadBanks() {
        // The form stays visible; only the bank row's shimmer runs while banks load.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.shimmerBank.setVisibility(View.VISIBLE);
        binding.shimmerBank.startShimmer();
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = base() + ApiUrls.GET_NSE_BANKS + "?iin=" + iinId + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        // Success and failure go to two different DispatchingCallback classes. This one, from
        // app.response, has kind 12 and shares the Ref URL with the request; the error one, from
        // app.mandate.request, has kind 2.
        app.response.DispatchingCallback listener = new app.response.DispatchingCallback(this, 12, url);
        NseMandateRequest request = new NseMandateRequest(url, this, listener::onResponse, new DispatchingCallback(this, 2));
        AppApplication.requestQueue(this).add(request);
    }

    /** Shows the banks (labels "bank-account-type"); position i is mJsonBankList entry i. */
    public void setBankAdapter(List<String> banks) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, banks);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spBank.setAdapter(adapter);
        // A Spinner selects its first item by itself, so 0 matches what is shown; an empty list
        // gives -1, which submit refuses.
        selectedBankIndex = banks.isEmpty() ? -1 : 0;
        binding.spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedBankIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void logMandateEvent(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    private void submit() {
        String amount = String.valueOf(binding.etAmount.getText()).trim();
        // The checks stop at the first failure: bank index in range, then an amount above zero
        // ("0" is refused, "250" passes), then re-auth.
        if (selectedBankIndex < 0 || selectedBankIndex >= mJsonBankList.size()) {
            AppUtils.showErrorSnackbar(binding.btSubmit, getString(R.string.error_empty_bank), this);
            return;
        }
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            AppUtils.showErrorSnackbar(binding.etAmount, getString(R.string.error_empty_amount), this);
            return;
        }
        // A true result ends submit without sending anything.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        JSONObject bank = mJsonBankList.get(selectedBankIndex);
        // With Locale.US the month is an English abbreviation, such as "07-Mar-" plus the year.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String url = base() + ApiUrls.CREATE_MANDATES_NSE;
        try {
            JSONObject body = new JSONObject();
            body.put("iin", iinId);
            // NSE bank entries use the keys accNo and accType, which are read here and sent under
            // the same names; missing keys become "".
            body.put("accNo", bank.optString("accNo"));
            body.put("accType", bank.optString("accType"));
            body.put("bankName", bank.optString("bankName"));
            body.put("ifscCode", bank.optString("ifscCode"));
            body.put("amount", amount);
            body.put("startDate", format.format(startDate.getTime()));
            // An until-cancelled mandate sends an empty endDate, whatever date was picked.
            body.put("endDate", binding.cbUntilCancelled.isChecked() ? "" : format.format(endDate.getTime()));
            body.put("untilCancelled", binding.cbUntilCancelled.isChecked() ? "Y" : "N");
            // "nach" is sent as "E" and "physical" as "P".
            body.put("mandateType", "nach".equals(mandateType) ? "E" : "P");
            body.put("authMode", authMode);
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            body.put("investorUid", SessionHelper.getInvestorUid(session));
            // The loader is shown before queueing, and it is handed to ResponseHandler along with
            // the URL and the body.
            AlertDialog loading = AppUtils.createLoadingDialog(this, "Creating mandate...");
            loading.show();
            ResponseHandler listener = new ResponseHandler(this, loading, url, body, 4);
            NseMandateJsonRequest request = new NseMandateJsonRequest(url, body, this, listener::onResponse, new DispatchingCallback(this, 2));
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            // Covers the JSON puts, the dialog and the queueing; any exception there ends in a
            // generic snackbar.
            AppUtils.showErrorSnackbar(binding.btSubmit, "Something went wrong", this);
        }
    }

    /** A physical mandate was created: the signed form is uploaded next. */
    public void handleResult(String mandateId, String arnId) {
        // The upload screen gets the mandate id twice, as mandateId and as uniqueRefNo, along with
        // the arnid and the IIN. Its appid extra comes from the investor details.
        Intent intent = new Intent(this, NseUploadMandateActivity.class);
        JSONObject result = new JSONObject();
        try {
            result.put("mandateId", mandateId);
            result.put("arnid", arnId);
            result.put("iin", iinId);
            result.put("customerid", mJSONObject.optString("customerid"));
            result.put("uniqueRefNo", mandateId);
            // the signed form's file is registered with this mandate (NseUploadMandateActivity.uploadMandateFile)
            session.setMandateMode("2");
        } catch (Exception e) {
            // the upload screen reads what is there
        }
        // If a put above throws, the JSON built so far is still passed on.
        intent.putExtra("result", result.toString());
        intent.putExtra("appid", mJSONObject.optString("appid"));
        intent.putExtra("onscreen", "false");
        startActivity(intent);
        // Closing the form means that going back from the upload screen does not return to it.
        finish();
    }
}
