/*
 * Runs a switch order form for one holding. On attach it keeps the session, host activity and
 * application. On view creation it binds its views, parses the holding and starts three
 * independent requests: the target schemes, the source scheme's rates and its investment types.
 * Replies are placed in the public fields by other classes, and refreshList turns dataList into
 * the scheme spinner. Submitting checks the amount and target scheme, builds the order body from
 * the holding and the current selections, and sends it with a different request class for each
 * exchange; the open*Transaction methods resend with the duplicate flag set.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.broker.ui.RadioCheckListener3;
import app.response.ResponseDispatcher;
import app.session.SessionHelper;
import app.ui.dialog.AlertDialogBuilder;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import tasks.SaveEventTask;

/**
 * Switch ("SWO") order form for one holding (argument "oldObject": schid, schemeName, fundid,
 * folioNo, exchange nse|bse|mfu and the exchange profile ids). The user picks the target scheme
 * group, its investment type (growth / dividend payout / dividend reinvest) and dividend option,
 * enters the amount and places the order on the holding's exchange. The request/reply classes of
 * this package (SchemeGroupSelectionListener, InvestmentTypeResponseHandler, RadioCheckListener3 case 7,
 * OptionsResponseHandler, RateLookupCallback, OrderResponseListener/2, ResponseHandler) fill and
 * read the public fields below.
 */
public class InvestmentTypeScreen extends Fragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Stored as the screen name of each log entry that logApiCall writes.
     */
    public static final String SCREEN_NAME = "Switch Screen";

    public UserSession userSession;
    /** Same object as userSession (both names are read by the request classes). */
    public UserSession session;
    public AppApplication appApplication;
    public ClientActivity activity;
    public ClientActivity parentActivity;
    public FragmentActivity hostActivity;
    public Context hostContext;

    public Spinner schemeSpinner;
    public Spinner frequencySpinner;
    public RadioGroup investmentRadioGroup;
    public View loadingView;
    public View growthView;
    public View dividendView;
    public View dividendOptionsView;
    public View detailsLayout;
    public View footerLayout;
    public View schemeTypeLayout;
    public TextView noSchemeText;
    public EditText amountInput;
    public Button submitButton;

    /**
     * A copy of dataList taken by refreshList; spinner position p shows schemeGroups entry p-1.
     */
    public ArrayList<JSONObject> schemeGroups = new ArrayList<>();
    public ArrayList<JSONObject> dataList = new ArrayList<>();
    public ArrayList<String> schemeIds = new ArrayList<>();
    public ArrayList<String> dividendFrequencies = new ArrayList<>();
    public String selectedSchemeGroupId = "";
    public String schemeGroupId = "";
    /**
     * Target scheme id, sent as targetSchid; placeOrder will not send the order while it is empty.
     */
    public String selectedSchemeId = "";
    public String investmentType = "";
    public String itemName = "";
    public String primaryValue = "";
    /** The holding being switched out of. */
    public JSONObject holding = new JSONObject();
    /**
     * Set by setLoading, which the MFU path uses in place of a progress dialog.
     */
    public boolean loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        // The cast requires a FragmentActivity host and throws ClassCastException otherwise.
        hostActivity = (FragmentActivity) context;
        // activity and parentActivity stay null when the host is not a ClientActivity.
        if (context instanceof ClientActivity) {
            activity = (ClientActivity) context;
            parentActivity = activity;
        }
        userSession = UserSession.getInstance(context);
        session = userSession;
        // The application is cast to AppApplication, so the app must run under that class.
        appApplication = (AppApplication) hostActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_investment_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        schemeSpinner = view.findViewById(R.id.itSchemeSpinner);
        frequencySpinner = view.findViewById(R.id.itFrequencySpinner);
        investmentRadioGroup = view.findViewById(R.id.itInvestmentRadioGroup);
        loadingView = view.findViewById(R.id.itLoadingView);
        growthView = view.findViewById(R.id.radioSchemeType1);
        dividendView = view.findViewById(R.id.radioSchemeType2);
        dividendOptionsView = view.findViewById(R.id.itDividendOptionsView);
        detailsLayout = view.findViewById(R.id.itDetailsLayout);
        footerLayout = view.findViewById(R.id.itFooterLayout);
        schemeTypeLayout = view.findViewById(R.id.itSchemeTypeLayout);
        noSchemeText = view.findViewById(R.id.itNoSchemeText);
        amountInput = view.findViewById(R.id.itAmountInput);
        submitButton = view.findViewById(R.id.itSubmitButton);

        // A missing or unparsable "oldObject" leaves holding empty, so later optString reads give
        // empty strings and getExchange gives "nse".
        Bundle args = getArguments();
        if (args != null && args.getString("oldObject") != null) {
            try {
                holding = new JSONObject(args.getString("oldObject"));
            } catch (Exception ignored) {
                holding = new JSONObject();
            }
        }
        ((TextView) view.findViewById(R.id.itSourceSchemeText)).setText(holding.optString("schemeName"));

        // The radio ids of this layout are mapped onto the growth / payout / reinvest ids the shared
        // radio listener (RadioCheckListener3 case 7) understands.
        RadioCheckListener3 optionListener = new RadioCheckListener3(7, this);
        investmentRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A checkedId of -1 comes from a cleared group and is ignored.
            if (checkedId == -1) {
                return;
            }
            // The group currently chosen in the spinner is copied before delegating, so the shared
            // listener sees it in schemeGroupId.
            schemeGroupId = selectedSchemeGroupId;
            // radioSchemeType1 maps to rbGrowth, radioSchemeType2 to rbDividendPayout, and any
            // other id to rbDividendReinvest.
            int mapped = checkedId == R.id.radioSchemeType1 ? R.id.rbGrowth
                    : checkedId == R.id.radioSchemeType2 ? R.id.rbDividendPayout : R.id.rbDividendReinvest;
            optionListener.onCheckedChanged(group, mapped);
        });
        // The submit button passes false for the duplicate flag; the open*Transaction methods pass
        // true.
        submitButton.setOnClickListener(v -> placeOrder(getExchange(), false));

        // The three requests are queued without waiting on each other, so their replies may arrive
        // in any order.
        loadSchemes();
        loadRates();
        loadInvestmentTypes();
    }

    /** "nse", "bse" or "mfu": the exchange the holding was bought on. */
    public String getExchange() {
        // optString's default applies only when the key is missing, and an empty value is caught
        // below. Example: "BSE" becomes "bse".
        String exchange = holding.optString("exchange", "nse").toLowerCase();
        return TextUtils.isEmpty(exchange) ? "nse" : exchange;
    }

    public String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getContextPath();
    }

    /**
     * Starts with "&", so it must follow a query that already has a "?", as in loadSchemes.
     */
    public String userQuery() {
        return "&investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    public ProgressDialog showProgress() {
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it; each
        // caller passes it on to its request's listeners.
        ProgressDialog dialog = ProgressDialog.show(hostActivity, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        // A transparent background leaves only progress_layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /** Target schemes of the holding's fund (GET_DATA_URL) into dataList, then the scheme spinner. */
    public void loadSchemes() {
        // When re-authentication is needed, no request is made and the spinner is left as it was.
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), userSession)) {
            return;
        }
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_DATA_URL
                + "?fundid=" + holding.optString("fundid") + "&subType=SWO" + userQuery());
        ProgressDialog dialog = showProgress();
        // Cleared before the request, so entries from an earlier load do not remain.
        dataList.clear();
        // Success goes to DataResponseListener with the URL and dialog; failure goes to
        // ProgressDismissCallback with the dialog.
        ReferenceRequest request = new ReferenceRequest(this, url, new DataResponseListener(this, url, dialog),
                new ProgressDismissCallback(this, dialog));
        request.setRetryPolicy(new SessionExpiryRetryPolicy(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** Minimum/maximum amount and name of the holding's scheme (RateLookupCallback). */
    public void loadRates() {
        // Unlike loadSchemes, this runs without the re-authentication check and without a progress
        // dialog.
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.LOG_SOURCE
                + "?schid=" + holding.optString("schid") + userQuery());
        // Rates come back to RateLookupCallback with the URL and no dialog.
        HeaderStringRequest request = new HeaderStringRequest(this, url, new RateLookupCallback(this, url, null),
                new ProgressErrorListener2(this, null));
        // Each of the three loads sets a different retry-policy class.
        request.setRetryPolicy(new SessionErrorListener(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** Investment types the holding's scheme allows: shows or hides the growth/dividend choice. */
    public void loadInvestmentTypes() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_INVESTMENT_TYPES
                + "?schid=" + holding.optString("schid") + "&subType=SWO" + userQuery());
        // Replies go to OptionsStringListener and failures to OptionsErrorListener, and neither
        // gets a dialog.
        HeaderedRequest request = new HeaderedRequest(this, url, new OptionsStringListener(this),
                new OptionsErrorListener(this));
        request.setRetryPolicy(new SessionExpiredHandler(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** dataList holds the target scheme groups; position 0 of the spinner is a placeholder. */
    public void refreshList() {
        // A call after the fragment detaches returns before touching the views.
        if (!isActive()) {
            return;
        }
        // A copy, so later changes to dataList do not shift the entries behind the spinner.
        schemeGroups = new ArrayList<>(dataList);
        ArrayList<String> names = new ArrayList<>();
        // Placeholder at position 0: with groups [A, B] the spinner reads [Select Scheme, A, B].
        names.add("Select Scheme");
        for (JSONObject group : schemeGroups) {
            // Falls back to the "name" field when "schemeGroupName" is absent.
            names.add(group.optString("schemeGroupName", group.optString("name")));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        schemeSpinner.setAdapter(adapter);
        schemeSpinner.setOnItemSelectedListener(new SchemeGroupSelectionListener(this));
    }

    /**
     * Builds the order from the current form: the amount from the input, the target from
     * selectedSchemeId and selectedSchemeGroupId, and the source fields from holding. Any
     * exception here is caught by placeOrder, which then stops.
     */
    public JSONObject buildOrder(String exchange, boolean ignoreDuplicate) throws Exception {
        JSONObject body = new JSONObject();
        body.put("selectedUser", SessionHelper.getSelectedUser(userSession));
        body.put("investorUid", SessionHelper.getInvestorUid(userSession));
        body.put("uid", userSession.getUid());
        body.put("type", "switch");
        body.put("subType", "SWO");
        body.put("exchange", exchange);
        // The trimmed amount goes both at the top level and inside item.
        body.put("amount", amountInput.getText().toString().trim());
        JSONObject item = new JSONObject();
        item.put("schid", holding.optString("schid"));
        item.put("schemeName", holding.optString("schemeName"));
        item.put("folioNo", holding.optString("folioNo"));
        item.put("targetSchid", selectedSchemeId);
        item.put("targetSchemeGroupId", selectedSchemeGroupId);
        item.put("investmentType", investmentType);
        item.put("amount", amountInput.getText().toString().trim());
        body.put("item", item);
        // Only the profile ids the holding carries are copied; absent keys are left out rather
        // than sent empty.
        for (String key : new String[]{"iinNo", "uccNumber", "can", "mfuid", "bseid", "nseid", "arnid"}) {
            if (holding.has(key)) {
                body.put(key, holding.optString(key));
            }
        }
        // When true, the body gets ignoreDuplicate "N"; when false, the key is absent.
        if (ignoreDuplicate) {
            body.put("ignoreDuplicate", "N");
        }
        return body;
    }

    /**
     * Places the switch order on the exchange. ignoreDuplicate is set when the user confirmed
     * the "order already exists" dialog.
     */
    public void placeOrder(String exchange, boolean ignoreDuplicate) {
        // Checks run in this order: empty amount, no target scheme, then re-authentication. Each
        // one stops without sending.
        if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
            Toast.makeText(requireContext(), getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(selectedSchemeId)) {
            Toast.makeText(requireContext(), "Please select a scheme", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), userSession)) {
            return;
        }
        JSONObject body;
        try {
            body = buildOrder(exchange, ignoreDuplicate);
        } catch (Exception e) {
            return;
        }
        // Every exchange posts to the same PLACE_ORDER URL; the exchange only changes the request
        // and listener classes.
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.PLACE_ORDER);
        // Example: a holding with exchange "mfu" shows the inline loading state, while "bse",
        // "nse" or any other value shows a progress dialog.
        switch (exchange) {
            case "bse": {
                ProgressDialog dialog = showProgress();
                // The success listener receives the URL, body and dialog, and the error listener
                // receives the dialog.
                AuthenticatedJsonRequest request = new AuthenticatedJsonRequest(this, url, body,
                        new ResponseHandler(this, url, body, dialog), new DialogErrorListener(this, dialog));
                request.setRetryPolicy(new SessionExpiredErrorListener(this));
                AppApplication.requestQueue(hostActivity).add(request);
                return;
            }
            case "mfu": {
                // Disables the submit button, so the order cannot be sent again while this one is
                // in flight.
                setLoading(true);
                JsonResponseRequest request = new JsonResponseRequest(this, url, body,
                        new OrderResponseListener2(this, url, body), new RequestErrorListener2(this));
                request.setRetryPolicy(new SessionErrorHandler(this));
                AppApplication.requestQueue(hostActivity).add(request);
                return;
            }
            // Reached for "nse" and for any exchange value not matched above.
            default: {
                ProgressDialog dialog = showProgress();
                JsonPostRequest request = new JsonPostRequest(this, url, body,
                        new OrderResponseListener(this, url, body, dialog), new ErrorDialogListener(this, dialog));
                request.setRetryPolicy(new SessionExpiryRetryPolicy(this));
                AppApplication.requestQueue(hostActivity).add(request);
            }
        }
    }

    public void openNseTransaction() {
        // Resends on the named exchange with the duplicate flag, whatever exchange the holding
        // has.
        placeOrder("nse", true);
    }

    public void openBseTransaction() {
        placeOrder("bse", true);
    }

    public void openMfuTransaction() {
        placeOrder("mfu", true);
    }

    public void setLoading(boolean show) {
        // The null checks allow calls before the views are bound.
        loading = show;
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (submitButton != null) {
            submitButton.setEnabled(!show);
        }
    }

    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    public boolean isActiveScreen() {
        return isActive();
    }

    public Context getActivityContext() {
        // Uses the host stored in onAttach, and otherwise the current activity.
        return hostActivity != null ? hostActivity : requireActivity();
    }

    /** "order already exists": asks whether to place it again; Done resubmits on that exchange. */
    public static void onOrderExists(InvestmentTypeScreen screen, String exchange) {
        // The dialog is built with a ResponseDispatcher of kind 0 that holds the exchange, and is
        // shown with Yes and No buttons.
        new AlertDialogBuilder(new ResponseDispatcher<Object>(screen, 0, exchange)).show(screen.requireContext(),
                "Alert", "An order for this scheme already exists. Do you want to place it again?",
                "Yes", "No", true, true);
    }

    public static void navigateToFolio(InvestmentTypeScreen screen, String exchange) {
        // Only forwards to onOrderExists with the same arguments.
        onOrderExists(screen, exchange);
    }

    /** Stores one request/response pair in the local API log (debug screen). */
    public static void logApiCall(InvestmentTypeScreen screen, String url, String request, String response,
                                  String time, String endPoint) {
        // Prefers the context kept from onAttach; with no context at all, nothing is logged.
        Context context = screen.hostContext != null ? screen.hostContext : screen.getContext();
        if (context == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        // The write is handed to AppExecutors' executor instead of running on the caller's thread.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(context, event));
    }

    public static void logApiTransaction(InvestmentTypeScreen screen, String url, String request, String response,
                                         String time, String endPoint) {
        // Each of these four wrappers forwards to logApiCall unchanged.
        logApiCall(screen, url, request, response, time, endPoint);
    }

    public static void logRequest(InvestmentTypeScreen screen, String url, String request, String response,
                                  String time, String endPoint) {
        logApiCall(screen, url, request, response, time, endPoint);
    }

    public static void trackApiEvent(InvestmentTypeScreen screen, String url, String request, String response,
                                     String time, String endPoint) {
        logApiCall(screen, url, request, response, time, endPoint);
    }

    public static void trackEvent(InvestmentTypeScreen screen, String url, String request, String response,
                                  String time, String endPoint) {
        logApiCall(screen, url, request, response, time, endPoint);
    }
}
