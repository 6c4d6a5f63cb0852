/*
 * Creates an MFU mandate from investor details passed as JSON under "result". onCreate parses the
 * details and shows the name, CAN and email. It also sets a start date of today and an end date 40
 * years on, then calls loadBanks. The bank answer goes to ActivityResponseCallback 10 and errors
 * go to CallbackRouter 26. jsonBankList and selectedBankIndex are shared state: the dropdown
 * position must index jsonBankList. submit checks the bank, then the amount, then
 * re-authentication, and posts a JSON body. Success goes to ResultCallback and failure to
 * ListenerHandler 606, which reaches onCreateMandateError.
 */
package lorvabex.client.fragments.mandate;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.callback.BaseActivity;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.callbacks2.ResultCallback;
import app.databinding.SearchFormBinding;
import app.mandate.request.MandateJsonRequest;
import app.mandate.request.MandateStringRequest;
import app.response.ListenerHandler;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

/**
 * Creates an MFU mandate for the investor's CAN: one of the CAN's banks, the amount and the
 * period. MFU mails an approval link; ResultCallback tells the investor so.
 */
public class MfuMandateFormActivity extends BaseActivity {
    /** Kind of ListenerHandler for this screen's create request errors. */
    public static final int LISTENER_KIND = 606;

    public SearchFormBinding binding;
    public UserSession session;
    /**
     * Another name for session; onCreate assigns both the same object.
     */
    public UserSession userSession;
    /**
     * Starts as an empty object, so every optString read gets its fallback if the extra is missing
     * or cannot be parsed.
     */
    public JSONObject mJSONObject = new JSONObject();
    /**
     * Filled outside this class; entry i must be the bank shown at dropdown position i, since
     * submit reads jsonBankList.get(selectedBankIndex).
     */
    public ArrayList<JSONObject> jsonBankList = new ArrayList<>();
    /**
     * -1 means no bank chosen; submit refuses any index outside 0 to jsonBankList.size() - 1.
     */
    public int selectedBankIndex = -1;
    /**
     * Kept as a field because onCreateMandateError, a separate callback, must dismiss the same
     * dialog that submit showed; it stays null until submit gets that far.
     */
    public Dialog loadingDialog;
    /**
     * Both dates start at the current moment. onCreate moves endDate on 40 years, the pickers
     * change them, and submit formats them.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mfu_mandate_form);
        session = UserSession.getInstance(this);
        userSession = session;
        // A missing, empty or malformed extra leaves an empty object, so the screen still opens,
        // with blank name, CAN and email.
        try {
            String result = getIntent().getStringExtra("result");
            mJSONObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        // Takes "investorName", else "name", else "".
        binding.subtitleText.setText(mJSONObject.optString("investorName", mJSONObject.optString("name")));
        binding.detailText.setText(canId());
        binding.emailInput.setText(mJSONObject.optString("email"));
        // With no key listener the field cannot be typed into, so a bank can only be chosen from
        // the dropdown that a tap opens.
        binding.suggestionView.setKeyListener(null);
        binding.suggestionView.setOnClickListener(v -> binding.suggestionView.showDropDown());
        // Since typing is off, the list is never filtered, so the clicked position is the same
        // index in jsonBankList.
        binding.suggestionView.setOnItemClickListener((parent, view, position, id) -> selectedBankIndex = position);
        // Same day and month, with the year plus 40; the start date keeps today's value.
        endDate.add(Calendar.YEAR, 40);
        showDate(binding.valueText, startDate);
        showDate(binding.labelText, endDate);
        // The start date cannot be set before today. The end date's minimum is whatever startDate
        // holds when its picker opens.
        binding.leftPanel.setOnClickListener(v -> pickDate(startDate, binding.valueText, Calendar.getInstance()));
        binding.rightPanel.setOnClickListener(v -> pickDate(endDate, binding.labelText, startDate));
        binding.secondaryButton.setOnClickListener(v -> finish());
        binding.primaryButton.setOnClickListener(v -> submit());
        loadBanks();
    }

    private String canId() {
        // The CAN is read from "can", else "canid", else "mfuid", else "". Both the bank query and
        // the create body use it.
        return mJSONObject.optString("can", mJSONObject.optString("canid", mJSONObject.optString("mfuid")));
    }

    private static void showDate(TextView view, Calendar date) {
        view.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date.getTime()));
    }

    private void pickDate(Calendar target, TextView view, Calendar min) {
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, y, m, d) -> {
            // The picker's month is zero-based like Calendar's, so it goes in unchanged; set(y, m,
            // d) keeps the target's time of day.
            target.set(y, m, d);
            showDate(view, target);
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        // The bound is set one second before min's instant, so min's own day stays selectable.
        dialog.getDatePicker().setMinDate(min.getTimeInMillis() - 1000);
        dialog.show();
    }

    private String base() {
        return "https://" + session.getDomainName() + session.getBasePath();
    }

    /** The CAN's banks; ActivityResponseCallback 10 fills jsonBankList and calls setupBankSpinner. */
    private void loadBanks() {
        // The form panel is hidden and the shimmer runs until the bank answer arrives.
        binding.searchPanel.setVisibility(View.GONE);
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.shimmerView.startShimmer();
        // One Ref holder is passed to both the request and its callback, so they share the same
        // URL object.
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = base() + ApiUrls.GET_MFU_BANKS + "?can=" + canId() + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        MandateStringRequest request = new MandateStringRequest(url, this, new ActivityResponseCallback(this, 10, url),
                new CallbackRouter(26, this));
        AppApplication.requestQueue(this).add(request);
    }

    public void logMfuBankEvent(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    /** The banks as "bank-account-type"; position i is jsonBankList entry i. */
    public void setupBankSpinner(List<String> banks) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, banks);
        binding.suggestionView.setAdapter(adapter);
        // The first bank is preselected. setText with false does not filter, so the dropdown keeps
        // its full list. With no banks, the index stays as it was, -1 at first, and submit reports
        // a missing bank.
        if (!banks.isEmpty()) {
            binding.suggestionView.setText(banks.get(0), false);
            selectedBankIndex = 0;
        }
    }

    private void submit() {
        String amount = String.valueOf(binding.nameInput.getText()).trim();
        // Checks run in order (bank, then amount, then re-auth), and the first failure ends
        // submit.
        if (selectedBankIndex < 0 || selectedBankIndex >= jsonBankList.size()) {
            AppUtils.showErrorSnackbar(binding.primaryButton, getString(R.string.error_empty_bank), this);
            return;
        }
        // The amount must be present and above zero: "0" and "-5" are refused and "500" passes.
        // The trimmed text is sent, not the parsed number.
        if (TextUtils.isEmpty(amount) || Double.parseDouble(amount) <= 0) {
            AppUtils.showErrorSnackbar(binding.nameInput, getString(R.string.error_empty_amount), this);
            return;
        }
        // When this returns true, submit ends without sending, and the user must tap again.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        JSONObject bank = jsonBankList.get(selectedBankIndex);
        // With Locale.US the month is an English abbreviation: day 7 of March becomes "07-Mar-"
        // followed by the year. The display format is dd/MM/yyyy instead.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String url = base() + ApiUrls.CREATE_MANDATES_MFU;
        try {
            // Bank fields are copied from the chosen jsonBankList entry; any missing key becomes
            // "".
            JSONObject body = new JSONObject();
            body.put("can", canId());
            body.put("accountNo", bank.optString("accountNo"));
            body.put("accountType", bank.optString("accountType"));
            body.put("bankName", bank.optString("bankName"));
            body.put("ifscCode", bank.optString("ifscCode"));
            body.put("amount", amount);
            body.put("email", String.valueOf(binding.emailInput.getText()).trim());
            body.put("startDate", format.format(startDate.getTime()));
            body.put("endDate", format.format(endDate.getTime()));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            body.put("investorUid", SessionHelper.getInvestorUid(session));
            // The loader is shown before the request is queued, and its reference is handed to
            // ResultCallback and kept in loadingDialog.
            loadingDialog = AppUtils.createLoadingDialog(this, "Creating mandate...");
            loadingDialog.show();
            ResultCallback<JSONObject> listener = new ResultCallback<>(this, url, loadingDialog, body, -1);
            MandateJsonRequest request = new MandateJsonRequest(url, body, this, listener,
                    new ListenerHandler<>(this, LISTENER_KIND, url));
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            AppUtils.showErrorSnackbar(binding.primaryButton, "Something went wrong", this);
        }
    }

    /** The create request failed (ListenerHandler 606): the loader goes and the error is reported. */
    public void onCreateMandateError(com.android.volley.VolleyError error) {
        // loadingDialog is null until submit has built the body, so the check guards a call that
        // arrives earlier.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppUtils.handleVolleyError(error, session, getApplicationContext(), "");
    }
}
