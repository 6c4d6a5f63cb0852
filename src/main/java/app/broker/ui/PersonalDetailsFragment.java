/*
 * Shows and checks the BSE onboarding's first step form and sends it to the host activity.
 * onViewCreated wires the listeners and fills the fields from the "result" argument, the earlier
 * save's JSON, which is kept in stepResult. Each PAN edit clears the stored KYC status. Once the
 * PAN has ten or more characters, a check starts; verifyPan posts it, and PanVerifyListener writes
 * kycStatus back. submit validates the fields in a fixed order and builds the step-1 body from the
 * fields, kycStatus, hasGuardian and stepResult's uccid and appid.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.broker.onboarding.StepRetryPolicy;
import app.click.ViewClickDispatcher;
import app.databinding.OnboardingFormBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.utils.BaseFragment;

/**
 * The BSE onboarding's first step: holder type (individual, or on behalf of a minor), PAN (checked
 * with the server as it is completed), name, date of birth, gender, email and mobile, and for a
 * minor the minor's name and date of birth. Next saves them through the host (UCC creation).
 */
public class PersonalDetailsFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Index 1 is the one onViewCreated selects for a saved taxStatusCode "02".
     */
    public static final String[] HOLDER_TYPES = {"Individual", "On Behalf Of Minor"};

    public OnboardingFormBinding binding;
    public BrokerBseOnBoardingActivity brokerActivity;
    public UserSession userSession;
    /** The same session, under the name the requests read. */
    public UserSession session;
    public final Calendar calendar = Calendar.getInstance();
    /** The two dates of the form's date pickers (first and second date fields). */
    public final Calendar firstCalendar = calendar;
    public final Calendar secondCalendar = Calendar.getInstance();
    /** Gender code: "M" or "F". */
    public String selectedCode = "M";
    /**
     * submit reads this flag to require the minor's name and date and to choose taxStatusCode "02"
     * over "01".
     */
    public boolean hasGuardian;
    /** The KYC status the PAN check gave: "0" verified, "-1" not verified, "" unknown. */
    public String kycStatus = "";
    public final ArrayList<String> states = new ArrayList<>();
    /**
     * Stays an empty object when no usable "result" argument came, so every prefill is skipped and
     * uccid and appid are sent as "".
     */
    public JSONObject stepResult = new JSONObject();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, brokerActivity stays null and submit validates but saves nothing.
        if (context instanceof BrokerBseOnBoardingActivity) {
            brokerActivity = (BrokerBseOnBoardingActivity) context;
        }
        userSession = UserSession.getInstance(context);
        // Both fields get the same instance here, before any view exists, so verifyPan,
        // PanVerifyRequest and PanVerifyListener all see the session.
        session = userSession;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step1_pankyc_broker_bse, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is copied because an ArrayAdapter over the fixed-size Arrays.asList list would
        // throw on add or remove.
        ArrayAdapter<String> holderAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item,
                new ArrayList<>(Arrays.asList(HOLDER_TYPES)));
        holderAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
        binding.spinnerHolderType.setAdapter(holderAdapter);
        binding.spinnerHolderType.setOnItemSelectedListener(new GuardianToggleListener(this));
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckListener3(0, this));
        binding.dateText.setOnClickListener(v -> pickDate(binding.dateText, false));
        binding.etMinorDob.setOnClickListener(v -> pickDate(binding.etMinorDob, true));
        binding.etPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The old status is cleared on every edit, so a status checked for an earlier PAN
                // is never sent with a changed one.
                kycStatus = "";
                binding.tvKycStatus.setText("");
                // Each change that leaves ten or more characters starts another check; for
                // example, typing an eleventh character checks again.
                if (s.length() >= 10) {
                    new ViewClickDispatcher(4, PersonalDetailsFragment.this).onClick(binding.etPan);
                }
            }
        });
        binding.actionButton.setOnClickListener(v -> submit());

        Bundle args = getArguments();
        String result = args != null ? args.getString("result") : null;
        // A bad JSON string also falls back to an empty object, as if no argument had come.
        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
            try {
                stepResult = new JSONObject(result);
            } catch (JSONException e) {
                stepResult = new JSONObject();
            }
        }
        // The names that a save keeps on the host's result (OnboardingResponseHandler), else the account's own.
        prefill(binding.etName, either(stepResult, "investorName", "name"));
        prefill(binding.etEmail, stepResult.optString("email"));
        String mobile = either(stepResult, "mobileNo", "mobile");
        // For example, "+911234567890" becomes "1234567890"; a number without the prefix is shown
        // as it is.
        prefill(binding.etMobile, mobile.startsWith("+91") ? mobile.substring(3) : mobile);
        prefill(binding.dateText, stepResult.optString("dob"));
        prefill(binding.etPan, either(stepResult, "firstHolderPAN", "pan"));
        // This matches submit's mapping, where a minor holder sends "02".
        if ("02".equals(stepResult.optString("taxStatusCode"))) {
            binding.spinnerHolderType.setSelection(1);
        }
    }

    /** The value of first, or of second when first is empty or "null". */
    private static String either(JSONObject result, String first, String second) {
        // optString gives "" for a missing key. For example, {"investorName":"null","name":"A"}
        // yields "A".
        String value = result.optString(first);
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? result.optString(second) : value;
    }

    private static void prefill(android.widget.TextView view, String value) {
        if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
            view.setText(value);
        }
    }

    /** Date of birth: an adult's is at least 18 years back, a minor's within the last 18 years. */
    private void pickDate(android.widget.TextView field, boolean minor) {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(requireActivity(), (dp, y, m, d) -> {
            // The picker's month is zero-based, like Calendar's, so it passes through unchanged.
            // Both fields write the shared calendar.
            calendar.set(y, m, d);
            // Locale.US keeps ASCII digits; for example, the 5th of March is written as "05-03-…"
            // with the year after it.
            field.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime()));
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar limit = Calendar.getInstance();
        // limit is today minus 18 years. A minor may pick from limit up to today, while an adult's
        // latest allowed date is limit, with no earliest date.
        limit.add(Calendar.YEAR, -18);
        if (minor) {
            picker.getDatePicker().setMinDate(limit.getTimeInMillis());
            picker.getDatePicker().setMaxDate(now.getTimeInMillis());
        } else {
            picker.getDatePicker().setMaxDate(limit.getTimeInMillis());
        }
        picker.show();
    }

    public void hideSoftKeyboard() {
        if (getActivity() == null || getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /** Asks the server for the PAN's KYC status ({"panNo": [pan], "selectedUser": ...}). */
    public void verifyPan(String pan) {
        try {
            JSONObject body = new JSONObject();
            // The PAN is trimmed, upper-cased and sent as a one-element array.
            body.put("panNo", new JSONArray().put(pan.trim().toUpperCase(Locale.US)));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            String url = "https://" + session.getDomainName() + session.getBaseUrl() + ApiUrls.PAN_CHECK;
            // The loading view stays and Next stays disabled until PanVerifyListener or the error
            // listener restores them.
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.actionButton.setEnabled(false);
            PanVerifyRequest request = new PanVerifyRequest(url, body, this, new PanVerifyListener(this),
                    new ErrorResponseListener(this, 1));
            request.setRetryPolicy(new StepRetryPolicy());
            AppApplication.requestQueue(requireContext()).add(request);
        } catch (JSONException e) {
            binding.loadingView.setVisibility(View.GONE);
            binding.actionButton.setEnabled(true);
        }
    }

    private String text(android.widget.TextView view) {
        return String.valueOf(view.getText()).trim();
    }

    /** Checks the form, then hands it to the host's save of the step (UCC creation). */
    public void submit() {
        // The PAN is upper-cased before the pattern check, so one typed in lower case passes.
        String pan = text(binding.etPan).toUpperCase(Locale.US);
        String name = text(binding.etName);
        String email = text(binding.etEmail);
        String mobile = text(binding.etMobile);
        String dob = text(binding.dateText);
        String error = null;
        // Only the first failing check is shown, in the order PAN, name, date, email, mobile,
        // minor fields.
        if (!app.util.PanPatterns.getPanPattern().matcher(pan).matches()) {
            error = getString(R.string.person_details_error_pan_invalid);
        } else if (name.isEmpty()) {
            error = getString(R.string.person_details_error_name);
        } else if (dob.isEmpty()) {
            error = getString(R.string.personal_form_error_invalid_date);
        } else if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            error = getString(R.string.person_details_error_email_invalid);
        } else if (mobile.length() < 10) {
            error = getString(R.string.person_details_error_mobile_invalid);
        } else if (hasGuardian && (text(binding.etMinorName).isEmpty() || text(binding.etMinorDob).isEmpty())) {
            error = getString(R.string.person_details_error_name);
        }
        if (error != null) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("stepNo", 1);
            body.put("investorName", name);
            body.put("firstHolderPAN", pan);
            body.put("dob", dob);
            body.put("gender", selectedCode);
            body.put("email", email);
            body.put("mobile", mobile);
            body.put("taxStatusCode", hasGuardian ? "02" : "01");
            // An empty status, meaning no check yet or the PAN was edited since, is sent as "-1".
            body.put("kycStatus", TextUtils.isEmpty(kycStatus) ? "-1" : kycStatus);
            if (hasGuardian) {
                body.put("minorName", text(binding.etMinorName));
                body.put("minorDob", text(binding.etMinorDob));
            }
            body.put("uccid", stepResult.optString("uccid"));
            body.put("appid", stepResult.optString("appid"));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            // The host's saveDetails carries the save onward; with no such host nothing is sent
            // and no message is shown.
            if (brokerActivity != null) {
                brokerActivity.saveDetails(body);
            }
        } catch (JSONException e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
