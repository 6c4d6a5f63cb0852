/*
 * Builds and sends a systematic-withdrawal order for one holding. onViewCreated copies the
 * inherited holding into prog and starts loadSwpDetails. setupFields shows the scheme name and
 * chains loadSwpDates, which empties frequencies and dayOfMonths before asking for them again. The
 * setup* methods give the spinners adapters built from those lists and from the month and year
 * lists. The start-date button writes startDate through SwpDateSetCallback, and the submit button
 * runs submit(false), which checks the form, builds the body with buildSwpOrder and posts it. The
 * inherited exchange field picks the flag sent with both lookups and the exchange in the order
 * body; submitBse and submitMfu change it before submitting.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.iw.ninestar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.broker.ui.JsonListener;
import app.portfolio.CallbackDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * SWP form of a holding on NSE, BSE or MFU. It loads the scheme's SWP rules (portfolio
 * CallbackDispatcher kind 3: allowed types and frequencies), then the frequencies and allowed
 * days of the month (SwpSubmitListener as reply), and places the SWP order (OrderJsonRequest,
 * reply JsonListener kind 1). The end date is a day/month/year pick, or with "until cancelled"
 * a day and month of 2099.
 */
public class SwpFormFragment extends ApiFormScreenSecond {
    public static final int REQUEST_CODE = 101;

    /**
     * Copied from the inherited userSession in onAttach, so it is null until the fragment is
     * attached. Every request method here reads it for the re-auth check, the refresh key or the
     * submit host.
     */
    public UserSession mSession;
    /** The holding the SWP is set up on (schemeName, schid, folioNo, folioid, iinNo, ...). */
    public JSONObject prog = new JSONObject();
    /**
     * Emptied by loadSwpDates before each dates request. The same list backs both day spinners,
     * each through its own adapter copy.
     */
    public ArrayList<String> dayOfMonths = new ArrayList<>();
    /**
     * buildSwpOrder reads this list and weeklyMonths by spinner position. That works because
     * setupMonthSpinners builds each list and its adapter in the same order, "01" to "12".
     */
    public ArrayList<String> specificMonths = new ArrayList<>();
    public ArrayList<String> weeklyMonths = new ArrayList<>();
    /**
     * Rebuilt by setupYearSpinner. Only the dd-MM-yyyy end-date branch reads a year from a
     * spinner.
     */
    public ArrayList<String> years = new ArrayList<>();
    /**
     * Set in onViewCreated from the holding and sent unchanged as the order item's investmentType.
     */
    public String investmentType = "";

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        mSession = userSession;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prog must be set before loadSwpDetails, because the lookup URL reads schemeGroupId and
        // the scheme id from it.
        prog = holding;
        // schemeType is only the fallback: a holding with schemeType "X" and no investmentType
        // gives "X", and one with neither gives "".
        investmentType = prog.optString("investmentType", prog.optString("schemeType"));
        loadSwpDetails();
    }

    public boolean isActive() {
        return isActiveScreen();
    }

    public Context getActivityContext() {
        // Falls back to requireActivity when hostActivity is unset, and that call throws if the
        // fragment is no longer attached.
        return hostActivity != null ? hostActivity : requireActivity();
    }

    /**
     * "bse" and "mfu" get their own flags, and any other value, "nse" included, gets the NSE flag.
     * A switch on a null String throws, so exchange must be set before any lookup.
     */
    private String exchangeFlag() {
        switch (exchange) {
            case "bse":
                return "&hasBseCode=true";
            case "mfu":
                return "&hasMfuCode=true";
            default:
                return "&hasNseCode=true";
        }
    }

    /** SWP rules of the scheme: allowed investment types and SWP frequencies. */
    public void loadSwpDetails() {
        // When a re-auth is triggered, the lookup is skipped entirely and no progress is shown.
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), mSession)) {
            return;
        }
        // For exchange "mfu", schemeGroupId "G" and scheme id "S", the query reads
        // "schemeGroupId=G&schid=S&subType=SWP&hasMfuCode=true&" followed by the user query.
        // appendRefreshKey then adds the session's refresh key.
        String url = AppUtils.appendRefreshKey(mSession, baseUrl() + ApiUrls.SCHEME_GROUP_DETAILS + "schemeGroupId="
                + prog.optString("schemeGroupId") + "&schid=" + SessionHelper.getSchemeId(prog) + "&subType=SWP"
                + exchangeFlag() + "&" + userQuery());
        ProgressHelper.show(getActivityContext());
        AuthenticatedStringRequest7 request = new AuthenticatedStringRequest7(url, this, new CallbackDispatcher(3, this),
                new SwpFormErrorListener(this, 1));
        request.setRetryPolicy(new SessionExpiredErrorHandler10(this));
        // The request joins the application queue for this fragment's activity. The reply goes to
        // CallbackDispatcher kind 3 and a failure to SwpFormErrorListener kind 1.
        AppApplication.requestQueue(activity).add(request);
    }

    @Override
    public void setupFields() {
        // When allowedMessage has text, balanceText keeps its current text instead of the scheme
        // name.
        if (TextUtils.isEmpty(allowedMessage)) {
            binding.balanceText.setText(prog.optString("schemeName"));
        }
        // The dates lookup follows here whichever text was shown.
        loadSwpDates();
    }

    /** Frequencies and allowed days of the month (reply: SwpSubmitListener). */
    public void loadSwpDates() {
        String url = AppUtils.appendRefreshKey(mSession, baseUrl() + ApiUrls.GET_SWP_DATE + "?schid="
                + SessionHelper.getSchemeId(prog) + "&subType=SWP" + exchangeFlag() + "&" + userQuery());
        // Both lists are cleared before the request is queued. A dates lookup that never refills
        // them therefore leaves submit stopping at "Please select a frequency".
        frequencies.clear();
        dayOfMonths.clear();
        ProgressHelper.show(getActivityContext());
        AuthenticatedStringRequest6 request = new AuthenticatedStringRequest6(url, this, new SwpSubmitListener(this, url),
                new RequestErrorListener(this, 1));
        request.setRetryPolicy(new SessionExpiredErrorHandler12(this));
        AppApplication.requestQueue(activity).add(request);
    }

    /**
     * The adapter gets a copy of items, so later changes to the field lists do not reach a spinner
     * until its adapter is set again.
     */
    private ArrayAdapter<String> adapter(ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, new ArrayList<>(items));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        return adapter;
    }

    public void setupFrequencySpinner() {
        binding.frequencySpinner.setAdapter(adapter(frequencies));
    }

    public void setupDayOfMonthSpinner() {
        binding.specificDaySpinner.setAdapter(adapter(dayOfMonths));
        binding.weeklyDaySpinner.setAdapter(adapter(dayOfMonths));
    }

    public void setupMonthSpinners() {
        specificMonths = new ArrayList<>();
        weeklyMonths = new ArrayList<>();
        // DecimalFormat("00") pads single digits, so month 3 becomes "03".
        DecimalFormat two = new DecimalFormat("00");
        for (int month = 1; month <= 12; month++) {
            specificMonths.add(two.format(month));
            weeklyMonths.add(two.format(month));
        }
        binding.specificMonthSpinner.setAdapter(adapter(specificMonths));
        binding.weeklyMonthSpinner.setAdapter(adapter(weeklyMonths));
    }

    /** End years: this year and the next 30. */
    public void setupYearSpinner() {
        years = new ArrayList<>();
        // The range starts at the device's current calendar year: in year Y the list runs from Y
        // to Y+30, which is 31 entries.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i <= 30; i++) {
            years.add(String.valueOf(year + i));
        }
        binding.weeklyYearSpinner.setAdapter(adapter(years));
    }

    public void setupSubmitListeners() {
        binding.startDateText.setOnClickListener(v -> {
            // The picker opens on tomorrow, and setMinDate(tomorrow) blocks today and earlier
            // days. Calendar's zero-based month is passed straight to the picker.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            DatePickerDialog picker = DatePickerDialog.newInstance(new SwpDateSetCallback(this, 0),
                    tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            picker.setMinDate(tomorrow);
            picker.show(getParentFragmentManager(), "SwpStartDate");
        });
        // A tap on submit never sets ignoreDuplicate; only a direct call to submit, submitBse or
        // submitMfu can pass true.
        binding.btnSubmit.setOnClickListener(v -> submit(false));
    }

    /** The order of the form; the end date as SwpSubmitListener builds it for NSE. */
    public JSONObject buildSwpOrder(boolean ignoreDuplicate) throws Exception {
        // The same trimmed text is sent as the body amount, the item amount and installmentAmount.
        String amount = binding.amountInput.getText().toString().trim();
        JSONObject body = new JSONObject();
        JSONObject payment = new JSONObject();
        payment.put("paymentMode", "transfer");
        body.put("selectedUser", SessionHelper.getSelectedUser(mSession));
        body.put("investorUid", SessionHelper.getInvestorUid(mSession));
        body.put("uid", SessionHelper.getInvestorUid(mSession));
        body.put("schemeType", "");
        body.put("exchange", exchange);
        // Only the holding keys that exist are copied, so an absent key is left out of the body
        // rather than sent empty.
        for (String key : new String[]{"iinNo", "uccNumber", "bseid", "mfuid", "can"}) {
            if (prog.has(key)) {
                body.put(key, prog.optString(key));
            }
        }
        body.put("subType", "SWP");
        body.put("type", "sell");
        body.put("paymentMode", "transfer");
        body.put("paymentAdded", "true");
        body.put("amount", amount);
        JSONObject item = new JSONObject();
        int arnPosition = binding.arnSpinner.getSelectedItemPosition();
        // With exactly one ARN, that ARN is used whatever the spinner shows. Otherwise spinner
        // position p maps to arnList[p - 1], so with three ARNs position 2 sends the second one.
        // Position 0 or an out-of-range position sends an empty arnid.
        if (arnList.size() == 1) {
            item.put("arnid", arnList.get(0).optString("arnid"));
        } else if (arnPosition > 0 && arnPosition <= arnList.size()) {
            item.put("arnid", arnList.get(arnPosition - 1).optString("arnid"));
        } else {
            item.put("arnid", "");
        }
        item.put("name", prog.optString("schemeName"));
        item.put("folioNo", prog.optString("folioNo"));
        item.put("folioid", prog.optString("folioid"));
        item.put("IIN", prog.optString("iinNo"));
        item.put("schid", SessionHelper.getSchemeId(prog));
        item.put("amount", amount);
        item.put("installmentAmount", amount);
        int frequencyPosition = binding.frequencySpinner.getSelectedItemPosition();
        // The chosen frequency is lowercased in the default locale, so "Monthly" becomes
        // "monthly". An out-of-range position sends "".
        item.put("frequency", frequencyPosition >= 0 && frequencyPosition < frequencies.size()
                ? frequencies.get(frequencyPosition).toLowerCase(Locale.getDefault()) : "");
        item.put("startDate", startDate);
        String end;
        // The toggled branch yields yyyy-MM-dd with year 2099: month position 2 and day "15" give
        // "2099-03-15". The other branch yields dd-MM-yyyy, such as "15-03-2030".
        if (binding.dateToggle.isChecked()) {
            end = "2099-" + specificMonths.get(binding.specificMonthSpinner.getSelectedItemPosition()) + "-"
                    + binding.specificDaySpinner.getSelectedItem();
        } else {
            end = binding.weeklyDaySpinner.getSelectedItem() + "-"
                    + weeklyMonths.get(binding.weeklyMonthSpinner.getSelectedItemPosition()) + "-"
                    + binding.weeklyYearSpinner.getSelectedItem();
            // Only this branch stores the end date in the endDate field.
            endDate = end;
        }
        item.put("endDate", end);
        item.put("untilCancelled", "N");
        item.put("investmentType", investmentType);
        body.put("item", item);
        body.put("paymentDetails", payment);
        // The ignoreDuplicate key appears in the body only when the caller passes true.
        if (ignoreDuplicate) {
            body.put("ignoreDuplicate", "N");
        }
        return body;
    }

    public void submit(boolean ignoreDuplicate) {
        String message = null;
        // Checks run in order, and only the first failure's toast is shown. The end-date check
        // only confirms that the month and year adapters are set.
        if (frequencies.isEmpty() || binding.frequencySpinner.getSelectedItemPosition() < 0) {
            message = "Please select a frequency";
        } else if (TextUtils.isEmpty(startDate)) {
            message = "Please select a start date";
        } else if (binding.amountInput.getText().toString().trim().isEmpty()) {
            message = getString(R.string.error_empty_amount);
        } else if (binding.specificMonthSpinner.getAdapter() == null || binding.weeklyYearSpinner.getAdapter() == null) {
            message = "Please select an end date";
        }
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Re-auth is checked only after the form passes validation.
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), mSession)) {
            return;
        }
        JSONObject body;
        // Any exception while building, such as a month spinner with no selection, ends submit
        // with no toast and no request.
        try {
            body = buildSwpOrder(ignoreDuplicate);
        } catch (Exception e) {
            return;
        }
        // The order goes over https to the session's host and context path rather than to
        // baseUrl(), and no refresh key is appended.
        String url = "https://" + mSession.getHost() + mSession.getContextPath() + ApiUrls.SWP_SUBMIT_URL;
        ProgressHelper.show(getActivityContext());
        // The reply listener gets the URL and the body along with kind 1.
        OrderJsonRequest request = new OrderJsonRequest(url, body, this, new JsonListener(this, url, body, 1),
                new SwpFormErrorListener(this, 1));
        request.setRetryPolicy(new SessionExpiredErrorHandler12(this));
        AppApplication.requestQueue(activity).add(request);
    }

    /** Places the BSE SWP again after "order already exists" was confirmed (or for the first time). */
    public void submitBse(boolean ignoreDuplicate) {
        // exchange stays "bse" afterwards, so later lookups from this fragment also send the BSE
        // flag.
        exchange = "bse";
        submit(ignoreDuplicate);
    }

    /**
     * Same as submitBse for MFU, and the change to exchange also persists.
     */
    public void submitMfu(boolean ignoreDuplicate) {
        exchange = "mfu";
        submit(ignoreDuplicate);
    }

    /**
     * Passes all five values unchanged, in the same order, to the inherited saveApiLog.
     */
    public void trackSwpEvent(String url, String request, String response, String time, String endPoint) {
        saveApiLog(url, request, response, time, endPoint);
    }
}
