/*
 * A form for placing a further SIP through NSE into a scheme the investor already holds.
 * onCreateView reads the holding, wires the listeners and starts three loads: the scheme's SIP
 * settings, the mandates and, for brokers only, the ARN list. Each reply goes to a callback class
 * that calls back into the public methods here, such as the populate methods, configureSchemeType
 * and showSchemes. Every input change runs updateSubmitButton, which enables the order button only
 * when the form is complete. The order button either opens the payment panel first or calls
 * submitPurchase, which builds one JSON order from the fields and posts it.
 */
package app.mandate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iw.ninestar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.broker.onboarding.ActivityCallbackHandler;
import app.broker.ui.RadioCheckListener;
import app.broker.ui.RadioCheckListener2;
import app.broker.ui.RadioCheckedListener;
import app.clientsearch.ClickHandler;
import app.config.AppConfig;
import app.dashboard.ApiCallbacks;
import app.dashboard.MandateListAdapter;
import app.databinding.FragmentAdditionalSipBinding;
import app.session.SessionHelper;
import app.text.ListUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.SelectableItem;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.client.activity.ClientActivity;
import lorvabex.activity.AppApplication;

/**
 * A further SIP (NSE) into a scheme the investor already holds. Arguments: "oldObject" (the
 * holding: iinNo, folioNo, schid / schemeId, schemeName, fundid, applicant_name), optionally
 * "transactionType" (default "SIP"). The screen loads the scheme's SIP settings (frequencies and
 * their dates, step-up, allowed investment types), the investor's ARNs (brokers) and mandates,
 * and posts the SIP to the NSE purchase endpoint, optionally paying the first instalment now.
 */
public class AdditionalSipNseFragment extends Fragment implements View.OnClickListener {
    /**
     * The index passed to ActivityCallbackHandler together with each date pick.
     */
    public static final int DEFAULT_INDEX = 0;

    public FragmentAdditionalSipBinding binding;
    /**
     * activity, hostActivity and mActivity all hold the same Activity, set in onAttach.
     * clientActivity is set only when the host is a ClientActivity.
     */
    public Activity activity;
    public Activity hostActivity;
    public Activity mActivity;
    public ClientActivity clientActivity;
    /**
     * The session that every URL and the order are built from. It is set in onAttach, before
     * onCreateView starts any request.
     */
    public UserSession investor;
    public Animation slideDownAnimation;

    /** The holding this SIP goes into. */
    public JSONObject oldObject = new JSONObject();
    /** The scheme's transaction settings (result of the scheme-details reply). */
    public JSONObject tranObject = new JSONObject();
    /**
     * Sent as subType of the settings requests only; the order itself always sends subType "SIP".
     */
    public String transactionType = "SIP";
    public String schemeName = "";
    public String schemeId = "";
    /** "G", "DP" or "DR" (RadioCheckListener kind 2). */
    public String investmentType = "G";
    /**
     * The chosen frequency name. While it is empty, the date pickers refuse to open and the order
     * button stays disabled.
     */
    public String frequency = "";
    /** Day-of-month codes ("05") or, for "Once a Week", day-of-week numbers ("2"). */
    public List<String> availableDates = new ArrayList<>();
    /** The dates ticked for "Specific Dates", comma-separated. */
    public String weeklyDates = "";
    /**
     * Held as yyyy-MM-dd, which is the form showDatePicker parses when it builds the end-date
     * range.
     */
    public String sipStartDate = "";
    public String sipEndDate = "";
    /** "maxDate" (until cancelled) or "end_date" (RadioCheckListener2 kind 5). */
    public String dateRange = "maxDate";
    /** The scheme's allowStepUpSip flag. */
    public String duplicateFlag = "N";
    /** "netBanking", "upi" or "RTGS" for the first instalment paid now. */
    public String paymentType = "";
    /** "payNow" / "email" (net banking, UPI), "pay_later" / "already_paid" (RTGS). */
    public String paymentOption = "";
    /**
     * The deposit-mode spinner's choice, which starts at MFSS, its first entry. It is sent only
     * for an RTGS instalment marked as already paid.
     */
    public String chequeDepositMode = "MFSS";

    /**
     * Kept in the same order as the ARN spinner's names after its "Select ARN" placeholder, so
     * spinner position p maps to arnList[p - 1].
     */
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    /**
     * Empty until loadSchemes runs; onClick uses that emptiness to choose between loading the
     * schemes and showing them.
     */
    public ArrayList<JSONObject> schemes = new ArrayList<>();
    public ArrayList<JSONObject> selectedPayments = new ArrayList<>();
    public ArrayList<JSONObject> pendingList = new ArrayList<>();
    /**
     * Its checkedStates mark the ticked mandate. A mandateStatus of "NoMandate" makes
     * checkedMandate ignore every tick.
     */
    public MandateListAdapter mandateAdapter;
    public ApiCallbacks paymentAdapter;
    /** The list of the "Specific Dates" choices. */
    public AppConfig helper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context fills the activity fields; any other context leaves them null.
        if (context instanceof Activity) {
            activity = (Activity) context;
            hostActivity = activity;
            mActivity = activity;
        }
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
        investor = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_additional_sip_nse, container, false);
        slideDownAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // A missing or malformed oldObject leaves an empty holding, so every optString
                // below falls back to its default and the requests go out without ids.
                if (args.getString("oldObject") != null) {
                    oldObject = new JSONObject(args.getString("oldObject"));
                }
            } catch (JSONException e) {
                oldObject = new JSONObject();
            }
            if (args.getString("transactionType") != null) {
                transactionType = args.getString("transactionType");
            }
        }
        // The change-scheme dialog can later replace schemeName and schemeId; the folio and
        // applicant shown stay those of the holding.
        schemeName = oldObject.optString("schemeName");
        schemeId = SessionHelper.getSchemeIdFromAll(oldObject);
        // "applicant_name" is used when present, and "applicantName" is the fallback.
        binding.tvApplicantName.setText(oldObject.optString("applicant_name", oldObject.optString("applicantName")));
        binding.tvFolioNo.setText(oldObject.optString("folioNo"));
        binding.tvSchemeName.setText(schemeName);

        // The option radios start hidden; configureSchemeType shows them only for a scheme that is
        // not growth-only.
        binding.radioGroupSchemeType.setVisibility(View.GONE);
        binding.schemeTypeLabel.setVisibility(View.GONE);
        // The kind number picks the branch inside each shared listener class. The payment-type
        // group is handled in this class by onPaymentTypeChecked instead.
        binding.radioGroupSchemeType.setOnCheckedChangeListener(new RadioCheckListener(2, this));
        binding.rgDateRange.setOnCheckedChangeListener(new RadioCheckListener2(5, this));
        binding.rgPaymentOption.setOnCheckedChangeListener(new RadioCheckedListener(2, this));
        binding.rgPaymentType.setOnCheckedChangeListener((group, checkedId) -> onPaymentTypeChecked(checkedId));
        binding.cbPayNow.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        binding.cbEuin.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        // The step-up amount can be edited only while its box is ticked.
        binding.cbStepUp.setOnCheckedChangeListener((b, checked) -> binding.etStepUpAmount.setEnabled(checked));

        binding.tvStartDate.setOnClickListener(this);
        binding.tvEndDate.setOnClickListener(this);
        binding.tvSelectDates.setOnClickListener(this);
        binding.tvChangeScheme.setOnClickListener(this);
        binding.placeOrderButton.setOnClickListener(this);

        binding.rvSpecificDates.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSpecificDates.setVisibility(View.GONE);
        // Every tick in the mandate list re-evaluates the order button.
        mandateAdapter = new MandateListAdapter(requireContext(), new ArrayList<>(), 0, position -> updateSubmitButton());
        binding.rvMandates.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvMandates.setAdapter(mandateAdapter);
        paymentAdapter = new ApiCallbacks(requireContext(), new ArrayList<>(), 0, new ErrorHandler(this, 0));
        binding.rvPaymentBanks.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPaymentBanks.setAdapter(paymentAdapter);

        // The order of the entries puts MFSS at position 0, matching the default of
        // chequeDepositMode.
        ArrayAdapter<String> depositModes = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown2,
                new String[] {"MFSS", "CMS"});
        depositModes.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerDepositMode.setAdapter(depositModes);
        binding.spinnerDepositMode.setOnItemSelectedListener(new ProductTypeSelectionListener(this));

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount in words is refreshed on every keystroke, and an empty field simply
                // clears the words.
                binding.tvAmountText.setText(TextUtils.isEmpty(s) ? "" : ListUtils.formatAmount(s.toString().trim()));
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The loads are queued one after another without waiting, so their replies can arrive in
        // any order.
        loadTransactionConfig();
        loadMandates();
        // Only a broker session loads ARNs. For an investor, arnList stays empty and the order's
        // arnid goes out empty.
        if ("broker".equals(investor.getUserType())) {
            loadArnList();
        }
        // Run once here so the button starts disabled, since the amount and frequency are still
        // empty.
        updateSubmitButton();
        return binding.getRoot();
    }

    // ---- requests

    /** "https://" + domain + api path + path + the investor's query. */
    private String url(String path, String query) {
        String url = "https://" + investor.getDomain() + investor.getApiPath() + path
                + (path.endsWith("?") ? "" : "?") + query
                + "&investorUid=" + SessionHelper.getInvestorUid(investor)
                + "&selectedUser=" + SessionHelper.getSelectedUser(investor);
        return AppUtils.appendRefreshKey(investor, url);
    }

    /**
     * Wraps the URL in the Ref holder that the request classes take.
     */
    private static Ref.ObjectRef<String> ref(String url) {
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = url;
        return ref;
    }

    /** The scheme's SIP settings: ErrorHandler kind 1 reads them. */
    public void loadTransactionConfig() {
        // When re-authentication is due, the load is skipped and this method does not try it
        // again.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        // The progress dialog is shown for the settings, scheme and order requests, but not for
        // the mandate, ARN or bank loads.
        ProgressHelper.show(requireActivity());
        String url = url(ApiUrls.SCHEME_DETAILS, "iinNo=" + oldObject.optString("iinNo") + "&schid=" + schemeId
                + "&subType=" + transactionType);
        // PaymentResponseHandler kind 1 is passed here and again in fetchSystematicDetails.
        StatusStringRequest request = new StatusStringRequest(ref(url), this, new ErrorHandler(this, 1), new PaymentResponseHandler(this, 1));
        request.setRetryPolicy(new SessionExpiredListener(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The investor's NSE mandates: ErrorHandler (other kinds) hands them to mandateAdapter. */
    public void loadMandates() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        String url = url(ApiUrls.GET_MANDATE_LIST, "exchange=1&iinNo=" + oldObject.optString("iinNo"));
        StatusStringRequest request = new StatusStringRequest(ref(url), this, new ErrorHandler(this, 0), new PaymentResponseHandler(this, 0));
        request.setRetryPolicy(new SessionExpiredListenerTwo(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The broker's ARNs on NSE: ArnListCallbacks fills the ARN spinner. */
    public void loadArnList() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        String url = url(ApiUrls.GET_ARN_LIST_NSE, "exchange=1");
        ConfigStringRequest request = new ConfigStringRequest(ref(url), this, new ArnListCallbacks(this), new NetBankingCallbacks(this, 0));
        request.setRetryPolicy(new SessionExpiredListenerThree(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The fund's other schemes (the change-scheme dialog): NetBankingCallbacks kind 0 then showSchemes. */
    public void loadSchemes() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        ProgressHelper.show(requireActivity());
        // The list is replaced before the request, so the reply fills a fresh list. Until the
        // reply arrives the list is empty, so another tap on change scheme loads again.
        schemes = new ArrayList<>();
        String url = url(ApiUrls.FUND_SCHEMES, "fundid=" + oldObject.optString("fundid") + "&exchange=1");
        ListStringRequest request = new ListStringRequest(ref(url), this, new NetBankingCallbacks(this, 0), new MandateActionListener(this, 0));
        request.setRetryPolicy(new SessionExpiredListenerFour(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The investor's banks for the first instalment: NetBankingCallbacks kind 1 fills paymentAdapter. */
    public void loadPaymentBanks() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        // The bank list depends on paymentType, which is why onPaymentTypeChecked reloads it
        // whenever the type changes.
        String url = url(ApiUrls.GET_NSE_BANKS, "iinNo=" + oldObject.optString("iinNo") + "&paymentMode=" + paymentType);
        ProfileStringRequest request = new ProfileStringRequest(ref(url), this, new NetBankingCallbacks(this, 1), new MandateActionListener(this, 1));
        request.setRetryPolicy(new SessionExpiredListenerFour(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The scheme chosen in the change-scheme dialog: its settings are loaded again (StringResponseListener). */
    public void fetchSystematicDetails() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        // Shows the name the dialog just chose, then sends the same settings request as
        // loadTransactionConfig for the new schemeId, with a different reply listener.
        binding.tvSchemeName.setText(schemeName);
        ProgressHelper.show(requireActivity());
        String url = url(ApiUrls.SCHEME_DETAILS, "iinNo=" + oldObject.optString("iinNo") + "&schid=" + schemeId
                + "&subType=" + transactionType);
        HeaderStringRequest request = new HeaderStringRequest(ref(url), this, new StringResponseListener(this), new PaymentResponseHandler(this, 1));
        request.setRetryPolicy(new SessionExpiredListener(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    // ---- what the replies call

    public void populateArnSpinner(ArrayList<String> arnNumbers) {
        // The placeholder at position 0 shifts every ARN down by one, and submitPurchase undoes
        // this with position - 1.
        ArrayList<String> names = new ArrayList<>(arnNumbers);
        names.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_dropdown2, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerArn.setAdapter(adapter);
    }

    /** Monthly is preselected when offered; FrequencyTypeSelectionListener loads the dates of a choice. */
    public void populateFrequencySpinner(ArrayList<String> frequencies) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_dropdown2, frequencies);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerFrequency.setAdapter(adapter);
        // Matching ignores case, so "MONTHLY" is preselected too. Without a Monthly entry the
        // spinner stays on its first item.
        for (int i = 0; i < frequencies.size(); i++) {
            if ("Monthly".equalsIgnoreCase(frequencies.get(i))) {
                binding.spinnerFrequency.setSelection(i);
                break;
            }
        }
        binding.spinnerFrequency.setOnItemSelectedListener(new FrequencyTypeSelectionListener(this));
    }

    /** Growth-only schemes hide the option radios; otherwise payout and reinvest are offered. */
    public void configureSchemeType() {
        RadioButton growth = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType1);
        RadioButton payout = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType2);
        RadioButton reinvest = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType3);
        // Growth is never offered as a radio. A missing investmentType counts as growth; any other
        // value shows payout and reinvest with payout checked, so investmentType is "DP" until the
        // user changes it.
        growth.setVisibility(View.GONE);
        if ("G".equalsIgnoreCase(tranObject.optString("investmentType", "G"))) {
            binding.radioGroupSchemeType.setVisibility(View.GONE);
            binding.schemeTypeLabel.setVisibility(View.GONE);
            investmentType = "G";
        } else {
            binding.radioGroupSchemeType.setVisibility(View.VISIBLE);
            binding.schemeTypeLabel.setVisibility(View.VISIBLE);
            payout.setVisibility(View.VISIBLE);
            reinvest.setVisibility(View.VISIBLE);
            investmentType = "DP";
            payout.setChecked(true);
        }
    }

    /** The change-scheme dialog over the fund's schemes; submit goes to fetchSystematicDetails (ClickHandler 11). */
    public void showSchemes() {
        // Nothing is shown while the fragment is detached or when the fund returned no schemes.
        if (!isAdded() || schemes.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.change_scheme);
        Spinner spinner = dialog.findViewById(R.id.scheme);
        ArrayList<String> names = new ArrayList<>();
        for (JSONObject scheme : schemes) {
            names.add(scheme.optString("name"));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_dropdown, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinner.setAdapter(adapter);
        Button submit = dialog.findViewById(R.id.submit_btn);
        ClickHandler fetch = new ClickHandler(this, 11, dialog);
        // The chosen scheme replaces schemeName and schemeId before ClickHandler runs, so the
        // reload uses it. An out-of-range position keeps the current scheme and still reloads it.
        submit.setOnClickListener(v -> {
            int position = spinner.getSelectedItemPosition();
            if (position >= 0 && position < schemes.size()) {
                JSONObject scheme = schemes.get(position);
                schemeName = scheme.optString("name");
                schemeId = SessionHelper.getSchemeIdFromAll(scheme);
            }
            fetch.onClick(v);
        });
        dialog.findViewById(R.id.close_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The layout is widened after show, once the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The "Specific Dates" ticks (DispatchingCallback kind 14): weeklyDates and the label follow them. */
    public void onSpecificDatesChanged() {
        // helper is null until the dates list exists, and ticks before then change nothing.
        if (helper == null) {
            return;
        }
        // The ticked values are joined with commas in list order. For example, 05, 15 and 25
        // ticked out of 28 give weeklyDates "05,15,25" and the label "3 Selected"; all 28 ticked
        // show "All Selected".
        StringBuilder values = new StringBuilder();
        int count = 0;
        for (SelectableItem item : helper.items) {
            if (item.selected) {
                count++;
                if (values.length() > 0) {
                    values.append(',');
                }
                values.append(item.value);
            }
        }
        weeklyDates = values.toString();
        binding.tvSelectDates.setText(count == 0 ? getString(R.string.select)
                : count == helper.items.size() ? "All Selected" : count + " Selected");
        updateSubmitButton();
    }

    /**
     * Any other id, such as -1 after the group is cleared, returns early and leaves the payment
     * state as it was.
     */
    private void onPaymentTypeChecked(int checkedId) {
        if (checkedId == R.id.rbNetBanking) {
            paymentType = "netBanking";
        } else if (checkedId == R.id.rbUpi) {
            paymentType = "upi";
        } else if (checkedId == R.id.rbRtgs) {
            paymentType = "RTGS";
        } else {
            return;
        }
        // The option is reset because its two radios change meaning: RTGS offers pay later or
        // already paid, while the other types offer pay now or an email link.
        paymentOption = "";
        binding.rgPaymentOption.clearCheck();
        boolean rtgs = "RTGS".equals(paymentType);
        ((RadioButton) binding.rgPaymentOption.findViewById(R.id.radio1)).setText(rtgs ? "Pay later" : "Pay now");
        ((RadioButton) binding.rgPaymentOption.findViewById(R.id.radio2)).setText(rtgs ? "Already paid" : "Send link by email");
        binding.layoutPaymentLink.setVisibility(View.GONE);
        binding.layoutRtgsDetails.setVisibility(View.GONE);
        // The bank list is reloaded for the new type. The button is re-checked at once, with no
        // bank and no option chosen yet.
        loadPaymentBanks();
        updateSubmitButton();
    }

    // ---- the form

    private int checkedMandate() {
        // A "NoMandate" status counts as no mandate even when a row is ticked. Otherwise the first
        // ticked row is used.
        if (mandateAdapter == null || "NoMandate".equalsIgnoreCase(mandateAdapter.mandateStatus)) {
            return -1;
        }
        for (int i = 0; i < mandateAdapter.items.size(); i++) {
            if (Boolean.TRUE.equals(mandateAdapter.checkedStates.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private int checkedBank() {
        if (paymentAdapter == null) {
            return -1;
        }
        // The first ticked bank is used; with no adapter or no tick the result is -1.
        for (int i = 0; i < paymentAdapter.items.size(); i++) {
            if (Boolean.TRUE.equals(paymentAdapter.checkedStates.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The order button is enabled once the SIP is complete (and, when paying now, the payment too). */
    public void updateSubmitButton() {
        if (binding == null) {
            return;
        }
        // For example, an amount of 1000 with Monthly, a start date, an open-ended range and a
        // ticked mandate is ready. Choosing end_date without an end date, or Specific Dates with
        // nothing ticked, is not.
        boolean ready = binding.etAmount.getText().toString().trim().length() > 0
                && frequency.length() > 0
                && sipStartDate.length() > 0
                && (!"end_date".equals(dateRange) || sipEndDate.length() > 0)
                && (!"Specific Dates".equalsIgnoreCase(frequency) || weeklyDates.length() > 0)
                && checkedMandate() >= 0;
        // Payment fields count only once the panel is open. With Pay now ticked and the panel
        // still hidden, the button stays enabled so that a tap can open the panel.
        if (ready && binding.cbPayNow.isChecked() && binding.container.getVisibility() == View.VISIBLE) {
            ready = paymentType.length() > 0 && paymentOption.length() > 0 && checkedBank() >= 0;
        }
        binding.placeOrderButton.setEnabled(ready);
        binding.placeOrderButton.setAlpha(ready ? 1f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvStartDate) {
            showDatePicker(true);
        } else if (id == R.id.tvEndDate) {
            showDatePicker(false);
        } else if (id == R.id.tvSelectDates) {
            // Each tap toggles the specific-dates list between shown and hidden.
            binding.rvSpecificDates.setVisibility(
                    binding.rvSpecificDates.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tvChangeScheme) {
            if (schemes.isEmpty()) {
                loadSchemes();
            } else {
                showSchemes();
            }
        } else if (id == R.id.placeOrderButton) {
            if (binding.cbPayNow.isChecked() && binding.container.getVisibility() != View.VISIBLE) {
                // "Choose payment mode": the payment panel opens first.
                binding.container.setVisibility(View.VISIBLE);
                binding.container.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up));
                updateSubmitButton();
            } else {
                submitPurchase(false);
            }
        }
    }

    /** Start dates from eight days ahead, end dates after the start; only the frequency's dates are selectable. */
    public void showDatePicker(boolean isStart) {
        // The selectable dates depend on the frequency, so the pickers are refused until one is
        // chosen.
        if (frequency.isEmpty()) {
            Toast.makeText(requireContext(), "Select the frequency first", Toast.LENGTH_SHORT).show();
            return;
        }
        Ref.ObjectRef<Calendar> first = new Ref.ObjectRef<>();
        first.element = Calendar.getInstance();
        // The earliest start date is today plus eight days. An end date starts one month after the
        // parsed start date, or stays at today plus eight days if the start cannot be parsed.
        first.element.add(Calendar.DAY_OF_MONTH, 8);
        if (!isStart && sipStartDate.length() > 0) {
            try {
                first.element.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(sipStartDate));
                first.element.add(Calendar.MONTH, 1);
            } catch (Exception ignored) {
            }
        }
        // The year, month, day and first-pick values go into Ref holders shared with
        // DateSelectableFilter.
        Ref.IntRef year = new Ref.IntRef();
        year.element = first.element.get(Calendar.YEAR);
        Ref.IntRef month = new Ref.IntRef();
        month.element = first.element.get(Calendar.MONTH);
        Ref.IntRef day = new Ref.IntRef();
        day.element = first.element.get(Calendar.DAY_OF_MONTH);
        Ref.BooleanRef firstPick = new Ref.BooleanRef();
        firstPick.element = true;
        Calendar firstSelectable = Calendar.getInstance();
        // The filter gets a dd-MM-yyyy format, which differs from the yyyy-MM-dd of sipStartDate.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
        DateSelectableFilter limiter = new DateSelectableFilter(year, first, format, month, day, this, firstPick, firstSelectable);
        // isStart is passed with the pick to ActivityCallbackHandler, alongside DEFAULT_INDEX.
        DatePickerDialog dialog = DatePickerDialog.newInstance(new ActivityCallbackHandler(DEFAULT_INDEX, this, isStart),
                year.element, month.element, day.element);
        dialog.setDateRangeLimiter(limiter);
        dialog.show(getChildFragmentManager(), "DatePickerDialog");
    }

    /** Builds the SIP order and posts it; ignoreDuplicate is true when the investor confirms a repeat order. */
    public void submitPurchase(boolean ignoreDuplicate) {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            return;
        }
        // The keyboard is hidden only while the fragment has a view.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getView() != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
        String amount = binding.etAmount.getText().toString().trim();
        JSONObject params = new JSONObject();
        try {
            String uid = SessionHelper.getInvestorUid(investor);
            params.put("selectedUser", SessionHelper.getSelectedUser(investor));
            params.put("investorUid", uid);
            // The same uid goes out as both investorUid and uid.
            params.put("uid", uid);
            params.put("type", "purchase");
            params.put("subType", "SIP");
            params.put("paymentAdded", "true");
            params.put("amount", amount);
            params.put("iinNo", oldObject.optString("iinNo"));
            params.put("schid", schemeId);

            JSONObject item = new JSONObject();
            item.put("schemeName", schemeName);
            item.put("schid", schemeId);
            item.put("folioNo", oldObject.optString("folioNo"));
            item.put("folioid", oldObject.optString("folioid"));
            item.put("IIN", oldObject.optString("iinNo"));
            item.put("investmentType", investmentType);
            item.put("amount", amount);
            item.put("installmentAmount", amount);
            // The frequency name is sent as the code returned by AppUtils.frequencyNameToCode.
            item.put("frequency", AppUtils.frequencyNameToCode(frequency));
            item.put("weeklyDates", weeklyDates);
            item.put("startDate", sipStartDate);
            // An end date is sent only in end_date mode. Otherwise maxPeriod true is put on the
            // outer params, not on the item.
            if ("end_date".equals(dateRange)) {
                item.put("endDate", sipEndDate);
            } else {
                params.put("maxPeriod", true);
            }
            // Step-up is sent only when its layout is visible and the box is ticked. Its frequency
            // is "H" for the half-yearly radio and "Y" for any other choice.
            if (binding.layoutStepUp.getVisibility() == View.VISIBLE && binding.cbStepUp.isChecked()) {
                item.put("stepUpFreq", binding.rgStepUpFrequency.getCheckedRadioButtonId() == R.id.rbHalfYearly ? "H" : "Y");
                item.put("stepUpAmount", binding.etStepUpAmount.getText().toString().trim());
            }
            // The EUIN is sent only while its input layout is visible.
            if (binding.toggledLayout.getVisibility() == View.VISIBLE) {
                item.put("euin", binding.inputText.getText().toString().trim());
            }
            String arnId = "";
            if ("broker".equals(investor.getUserType())) {
                int position = binding.spinnerArn.getSelectedItemPosition();
                // A single ARN is used whatever the spinner shows. With several, position p sends
                // arnList[p - 1], and the placeholder or an out-of-range position sends an empty
                // arnid; for example, position 2 with three ARNs sends the second ARN.
                if (arnList.size() == 1) {
                    arnId = arnList.get(0).optString("arnid");
                } else if (position > 0 && position - 1 < arnList.size()) {
                    arnId = arnList.get(position - 1).optString("arnid");
                }
            }
            item.put("arnid", arnId);
            params.put("item", item);

            JSONObject paymentDetails = new JSONObject();
            paymentDetails.put("amount", amount);
            // Mandate details are added only for a ticked mandate that checkedMandate accepts.
            int mandate = checkedMandate();
            if (mandate >= 0) {
                JSONObject m = mandateAdapter.items.get(mandate);
                paymentDetails.put("mandateId", m.optString("mandateId"));
                paymentDetails.put("iinMandateId", m.optString("iinMandateId"));
                paymentDetails.put("mandateCode", m.optString("mandateCode"));
                paymentDetails.put("mandateAmount", m.optString("amount"));
                paymentDetails.put("investorName", m.optString("investorName"));
            }
            boolean payNow = binding.cbPayNow.isChecked();
            paymentDetails.put("payFirstInstallment", payNow);
            int bank = checkedBank();
            // Payment-now details go out only when Pay now is ticked and a bank is ticked;
            // otherwise the order is sent as "debitMandate". The mode maps netBanking to "online",
            // upi to "upi", and anything else to "rtgs/neft".
            if (payNow && bank >= 0) {
                JSONObject b = paymentAdapter.items.get(bank);
                String mode = "netBanking".equalsIgnoreCase(paymentType) ? "online"
                        : "upi".equalsIgnoreCase(paymentType) ? "upi" : "rtgs/neft";
                paymentDetails.put("paymentMode", mode);
                params.put("paymentMode", mode);
                paymentDetails.put("bankName", b.optString("bankName"));
                paymentDetails.put("accNo", b.optString("accNo"));
                paymentDetails.put("ifsc", b.optString("ifscCode"));
                // branchName is used when the bank object has it, and bankBranch otherwise.
                paymentDetails.put("bankBranch", b.has("branchName") ? b.optString("branchName") : b.optString("bankBranch"));
                paymentDetails.put("bankCode", b.optString("bankCode"));
                if ("RTGS".equalsIgnoreCase(paymentType)) {
                    // For RTGS, only the already-paid option sends the UTR and the deposit mode.
                    boolean alreadyPaid = "already_paid".equalsIgnoreCase(paymentOption);
                    paymentDetails.put("isAlreadyPaid", alreadyPaid);
                    if (alreadyPaid) {
                        paymentDetails.put("UTR", binding.etUtrNo.getText().toString().trim());
                        paymentDetails.put("chequeDepositMode", chequeDepositMode);
                    }
                } else {
                    // For net banking and UPI, immediatePayment is true only for the payNow
                    // option; the email link gives false.
                    paymentDetails.put("immediatePayment", "payNow".equalsIgnoreCase(paymentOption));
                }
            } else {
                paymentDetails.put("paymentMode", "debitMandate");
                params.put("paymentMode", "debitMandate");
            }
            params.put("paymentDetails", paymentDetails);
            // A confirmed repeat order adds ignoreDuplicate "N", while a first attempt leaves the
            // key out.
            if (ignoreDuplicate) {
                params.put("ignoreDuplicate", "N");
            }
        } catch (JSONException ignored) {
        }
        ProgressHelper.show(requireActivity());
        // This URL has no query and no refresh key, unlike the ones url() builds; the ids travel
        // in the JSON body instead.
        String url = "https://" + investor.getDomain() + investor.getApiPath() + ApiUrls.PURCHASE;
        OrderJsonRequest request = new OrderJsonRequest(url, params, this, new PaymentResponseHandler(this, 0), new ArnListCallbacks(this));
        request.setRetryPolicy(new SessionExpiredListenerFour(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }
}
