/*
 * Builds a SIP purchase form paid from one of the investor's debit mandates. onAttach keeps the
 * context and session, and onCreateView binds the views, reads the arguments, fills the frequency
 * spinner and starts the loads. Mandates load in two steps: the approved request's listener leads
 * to showMandateList, which creates the adapter and only then asks for the pending list, which
 * refreshList appends. Brokers also load the ARN list into a spinner whose listener shares
 * arnDataList. submit reads the ticked adapter row and the dates written by the picker callbacks,
 * then posts the purchase as JSON.
 */
package app.mandate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callbacks2.RequestCallback;
import app.dashboard.MandateListAdapter;
import app.dialog.AlertDialogBuilder;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.ui.callbacks.CallbackDispatcher;
import lorvabex.activity.AppApplication;

/**
 * A SIP paid through one of the investor's registered mandates. Arguments: "schemeObject" (the
 * scheme: schid / schemeId, schemeName), "exchange" ("1" NSE, "2" BSE, "3" MFU) and optionally
 * "frequencyDates" (the SIP dates allowed per frequency, keyed by the lower-case frequency name).
 * The approved mandates are listed first (none: an alert, then back), the pending ones are added
 * after them; brokers also pick an ARN.
 */
public class MandateFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public Context context;
    public FragmentActivity parentActivity;
    /**
     * hostActivity and parentActivity are the same object, and both stay null when the host
     * context is not a FragmentActivity; progress dialogs, headers and the request queue all go
     * through hostActivity.
     */
    public Activity hostActivity;
    public UserSession session;
    /**
     * userSession and session are the same instance.
     */
    public UserSession userSession;

    /**
     * Stays an empty object when the argument is absent or fails to parse, so optString reads give
     * "".
     */
    public JSONObject schemeObject = new JSONObject();
    public String exchange = "1";
    /**
     * When this stays empty, onCreateView falls back to a fixed list of four frequencies.
     */
    public JSONObject frequencyDates = new JSONObject();
    public List<Integer> allowedDates = new ArrayList<>();
    /**
     * submit turns this name into a code with AppUtils.frequencyNameToCode.
     */
    public String selectedFrequency = "";
    /**
     * Stays "" unless an ARN is picked, and is sent as "arnid" either way.
     */
    public String selectedArnId = "";
    /** First instalment date, yyyy-MM-dd (CallbackDispatcher kind 5). */
    public String selectedDate = "";
    /** SIP period, yyyy-MM-dd (RequestCallback kind 18 sets both from the start date). */
    public String startDate = "";
    public String endDate = "";

    /**
     * Approved rows, replaced by a new list on each loadMandates; extraMandates holds the pending
     * rows, and refreshList shows approved first, then pending.
     */
    public ArrayList<JSONObject> mandates = new ArrayList<>();
    public ArrayList<JSONObject> extraMandates = new ArrayList<>();
    /**
     * populateArnSpinner hands this same list object to SpinnerSelectionListener.
     */
    public ArrayList<JSONObject> arnDataList = new ArrayList<>();

    public TextView tvSchemeName;
    public EditText etAmount;
    public Spinner spinnerFrequency;
    public CheckBox frequencyCheckBox;
    public View dateSelectionLayout;
    public Spinner dateSpinner;
    public TextView tvDate;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public View arnLayout;
    public Spinner arnSpinner;
    public RecyclerView rvMandates;
    /**
     * Null until showMandateList runs, so checkedMandate and refreshList both check for null
     * first.
     */
    public MandateListAdapter mandateAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            parentActivity = (FragmentActivity) context;
            hostActivity = parentActivity;
        }
        session = UserSession.getInstance(context);
        userSession = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.fragment_sip_mandate, container, false);
        tvSchemeName = view.findViewById(R.id.tvSchemeName);
        etAmount = view.findViewById(R.id.etAmount);
        spinnerFrequency = view.findViewById(R.id.spinnerFrequency);
        frequencyCheckBox = view.findViewById(R.id.cbFrequency);
        dateSelectionLayout = view.findViewById(R.id.dateSelectionLayout);
        dateSpinner = view.findViewById(R.id.spinnerSipDate);
        tvDate = view.findViewById(R.id.tvDate);
        tvStartDate = view.findViewById(R.id.tvStartDate);
        tvEndDate = view.findViewById(R.id.tvEndDate);
        arnLayout = view.findViewById(R.id.arnLayout);
        arnSpinner = view.findViewById(R.id.spinnerArn);
        rvMandates = view.findViewById(R.id.rvMandates);
        Button submit = view.findViewById(R.id.btnSubmit);

        Bundle args = getArguments();
        if (args != null) {
            // Both parses share one try, so a malformed schemeObject also skips frequencyDates;
            // exchange is still read after the catch.
            try {
                if (args.getString("schemeObject") != null) {
                    schemeObject = new JSONObject(args.getString("schemeObject"));
                }
                if (args.getString("frequencyDates") != null) {
                    frequencyDates = new JSONObject(args.getString("frequencyDates"));
                }
            } catch (JSONException ignored) {
            }
            // The default "1" is used when the key is missing.
            exchange = args.getString("exchange", "1");
        }
        tvSchemeName.setText(schemeObject.optString("schemeName"));
        arnLayout.setVisibility(View.GONE);
        rvMandates.setLayoutManager(new LinearLayoutManager(context));

        // Each key is capitalised for display, so "monthly" becomes "Monthly"; keys must be
        // non-empty for substring(0, 1).
        ArrayList<String> frequencies = new ArrayList<>();
        Iterator<String> keys = frequencyDates.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            frequencies.add(key.substring(0, 1).toUpperCase(Locale.ENGLISH) + key.substring(1));
        }
        if (frequencies.isEmpty()) {
            frequencies.add("Monthly");
            frequencies.add("Weekly");
            frequencies.add("Quarterly");
            frequencies.add("Daily");
        }
        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<>(context, R.layout.spinner_dropdown2, frequencies);
        frequencyAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spinnerFrequency.setAdapter(frequencyAdapter);
        spinnerFrequency.setOnItemSelectedListener(new FrequencySelectionListener(this));

        tvDate.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Mandates load for every user type, and only brokers also load ARNs, so two progress
        // dialogs can be open at once.
        loadMandates();
        if ("broker".equals(session.getUserType())) {
            loadArnList();
        }
        return view;
    }

    /**
     * The dialog is indeterminate and not cancelable, with a custom layout on a transparent
     * window; the caller must dismiss it.
     */
    private ProgressDialog progress() {
        ProgressDialog dialog = ProgressDialog.show(hostActivity, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Shared tail of the GET URLs, for example "investorUid=U1&selectedUser=S1".
     */
    private String query() {
        return "investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    private String mandateUrl(String status) {
        String url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.GET_MANDATE_LIST
                + "?exchange=" + exchange + "&status=" + status + "&" + query();
        return AppUtils.appendRefreshKey(session, url);
    }

    /** Approved mandates (MandateListResponseListener), then the pending ones (MandateListResponseListenerB). */
    public void loadMandates() {
        // When re-authentication is under way the load is skipped entirely and no dialog is
        // opened.
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        // The same dialog goes to both the success and the error listener, so either path can
        // dismiss it.
        ProgressDialog dialog = progress();
        mandates = new ArrayList<>();
        MandateStringRequest request = new MandateStringRequest(this, mandateUrl("approved"),
                new MandateListResponseListener(this, dialog), new MandateErrorListener(this, dialog));
        request.setRetryPolicy(new MandateSessionExpiryPolicy(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /**
     * Runs after the approved list is shown, with no re-auth check and no dialog: null is passed
     * to both listeners.
     */
    public void loadExtraMandates() {
        extraMandates = new ArrayList<>();
        MandateListStringRequest request = new MandateListStringRequest(this, mandateUrl("pending"),
                new MandateListResponseListenerB(this, null), new MandateErrorListenerAlt(this, null));
        request.setRetryPolicy(new MandateSessionExpiryPolicyB(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    public void loadArnList() {
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        // Exchange "2" uses ARN_LIST_PATH and "3" uses ARN_LIST_URL; any other value, including
        // "1", uses GET_ARN_LIST_NSE followed by "?". The query then follows directly.
        String path = "2".equals(exchange) ? ApiUrls.ARN_LIST_PATH : "3".equals(exchange) ? ApiUrls.ARN_LIST_URL : ApiUrls.GET_ARN_LIST_NSE + "?";
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getDomain() + session.getApiPath() + path + "exchange=" + exchange + "&" + query());
        ProgressDialog dialog = progress();
        AuthenticatedStringRequest request = new AuthenticatedStringRequest(this, url,
                new ArnListResponseListener2(this, dialog), new DialogErrorListener(this, dialog));
        request.setRetryPolicy(new SessionExpiredRetryPolicy(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** The approved mandates are shown; the pending ones are asked for next. */
    public static void showMandateList(MandateFragment fragment) {
        // The adapter starts empty and gets the approved rows from setData; it must exist before
        // loadExtraMandates so refreshList has something to fill.
        fragment.mandateAdapter = new MandateListAdapter(fragment.context, new ArrayList<>(), 0, null);
        fragment.mandateAdapter.setData("Mandate", fragment.mandates);
        fragment.rvMandates.setAdapter(fragment.mandateAdapter);
        fragment.loadExtraMandates();
    }

    /** The pending mandates follow the approved ones. */
    public void refreshList() {
        if (mandateAdapter == null) {
            return;
        }
        // A copy is made so mandates itself is not extended; with 2 approved and 1 pending, the
        // pending row lands at index 2.
        ArrayList<JSONObject> all = new ArrayList<>(mandates);
        all.addAll(extraMandates);
        mandateAdapter.setData("Mandate", all);
    }

    /** "Select ARN" first; SpinnerSelectionListener maps position p to arnDataList[p - 1]. */
    public static void populateArnSpinner(MandateFragment fragment, ArrayList<String> arnNumbers) {
        // The ARN numbers are copied so the caller's list is untouched; the placeholder at 0
        // shifts each ARN by one, so position 2 maps to arnDataList[1].
        ArrayList<String> names = new ArrayList<>(arnNumbers);
        names.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.context, R.layout.spinner_dropdown2, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        fragment.arnSpinner.setAdapter(adapter);
        fragment.arnSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(fragment, fragment.arnDataList));
    }

    /** The SIP day choices of the chosen frequency. */
    public static void populateDateSpinner(MandateFragment fragment, List<Integer> dates) {
        // The labels are day numbers as text, and submit sends the selected label as sipDate; an
        // empty list leaves nothing selected, so sipDate becomes "".
        ArrayList<String> labels = new ArrayList<>();
        for (Integer date : dates) {
            labels.add(String.valueOf(date));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.context, R.layout.spinner_dropdown2, labels);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        fragment.dateSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Today serves as both the initial and the earliest selectable date of either picker.
        Calendar today = Calendar.getInstance();
        if (v.getId() == R.id.tvDate) {
            DatePickerDialog dialog = DatePickerDialog.newInstance(new CallbackDispatcher(5, this),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            dialog.setMinDate(today);
            dialog.show(getChildFragmentManager(), "Datepickerdialog");
        } else if (v.getId() == R.id.tvStartDate) {
            // The start date must be at least seven days ahead: on day 10 the picker opens on day
            // 17, and earlier days are disabled.
            today.add(Calendar.DAY_OF_MONTH, 7);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
            RequestCallback<Object> callback = new RequestCallback<>(this, 18, format);
            // The picker's own view argument is dropped; year, month and day go to RequestCallback
            // kind 18.
            DatePickerDialog dialog = DatePickerDialog.newInstance((view, year, month, day) -> callback.onDateSet(year, month, day),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            dialog.setMinDate(today);
            dialog.show(getChildFragmentManager(), "Datepickerdialog");
        } else if (v.getId() == R.id.btnSubmit) {
            submit();
        }
    }

    /**
     * Returns the first row whose checkedStates entry is TRUE, indexing the adapter's items, which
     * hold pending rows too. It returns -1 when there is no adapter or nothing is ticked, and
     * Boolean.TRUE.equals treats a null entry as unticked.
     */
    private int checkedMandate() {
        if (mandateAdapter == null) {
            return -1;
        }
        for (int i = 0; i < mandateAdapter.items.size(); i++) {
            if (Boolean.TRUE.equals(mandateAdapter.checkedStates.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Posts the SIP with the ticked mandate as its payment; on success an alert, then back (DoneButtonListener). */
    public void submit() {
        // The amount is trimmed, so an entry of only spaces counts as empty.
        String amount = etAmount.getText().toString().trim();
        int mandate = checkedMandate();
        // A missing mandate takes precedence in the message: with no mandate and no amount the
        // toast says "Select a mandate". selectedDate is not checked here.
        if (amount.isEmpty() || startDate.isEmpty() || mandate < 0) {
            Toast.makeText(context, mandate < 0 ? "Select a mandate" : "Enter the amount and the start date", Toast.LENGTH_SHORT).show();
            return;
        }
        // The re-auth check comes after validation, so input errors are reported first.
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        JSONObject params = new JSONObject();
        // A failing put skips the remaining keys, and the request is still sent with what was
        // built.
        try {
            String uid = SessionHelper.getInvestorUid(session);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            params.put("investorUid", uid);
            params.put("uid", uid);
            params.put("exchange", exchange);
            // Only the keys present on the scheme are copied; absent ones are left out rather than
            // sent as "".
            for (String key : new String[] {"uccNumber", "bseid", "mfuid", "can"}) { // the holding's account on the exchange
                if (schemeObject.has(key)) {
                    params.put(key, schemeObject.optString(key));
                }
            }
            params.put("type", "purchase");
            params.put("subType", "SIP");
            params.put("paymentMode", "debitMandate");
            params.put("amount", amount);
            JSONObject item = new JSONObject();
            item.put("schid", SessionHelper.getSchemeIdFromAll(schemeObject));
            item.put("schemeName", schemeObject.optString("schemeName"));
            item.put("amount", amount);
            item.put("installmentAmount", amount);
            item.put("frequency", AppUtils.frequencyNameToCode(selectedFrequency));
            item.put("sipDate", dateSpinner.getSelectedItem() == null ? "" : dateSpinner.getSelectedItem().toString());
            item.put("firstOrderToday", frequencyCheckBox.isChecked());
            item.put("firstInstallmentDate", selectedDate);
            item.put("startDate", startDate);
            item.put("endDate", endDate);
            item.put("arnid", selectedArnId);
            params.put("item", item);
            // The row comes from the adapter by the ticked index, so it can be a pending mandate
            // appended after the approved ones.
            JSONObject m = mandateAdapter.items.get(mandate);
            JSONObject payment = new JSONObject();
            payment.put("paymentMode", "debitMandate");
            payment.put("mandateId", m.optString("mandateId"));
            payment.put("bankName", m.optString("bankName"));
            payment.put("accNo", m.optString("accNo"));
            params.put("paymentDetails", payment);
        } catch (JSONException ignored) {
        }
        ProgressDialog dialog = progress();
        String url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.PURCHASE_PATH;
        // Method 1 is a POST in Volley; the dialog is dismissed before the isAdded check, so it
        // closes even when the fragment has left.
        JsonObjectRequest request = new JsonObjectRequest(1, url, params, response -> {
            dialog.dismiss();
            if (!isAdded()) {
                return;
            }
            // optInt returns 0 for a missing status, so a reply without "status" is treated as
            // success.
            if (response.optInt("status") == 0) {
                new AlertDialogBuilder(new DoneButtonListener(this)).show(context, "SIP",
                        response.optString("message", "Your SIP is registered."), getString(R.string.alert_dialog_btn_txt), "", true, false);
            } else {
                Toast.makeText(context, response.optString("message"), Toast.LENGTH_LONG).show();
            }
        }, new MandateErrorListener(this, dialog)) {
            @Override
            public Map<String, String> getHeaders() {
                // The headers are built when the request is sent, from the current session.
                return AppUtils.getRequestHeaders(hostActivity, session);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Auth cookies from the reply are stored before the body is parsed.
                AppUtils.processAuthCookies(session, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };
        // Uses the same expiry retry policy as the approved-mandate load.
        request.setRetryPolicy(new MandateSessionExpiryPolicy(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }
}
