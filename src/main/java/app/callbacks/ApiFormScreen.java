/*
 * Runs the STP form as a chain of network loads. The package's listener classes take each reply,
 * write it into the public fields and call the show, bind and update methods. onViewCreated reads
 * the arguments, wires the controls and sends the ARN, balance and scheme-group loads together,
 * plus the client profile for BSE when none was passed. Picking a target group loads investment
 * types; onSchemeList picks a default scheme and loads its STP details; showFrequencies loads
 * frequencies and days, and setStartDay proposes a start date from them. submit validates the
 * fields in order, builds the body with buildOrder and sends it with the exchange's request type.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.iw.ninestar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.broker.onboarding.RadioCheckedListener;
import app.broker.ui.RadioCheckListener2;
import app.callback.ApiRequestBuilder;
import app.callbacks2.RequestCallback;
import app.databinding.InvestmentSchemeBindingA;
import app.session.SessionHelper;
import app.ui.dialog.AlertDialogBuilder;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import app.widget.WidgetResponseListener;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.ui.callbacks.CallbackDispatcher;
import tasks.SaveEventTask;

/**
 * STP form of a BSE or MFU holding (argument "oldObject": schemeName, schid, fundid, folioNo,
 * folioid, exchange bse|mfu and the exchange profile ids; optional "clientDetails"). The user picks
 * the target scheme group (scheme groups of the fund), its investment type and option, the ARN,
 * frequency, start date, how the STP ends (end date, instalments, until cancelled) and the amount,
 * then places the order: BSE through ApiRequestBuilder kind 2 (result in BseOrderStatusActivity),
 * MFU through WidgetResponseListener (result screen 38). The reply classes of this package
 * (ApiFormArnListCallback, SchemeResponseListener, ApiFormScreenResponseListener, StpDetailsCallback, ...) fill the
 * public fields below and call back the bind and show methods.
 */
public class ApiFormScreen extends ApiFragment2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * Screen label stored with every API log event that saveApiLog writes.
     */
    public static final String SCREEN_NAME = "STP Screen";

    /**
     * The three session fields, like the two activity fields, are set to the same objects in
     * onAttach, so whichever one a caller reads gives the same value.
     */
    public UserSession userSession;
    public UserSession session;
    public UserSession mSession;
    public Activity activity;
    public Activity mActivity;
    public Context context;
    /**
     * Stays null when the host is not a ClientActivity; openResult then falls back to a
     * BrokerActivity host.
     */
    public ClientActivity clientActivity;
    public InvestmentSchemeBindingA binding;

    /**
     * ARN entries as JSON. The ARN spinner shows them after a "Select ARN" placeholder, so spinner
     * position p maps to arnList index p - 1.
     */
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    /**
     * Other schemes of the fund, in the same order as the source-scheme spinner, which has no
     * placeholder. The list is cleared before each loadFundSchemes.
     */
    public ArrayList<JSONObject> schemeList = new ArrayList<>();
    /**
     * Target scheme groups. The target spinner adds a placeholder at 0, so position p reads
     * schemes.get(p - 1); null entries show as blank rows.
     */
    public ArrayList<JSONObject> schemes = new ArrayList<>();
    /**
     * Frequency codes. bindFrequencies assumes that position i of frequencyNames names the code at
     * position i here.
     */
    public ArrayList<String> frequencyList = new ArrayList<>();
    public ArrayList<String> frequencyNames = new ArrayList<>();
    /**
     * Allowed day-of-month strings. Each must parse as an integer, since bindDays and
     * updateDaySelection pass it to Integer.parseInt.
     */
    public ArrayList<String> days = new ArrayList<>();
    /** The frequencies-and-days load in flight: a new one cancels it, so one reply fills the lists. */
    private Request<?> datesLoad;

    /**
     * Parsed from the "oldObject" argument. An absent or malformed argument leaves an empty
     * object, so every optString read returns its fallback.
     */
    public JSONObject holding = new JSONObject();
    public JSONObject clientDetails = new JSONObject();
    public JSONObject stpConfig = new JSONObject();
    public JSONObject stpDetails = new JSONObject();

    /**
     * Lower-cased in onViewCreated. Only "mfu" switches the URLs and the order request; any other
     * value is handled as BSE.
     */
    public String exchange = "bse";
    public String transactionType = "STP";
    /**
     * Empty means no target group is picked, and submit rejects that first.
     */
    public String schemeGroupId = "";
    public String investmentType = "";
    public String investmentTypeLabel = "";
    public String targetSchemeName = "";
    public String selectedSchemeName = "";
    public String fundName = "";
    public String bseId = "";
    public String frequency = "";
    /**
     * yyyy-MM-dd date that ApiFormArnListCallback.onDateSet writes, with a zero-padded month and
     * day.
     */
    public String selectedDate = "";
    /**
     * Not assigned in this class. submit requires it to be non-empty, and buildOrder sends it
     * unchanged.
     */
    public String startDate = "";
    /**
     * isoDate, endDate and displayDate are set together by the end-date picker (ISO and dd-MM-yyyy
     * forms) and cleared together by toggleEndDatePicker(false).
     */
    public String isoDate = "";
    public String displayDate = "";
    public String endDate = "";
    /**
     * Compared against "end_date", "instalment" and "untill_cancel" in submit and buildOrder; it
     * decides which end fields are validated and sent.
     */
    public String endCondition = "end_date";
    /**
     * Copied from endCondition just before an order is built.
     */
    public String durationType = "end_date";

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        activity = hostActivity;
        mActivity = hostActivity;
        userSession = readinessSession;
        session = readinessSession;
        mSession = readinessSession;
        // Detection uses the attach context, so a fragment hosted by another activity keeps
        // clientActivity null.
        if (ctx instanceof ClientActivity) {
            clientActivity = (ClientActivity) ctx;
        }
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = InvestmentSchemeBindingA.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // An empty details object is skipped, which leaves clientDetails empty so the profile
            // gets fetched below.
            holding = parse(args.getString("oldObject"));
            JSONObject details = parse(args.getString("clientDetails"));
            if (details.length() > 0) {
                setClientDetails(details);
            }
            if (args.getString("transactionType") != null) {
                transactionType = args.getString("transactionType");
            }
        }
        // Defaults to "bse" and is lower-cased, so "MFU" and "mfu" take the same branch. fundName
        // falls back to the scheme name.
        exchange = holding.optString("exchange", "bse").toLowerCase();
        fundName = holding.optString("fundName", holding.optString("schemeName"));
        binding.tvSchemeName.setText(holding.optString("schemeName"));
        binding.radioGroupSchemeType.setOnCheckedChangeListener(new RadioCheckListener2(3, this));
        binding.rgEndCondition.setOnCheckedChangeListener(new RadioCheckedListener(2, this));
        binding.ivEditScheme.setOnClickListener(v -> loadFundSchemes());
        binding.tvDate.setOnClickListener(v -> showStartDatePicker());
        binding.dateDisplay.setOnClickListener(v -> showEndDatePicker());
        binding.btnSubmit.setOnClickListener(v -> submit(false));
        // The shimmer runs until showSchemes stops it, that is until the scheme groups arrive.
        binding.shimmerLayout.startShimmer();

        // These loads go out together, and their replies can come back in any order, each filling
        // its own fields. The profile is fetched only for BSE and only when no details were
        // passed.
        loadArnList();
        loadBalance();
        loadSchemeGroups();
        if (clientDetails.length() == 0 && "bse".equals(exchange)) {
            loadClientDetails();
        }
    }

    /**
     * Null or malformed text gives an empty object instead of throwing, so callers need no error
     * handling.
     */
    private static JSONObject parse(String text) {
        if (text == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * bseid is preferred, then bseId, then the current value. For example, {"bseId":"X"} sets X,
     * while {} keeps the old id.
     */
    public void setClientDetails(JSONObject details) {
        if (details == null) {
            return;
        }
        clientDetails = details;
        bseId = details.optString("bseid", details.optString("bseId", bseId));
    }

    public String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getContextPath();
    }

    /**
     * Appended last to each load URL, after the "?" or "&" that the caller already added.
     */
    public String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    /**
     * Only "mfu" sends hasMfuCode; any other exchange sends hasBseCode. The leading "&" expects a
     * query string that is already open.
     */
    private String exchangeFlag() {
        return "mfu".equals(exchange) ? "&hasMfuCode=true" : "&hasBseCode=true";
    }

    /**
     * Wraps the URL in a Kotlin ObjectRef, the form that the signed and document request classes
     * take.
     */
    private Ref.ObjectRef<String> ref(String url) {
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = url;
        return ref;
    }

    /**
     * All requests share the application's Volley queue for the host activity.
     */
    private void send(Request<?> request) {
        AppApplication.requestQueue(hostActivity).add(request);
    }

    // ---- loads -------------------------------------------------------------------------------

    public void loadArnList() {
        String path = "mfu".equals(exchange) ? ApiUrls.ARN_LIST_URL + "exchange=3&" : ApiUrls.ARN_LIST_PATH + "exchange=2&";
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + path + userQuery());
        SignedPostRequest request = new SignedPostRequest(ref(url), this, new ApiFormStringListener(this),
                new ApiFormStringErrorListener(this));
        request.setRetryPolicy(new SessionExpiredErrorHandler9(this));
        send(request);
    }

    public void loadBalance() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_BALANCE + "?schid="
                + holding.optString("schid") + "&folioNo=" + holding.optString("folioNo") + "&" + userQuery());
        AuthenticatedStringRequest1 request = new AuthenticatedStringRequest1(url, this,
                new SchemeResponseListener(this, url, 0), new ErrorResponseHandler(this, 0));
        request.setRetryPolicy(new SessionExpiredErrorHandler9(this));
        send(request);
    }

    public void loadSchemeGroups() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_SCHEME_GROUPS + "?fundid="
                + holding.optString("fundid") + "&subType=" + transactionType + exchangeFlag() + "&" + userQuery());
        // Emptied when the request is sent, so until the reply arrives the list holds no groups
        // from an earlier load.
        schemes.clear();
        AuthenticatedStringRequest4 request = new AuthenticatedStringRequest4(url, this,
                new SchemeResponseListener(this, url, 1), new ErrorResponseHandler(this, 1));
        request.setRetryPolicy(new SessionExpiredErrorHandler9(this));
        send(request);
    }

    /** Investment types the picked target scheme group allows (SchemeResponseListener kind 2). */
    public void loadInvestmentTypes() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_INVESTMENT_TYPE + "?schemeGroupId="
                + schemeGroupId + "&subType=" + transactionType + exchangeFlag() + "&" + userQuery());
        // The loading layout stays visible until onDocumentResponse hides it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        DocumentRequest request = new DocumentRequest(ref(url), this, new DocumentResponseListener(this, url, 2),
                new DocumentErrorListener(this, 2));
        request.setRetryPolicy(new SessionExpiredErrorHandler11(this));
        send(request);
    }

    /**
     * Document replies arrive here with their kind. After the loading layout is hidden, each goes
     * to a new SchemeResponseListener of that same kind, just as if that listener had received it
     * directly.
     */
    @Override
    public void onDocumentResponse(int kind, String url, String response) {
        binding.loadingLayout.setVisibility(View.GONE);
        new SchemeResponseListener(this, url, kind).onResponse(response);
    }

    /** STP rules (allowed types, frequencies) of the picked target scheme (StpDetailsCallback). */
    public void loadStpDetails() {
        // SCHEME_GROUP_DETAILS is followed directly by "schemeGroupId=", while the other paths add
        // "?". schemeId is the first scheme of the type picked in onSchemeList.
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.SCHEME_GROUP_DETAILS + "schemeGroupId="
                + schemeGroupId + "&schid=" + schemeId + "&subType=" + transactionType + exchangeFlag() + "&" + userQuery());
        ProgressHelper.show(requireContext());
        AuthenticatedStringRequest3 request = new AuthenticatedStringRequest3(url, this, new StpDetailsCallback(this),
                new ResultCallback(this, 0));
        request.setRetryPolicy(new SessionExpiredErrorHandler11(this));
        send(request);
    }

    /** Frequencies and allowed days of the month (ApiFormScreenResponseListener kind 1). */
    public void loadDates() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_SWP_DATE + "?schid=" + schemeId
                + "&subType=" + transactionType + exchangeFlag() + "&" + userQuery());
        // Both lists are emptied before the request. Until the reply refills them, bindFrequencies
        // falls back to the frequencyList codes and bindDays shows no days.
        frequencyNames.clear();
        days.clear();
        ProgressHelper.show(requireContext());
        AuthenticatedStringRequest2 request = new AuthenticatedStringRequest2(url, this, new ApiFormScreenResponseListener(this, url, 1),
                new ResultCallback(this, 1));
        request.setRetryPolicy(new SessionExpiredErrorHandler7(this));
        // Volley does not deliver the reply of a cancelled request, so an older load can't refill
        // the lists after this one has cleared them.
        if (datesLoad != null) datesLoad.cancel();
        datesLoad = request;
        send(request);
    }

    /** Other schemes of the holding's fund (ApiFormScreenResponseListener kind 0), for changing the source scheme. */
    public void loadFundSchemes() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_FUND_SCHEAMES + "?fundid="
                + holding.optString("fundid") + exchangeFlag() + "&" + userQuery());
        // Cleared before sending, so the source spinner is rebuilt only from this load's reply.
        schemeList.clear();
        ProgressHelper.show(requireContext());
        AuthenticatedStringRequest2 request = new AuthenticatedStringRequest2(url, this, new ApiFormScreenResponseListener(this, url, 0),
                new ResultCallback(this, 2));
        request.setRetryPolicy(new SessionExpiredErrorHandler7(this));
        send(request);
    }

    /** The exchange profile of the client (uccNumber, dematAccount, bseid) for the BSE order. */
    public void loadClientDetails() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.API_V1_GET_CLIENT_PROFILE + userQuery());
        SignedRequest request = new SignedRequest(ref(url), this, new ApiFormResponseListener(this, url),
                new ApiFormErrorListener(this));
        request.setRetryPolicy(new SessionExpiredErrorHandler9(this));
        send(request);
    }

    // ---- replies -----------------------------------------------------------------------------

    /** Schemes of the target group for the picked investment type (ResponseCallback2 kind 14). */
    public void onSchemeList(String url, String response) {
        // Logged before the status check, so failed replies are recorded too.
        saveApiLog(url, "GET REQ CONTAINS URL IN REQ", response,
                dates.DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SCHEME_LIST_PATH);
        ProgressHelper.hide();
        try {
            JSONObject json = new JSONObject(response);
            // Any status other than 0 shows the server message and leaves schemeIds, schemeId and
            // the option spinner as they were.
            if (json.optInt("status") != 0) {
                Toast.makeText(context, json.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // A missing result object throws here, and the catch below ends the method with
            // nothing changed. A missing data array just gives no schemes.
            JSONArray data = json.optJSONObject("result").optJSONArray("data");
            // Replaced before the loop, so its order matches the options list index for index.
            schemeIds = new ArrayList<>();
            ArrayList<String> options = new ArrayList<>();
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject scheme = data.optJSONObject(i);
                schemeIds.add(scheme.optString("schid"));
                String option = scheme.optString("dividendFrequency");
                // The option label is dividendFrequency, or the scheme name when that is empty; a
                // scheme with no dividendFrequency shows its name.
                options.add(TextUtils.isEmpty(option) ? scheme.optString("name") : option);
            }
            // With no schemes the method returns before schemeId or the spinner change, and no STP
            // details are requested.
            if (schemeIds.isEmpty()) {
                return;
            }
            // G maps to Growth and DP to Dividend Payout. Any other type, an empty one included,
            // becomes Dividend Reinvest.
            investmentTypeLabel = "G".equals(investmentType) ? "Growth"
                    : "DP".equals(investmentType) ? "Dividend Payout" : "Dividend Reinvest";
            // The first scheme is the default until FundSelectionListener changes it, and
            // loadStpDetails uses it right away.
            schemeId = schemeIds.get(0);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, options);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            binding.spinnerOption.setAdapter(adapter);
            binding.spinnerOption.setOnItemSelectedListener(new FundSelectionListener(this));
            binding.layoutSchemeOptions.setVisibility(View.VISIBLE);
            loadStpDetails();
        } catch (Exception ignored) {
        }
    }

    public void showArnList(ArrayList<String> arns) {
        // Copied before the placeholder is inserted, so the caller's list is not changed. With the
        // placeholder at 0, position p is arnList entry p - 1, which buildOrder relies on.
        ArrayList<String> items = new ArrayList<>(arns);
        items.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerArn.setAdapter(adapter);
    }

    /** Target scheme groups of the fund; position 0 is a placeholder. */
    public void showSchemes() {
        // Stops the shimmer that onViewCreated started.
        binding.shimmerLayout.stopShimmer();
        ArrayList<String> names = new ArrayList<>();
        names.add("Select Target Scheme");
        for (JSONObject scheme : schemes) {
            // The label falls back from name to schemeGroupName. A null entry still gets a blank
            // row, which keeps positions aligned with schemes.
            names.add(scheme == null ? "" : scheme.optString("name", scheme.optString("schemeGroupName")));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerTargetScheme.setAdapter(adapter);
        binding.spinnerTargetScheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 or a null group clears schemeGroupId, which makes submit ask for a
                // target scheme.
                if (position == 0 || schemes.get(position - 1) == null) {
                    schemeGroupId = "";
                    return;
                }
                JSONObject group = schemes.get(position - 1);
                schemeGroupId = group.optString("schemeGroupId");
                targetSchemeName = group.optString("name", group.optString("schemeGroupName"));
                // A new group clears the scheme type and hides the option section before its
                // investment types load, so the previous group's options are not left on screen.
                binding.radioGroupSchemeType.clearCheck();
                binding.layoutSchemeOptions.setVisibility(View.GONE);
                loadInvestmentTypes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Other schemes of the fund (change of the source scheme). */
    public void refreshList() {
        // There is no placeholder here: source spinner position p is schemeList index p, and null
        // entries show blank to keep that mapping.
        ArrayList<String> names = new ArrayList<>();
        for (JSONObject scheme : schemeList) {
            names.add(scheme == null ? "" : scheme.optString("name"));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerSourceScheme.setAdapter(adapter);
        binding.spinnerSourceScheme.setVisibility(View.VISIBLE);
        binding.spinnerSourceScheme.setOnItemSelectedListener(new SpinnerSelectionListener1(binding.spinnerSourceScheme, this));
    }

    /** STP frequencies are known: fetch their display names and allowed days. */
    public void showFrequencies() {
        loadDates();
    }

    public void bindFrequencies() {
        // Display names are used when the dates reply supplied them, otherwise the raw codes. The
        // adapter gets a copy, so later clears of the lists leave the spinner unchanged.
        ArrayList<String> names = frequencyNames.isEmpty() ? frequencyList : frequencyNames;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, new ArrayList<>(names));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerFrequency.setAdapter(adapter);
        binding.spinnerFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position maps to the code at the same index of frequencyList. Past its end,
                // the shown label becomes the frequency: three names with two codes make position
                // 2 send its name.
                frequency = position < frequencyList.size() ? frequencyList.get(position) : String.valueOf(parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void bindDays() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, new ArrayList<>(days));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.spinnerDay.setAdapter(adapter);
        binding.spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setStartDay(Integer.parseInt(String.valueOf(parent.getItemAtPosition(position)))); // the adapter's day: a reload empties days first
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void updateFrequencySelection() {
        // A frequency missing from frequencyList (index -1) selects row 0 and, when codes exist,
        // takes the first one. For example, "B" missing from ["A"] becomes "A"; with an empty list
        // the old value stays.
        int index = frequencyList.indexOf(frequency);
        binding.spinnerFrequency.setSelection(Math.max(index, 0));
        if (index < 0 && !frequencyList.isEmpty()) {
            frequency = frequencyList.get(0);
        }
    }

    public void updateDaySelection() {
        if (!days.isEmpty()) {
            // The first allowed day is selected, and its start date is computed at once.
            binding.spinnerDay.setSelection(0);
            setStartDay(Integer.parseInt(days.get(0)));
        }
    }

    public void updateFormState() {
        // The form is ready once any frequency is known. Until then the submit button stays
        // disabled and the end-condition choices stay hidden.
        boolean ready = !frequencyList.isEmpty() || !frequencyNames.isEmpty();
        binding.btnSubmit.setEnabled(ready);
        binding.rgEndCondition.setVisibility(ready ? View.VISIBLE : View.GONE);
    }

    /** First date on that day of the month after today: the proposed start date. */
    public void setStartDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // The search starts from tomorrow, so today never counts. Each day is compared with the
        // wanted day capped at that month's length, so day 31 matches the 30th of a 30-day month,
        // and day 5 asked on the 5th gives the 5th of next month.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        while (calendar.get(Calendar.DAY_OF_MONTH) != Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The date goes through the same callback as the start-date picker, with a zero-based
        // month, so choosing a day and choosing a date update the form the same way.
        new CallbackDispatcher(2, this).onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void showStartDatePicker() {
        Calendar now = Calendar.getInstance();
        // The picker opens on today but can't select a date before tomorrow, just like
        // setStartDay.
        DatePickerDialog picker = DatePickerDialog.newInstance(new CallbackDispatcher(2, this),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.setMinDate(tomorrow);
        picker.show(getParentFragmentManager(), "StartDate");
    }

    public void showEndDatePicker() {
        // Taps are ignored while toggleEndDatePicker has the field disabled.
        if (!binding.dateDisplay.isEnabled()) {
            return;
        }
        Calendar now = Calendar.getInstance();
        // The picker opens six months from today.
        now.add(Calendar.MONTH, 6);
        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, month, day) -> {
            DecimalFormat two = new DecimalFormat("00");
            // The month is zero-based: year Y, month 0 and day 7 store Y-01-07 and show 07-01-Y.
            isoDate = year + "-" + two.format(month + 1) + "-" + two.format(day);
            endDate = isoDate;
            displayDate = two.format(day) + "-" + two.format(month + 1) + "-" + year;
            binding.dateDisplay.setText(displayDate);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        picker.show(getParentFragmentManager(), "EndDate");
    }

    /** End-date picker on for "end_date", off (and cleared) for instalments / until cancelled. */
    public void toggleEndDatePicker(boolean enabled) {
        binding.dateDisplay.setEnabled(enabled);
        // The disabled state is also shown by fading the field to 40% opacity.
        binding.dateDisplay.setAlpha(enabled ? 1f : 0.4f);
        // Clearing on disable keeps an old end date out of the next order.
        if (!enabled) {
            endDate = "";
            isoDate = "";
            binding.dateDisplay.setText("");
        }
    }

    // ---- order -------------------------------------------------------------------------------

    public JSONObject buildOrder(boolean ignoreDuplicate) throws Exception {
        // The trimmed text is sent as the body amount and also as the item's amount and
        // installmentAmount.
        String amount = binding.etAmount.getText().toString().trim();
        JSONObject body = new JSONObject();
        body.put("selectedUser", SessionHelper.getSelectedUser(userSession));
        body.put("investorUid", SessionHelper.getInvestorUid(userSession));
        body.put("uid", SessionHelper.getInvestorUid(userSession));
        body.put("subType", transactionType);
        body.put("type", "sell");
        body.put("exchange", exchange);
        body.put("amount", amount);
        body.put("schemeType", investmentType);
        // uccNumber, mfuid and can each come from clientDetails, else from the holding. Each is
        // added only when non-empty, so keys without a value stay out of the body.
        for (String key : new String[]{"uccNumber", "mfuid", "can"}) {
            String value = clientDetails.optString(key, holding.optString(key));
            if (!TextUtils.isEmpty(value)) {
                body.put(key, value);
            }
        }
        if (!TextUtils.isEmpty(bseId)) {
            body.put("bseid", bseId);
        }
        JSONObject item = new JSONObject();
        int arnPosition = binding.spinnerArn.getSelectedItemPosition();
        // A single ARN is used even while the spinner shows the placeholder. Otherwise position p
        // maps to arnList index p - 1, so with two ARNs position 2 reads index 1; the placeholder
        // or an out-of-range position sends an empty arnid.
        if (arnList.size() == 1) {
            item.put("arnid", arnList.get(0).optString("arnid"));
        } else if (arnPosition > 0 && arnPosition <= arnList.size()) {
            item.put("arnid", arnList.get(arnPosition - 1).optString("arnid"));
        } else {
            item.put("arnid", "");
        }
        item.put("name", holding.optString("schemeName"));
        item.put("folioNo", holding.optString("folioNo"));
        item.put("folioid", holding.optString("folioid"));
        item.put("schid", holding.optString("schid"));
        item.put("amount", amount);
        item.put("installmentAmount", amount);
        item.put("frequency", frequency);
        item.put("startDate", startDate);
        // endDate is sent only for the end_date condition, even if an old value is still stored.
        item.put("endDate", "end_date".equals(endCondition) ? endDate : "");
        item.put("duration", endCondition);
        if ("instalment".equals(endCondition)) {
            item.put("noOfInstallments", binding.etInstallments.getText().toString().trim());
        }
        item.put("untilCancelled", "untill_cancel".equals(endCondition) ? "Y" : "N");
        // schemeId is the target scheme chosen among onSchemeList's options.
        item.put("targetSchemeid", schemeId);
        item.put("targetSchemeName", targetSchemeName);
        item.put("investmentType", investmentType);
        body.put("item", item);
        if (ignoreDuplicate) {
            body.put("ignoreDuplicate", "N");
        }
        return body;
    }

    /** Validates the form and places the STP; ignoreDuplicate after the "already exists" confirm. */
    public void submit(boolean ignoreDuplicate) {
        // Checks run in form order and only the first failure is shown; with no frequency and no
        // amount, only the frequency is reported.
        String message = null;
        if (TextUtils.isEmpty(schemeGroupId)) {
            message = "Please select a target scheme";
        } else if (TextUtils.isEmpty(investmentType)) {
            message = "Please select a scheme type";
        } else if (TextUtils.isEmpty(frequency)) {
            message = "Please select a frequency";
        } else if (TextUtils.isEmpty(startDate)) {
            message = "Please select a start date";
        } else if ("end_date".equals(endCondition) && TextUtils.isEmpty(endDate)) {
            message = "Please select an end date";
        } else if ("instalment".equals(endCondition) && binding.etInstallments.getText().toString().trim().isEmpty()) {
            message = getString(R.string.Please_enter_instalment);
        } else if (binding.etAmount.getText().toString().trim().isEmpty()) {
            message = getString(R.string.error_empty_amount);
        }
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // When checkAndRefreshReAuth returns true, submit stops here and nothing is sent.
        if (AppUtils.checkAndRefreshReAuth(requireContext(), userSession)) {
            return;
        }
        durationType = endCondition;
        JSONObject body;
        try {
            body = buildOrder(ignoreDuplicate);
        } catch (Exception e) {
            return;
        }
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.PLACE_STP);
        ProgressHelper.show(requireContext());
        Request<JSONObject> request;
        // MFU replies go to WidgetResponseListener and BSE replies to ApiRequestBuilder kind 2;
        // both receive the url and body.
        if ("mfu".equals(exchange)) {
            request = new AuthenticatedJsonRequest2(url, body, this, new WidgetResponseListener(this, url, body),
                    new StpDetailsCallback(this));
        } else {
            request = new AuthenticatedJsonRequest1(url, body, this, new ApiRequestBuilder(this, url, body, 2),
                    new ErrorDispatcher(this, 1));
        }
        request.setRetryPolicy(new SessionExpiredErrorListener2(this));
        send(request);
    }

    /** "order already exists": Yes places the order again on that exchange (RequestCallback). */
    public void onOrderAlreadyExists(String exchangeName) {
        new AlertDialogBuilder(new RequestCallback<Object>(exchangeName, 0, this)).show(requireContext(), "Alert",
                "An order for this scheme already exists. Do you want to place it again?", "Yes", "No", true, true);
    }

    /**
     * Both methods resubmit through the same validation and order path; the exchange field, not
     * the method, picks the request type.
     */
    public void refreshBseProfiles(boolean ignoreDuplicate) {
        submit(ignoreDuplicate);
    }

    public void refreshMfuProfiles(boolean ignoreDuplicate) {
        submit(ignoreDuplicate);
    }

    /** Order result screen of the host (38), for replies that are not shown in an activity. */
    public void openResult(Bundle bundle) {
        // ClientActivity takes precedence. With neither host type, nothing opens.
        if (clientActivity != null) {
            clientActivity.openFragment(38, bundle);
        } else if (hostActivity instanceof BrokerActivity) {
            ((BrokerActivity) hostActivity).openScreen(38, bundle);
        }
    }

    // ---- API log -----------------------------------------------------------------------------

    public void saveApiLog(String url, String request, String response, String time, String endPoint) {
        // Falls back to getContext when onAttach has not set context; with neither, the event is
        // dropped.
        Context ctx = context != null ? context : getContext();
        if (ctx == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        // Saved on the shared executor rather than on the calling thread.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(ctx, event));
    }

    /**
     * trackEvent and logApiResponse both pass their arguments unchanged to saveApiLog.
     */
    public void trackEvent(String url, String request, String response, String time, String endPoint) {
        saveApiLog(url, request, response, time, endPoint);
    }

    public void logApiResponse(String url, String request, String response, String time, String endPoint) {
        saveApiLog(url, request, response, time, endPoint);
    }
}
