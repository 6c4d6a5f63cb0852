/*
 * Builds the bank-details step from a data-bound layout and keeps every choice in public string
 * fields, mostly as a code plus a label. The account-type and proof-document spinners pass their
 * selections to AccountTypeSelectionListener and DocTypeSelectListener. Typing an 11-character
 * IFSC sends a lookup, and populateFields writes a bank record into the screen. The mandate block
 * stays hidden until its checkbox is ticked. The submit and back buttons go through shared
 * dispatchers with their own codes.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.databinding.CompanyFormBindingA;
import app.listeners.ErrorCallbackDispatcher;
import app.peltaren.ClickDispatcher;
import app.portfolio.CallbackDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

/**
 * Step 4 of self-onboarding: the bank account (IFSC looked up on the server, account type and
 * number, proof document) and, when asked for, a mandate on it. Saving is done by the peltaren
 * ClickDispatcher (12), which reads the values kept here.
 */
public class CompanyFragment extends OnBoardingStepFragment {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;

    public CompanyFormBindingA binding;
    public UserSession mSession;
    public Bundle stepData;
    /**
     * Taken from the iinid argument; it stays empty when there are no arguments or the value is
     * missing.
     */
    public String uccId = "";
    /**
     * Defaults match the first spinner row, so an untouched spinner still leaves a savings
     * account.
     */
    public String accountType = "SB";
    public String accountTypeLabel = "Savings";
    public String bankCode = "";
    public String bankName = "";
    public String micr = "";
    public String micrCode = "";
    public String docCode = "77";
    /**
     * Copied from docCode after each document selection; both start at the same code.
     */
    public String proof = "77";
    /**
     * Y or N code with a matching label, both set together by the create-mandate checkbox.
     */
    public String createMandate = "N";
    public String createMandateLabel = "No";
    /**
     * Y when the mandate runs until cancelled; that choice also disables the end date field.
     */
    public String ucValue = "N";
    public String hasDetails = "N";
    public String hasDetailsLabel = "No";
    public String yesNoFlag = "N";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mSession is only another name for the inherited session.
        mSession = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stepData = getArguments();
        if (stepData != null) {
            uccId = stepData.getString("iinid", "");
            // The text "null" is treated as no id.
            if ("null".equals(uccId)) {
                uccId = "";
            }
        }
        // Session type codes "1" and "2" get the short labels "Savings"/"Current"; any other code,
        // empty included, gets "Saving Account"/"Current Account".
        boolean shortLabels = "1".equals(SessionHelper.getSessionTypeCode(userSession))
                || "2".equals(SessionHelper.getSessionTypeCode(userSession));
        String[] accountTypes = shortLabels ? new String[] {"Savings", "Current"}
                : new String[] {"Saving Account", "Current Account"};
        binding.spinnerAccountType.setAdapter(spinnerAdapter(accountTypes));
        AccountTypeSelectionListener accountListener = new AccountTypeSelectionListener(this);
        binding.spinnerAccountType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The selection is forwarded only when a row view exists; events with a null view
                // are dropped.
                if (v != null) {
                    accountListener.onItemSelected(parent, v, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                accountListener.onNothingSelected(parent);
            }
        });

        String[] docTypes = {"Cheque Copy", "Latest Bank Passbook", "Latest Bank Account Statement", "Bank Letter"};
        binding.docTypeSpinner.setAdapter(spinnerAdapter(docTypes));
        DocTypeSelectListener docListener = new DocTypeSelectListener(this);
        binding.docTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // DocTypeSelectListener has to update docCode first, because the next line copies
                // docCode into proof.
                docListener.onItemSelected(parent, v, position, id);
                proof = docCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.ifscEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the IFSC error message that is showing.
                binding.ifscError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 11 sends a lookup, so each time the text comes back to
                // 11 characters another request goes out.
                if (s.length() == 11) {
                    lookUpIfsc(s.toString());
                }
            }
        });

        binding.mandateLayout.root.setVisibility(View.GONE);
        // If no checkbox with this id is in the layout, no listener is set, so the mandate block
        // stays hidden and createMandate stays "N".
        View createMandateCheck = binding.getRoot().findViewById(R.id.cbCreateMandate);
        if (createMandateCheck instanceof android.widget.CheckBox) {
            ((android.widget.CheckBox) createMandateCheck).setOnCheckedChangeListener((button, checked) -> {
                createMandate = checked ? "Y" : "N";
                createMandateLabel = checked ? "Yes" : "No";
                binding.mandateLayout.root.setVisibility(checked ? View.VISIBLE : View.GONE);
            });
        }
        binding.mandateLayout.untilCancelledCheck.setOnCheckedChangeListener((button, checked) -> {
            ucValue = checked ? "Y" : "N";
            binding.mandateLayout.endDateEdit.setEnabled(!checked);
        });
        // Captured once when the view is created; both date pickers open on this date and cannot
        // go earlier.
        Calendar today = Calendar.getInstance();
        binding.mandateLayout.startDateEdit.setOnClickListener(v -> pickDate(binding.mandateLayout.startDateEdit, today));
        binding.mandateLayout.endDateEdit.setOnClickListener(v -> pickDate(binding.mandateLayout.endDateEdit, today));

        // Submit goes through ClickDispatcher code 12; the back button, when the layout has one,
        // uses code 4.
        binding.submitButton.setOnClickListener(new ClickDispatcher(12, this));
        View back = binding.getRoot().findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(new OnBoardingClickListener(4, this));
        }
    }

    private void pickDate(EditText field, Calendar from) {
        // DatePicker months start at zero, like Calendar's, so the month passes straight into
        // Calendar.set; the text is written as zero-padded dd-MM-yyyy.
        DatePickerDialog dialog = new DatePickerDialog(getHostContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            field.setText(new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in")).format(picked.getTime()));
        }, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // One second is taken off the minimum so the day the screen opened stays selectable and
        // earlier days are blocked.
        dialog.getDatePicker().setMinDate(from.getTimeInMillis() - 1000);
        dialog.show();
    }

    /** Looks up the bank of an IFSC; app.portfolio.CallbackDispatcher fills the bank fields. */
    public void lookUpIfsc(String ifsc) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The URL goes in wrapped in a Kotlin Ref.ObjectRef, the form PaymentStringRequest's
        // constructor takes.
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = "https://" + session.getDomainName() + session.getBasePath() + ApiUrls.IFSC_PATH
                + "?ifsc=" + ifsc + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        PaymentStringRequest request = new PaymentStringRequest(url, this, new CallbackDispatcher(-1, this),
                new ErrorCallbackDispatcher(0, this));
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    /** Shows the bank found for the IFSC and keeps its codes. */
    public void populateFields(JSONObject bank) {
        // optString returns an empty string for a missing key, so an absent field shows blank. The
        // bank name fills both the edit field and the details card.
        String name = bank.optString("BANK");
        binding.bankNameEdit.setText(name);
        binding.bankDetailsLayout.bankNameText.setText(name);
        binding.bankDetailsLayout.branchNameText.setText(bank.optString("BRANCH"));
        binding.bankDetailsLayout.bankAddressText.setText(bank.optString("ADDRESS"));
        // The MICR code is kept in micrCode; the micr field is left unchanged.
        micrCode = bank.optString("MICR");
    }

    public void showIfscEmptyState() {
        binding.ifscError.setText("Please enter IFSC code");
        binding.ifscError.setVisibility(View.VISIBLE);
    }

    public void showIfscLengthError() {
        binding.ifscError.setText("IFSC code should be 11 characters");
        binding.ifscError.setVisibility(View.VISIBLE);
    }

    public void showAccountNoError() {
        // An empty field asks for the account number; any other text at this point is reported as
        // invalid.
        binding.accountError.setText(TextUtils.isEmpty(binding.accountNoEdit.getText()) ? "Please enter account number" : "Invalid account number");
        binding.accountError.setVisibility(View.VISIBLE);
    }
}
