/*
 * Runs a new-purchase form for one fund and leaves the exchange-specific requests and listeners to
 * subclasses. onAttach keeps the host, and onViewCreated binds the views, reads the arguments,
 * wires the submit button, then queues the ARN list request (brokers only) and the scheme list
 * request. Subclass listeners append to schemeList and call updateSchemeList. Picking a scheme
 * sets selectedScheme and calls checkScheme, whose listener replaces transactionObject, which
 * updatePaymentOptions reads. submit builds the order body from selectedScheme, arnList, the
 * amount and the pay option, and posts it. The public fields are shared state that listener
 * classes read and overwrite.
 */
package app.payment.listeners;

import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import dates.DateUtils;
import dialog.AlertDialogBuilder;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import tasks.SaveEventTask;

/**
 * The new purchase form (frag_new_purchase_form) of one fund, shared by the BSE (OrderActivity) and
 * NSE (PurchaseFragment) screens: arguments "fundid" and "transactionType" (the investment type the
 * scheme must allow, LUMPSUM by default), the ARN list (brokers only), the fund's schemes (LOG_URL_A),
 * the picked scheme's rules (LOG_URL_B) and the order, whose result opens screen 38. The subclasses
 * give the exchange, the account argument, the end points and the typed requests and listeners.
 */
public abstract class NewPurchaseFormFragment extends Fragment {
    /**
     * Set in onAttach and preferred over getActivity() by getActivityContext and logRequest.
     */
    public Activity hostActivity;
    /**
     * Stays null when the host is not a ClientActivity, and then a successful order opens no
     * screen.
     */
    public ClientActivity clientActivity;
    public View arnLayout;
    public Spinner arnSpinner;
    public Spinner schemeSpinner;
    public TextView schemeNameView;
    public View detailsLayout;
    public EditText amountInput;
    public RadioButton payNowOption;
    /**
     * Filled by the subclass ARN listeners; spinner position n maps to index n - 1.
     */
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    /**
     * Entries may be null when a response element is not an object; updateSchemeList keeps a blank
     * row for them so indexes stay aligned.
     */
    public ArrayList<JSONObject> schemeList = new ArrayList<>();
    /**
     * Null until a scheme is picked; the investment-type listeners set it back to null when they
     * reject a scheme.
     */
    public JSONObject selectedScheme;
    /**
     * Starts empty, so updatePaymentOptions sees immediatePayment as true until a rules response
     * replaces it.
     */
    public JSONObject transactionObject = new JSONObject();
    public String investmentType = "LUMPSUM";
    public String fundId = "";

    /** The exchange query value: 2 for BSE, 1 for NSE. */
    protected final int exchange;
    /** The ARN list path, ending where the query starts. */
    protected final String arnListPath;
    /** The end point the order is posted to. */
    protected final String orderPath;
    /** The name analytics events are saved under. */
    protected final String screenName;
    /** Visibility of the details as soon as a scheme is picked, before its rules come back. */
    protected final int detailsVisibilityOnPick;

    /**
     * exchange goes into every query string, and detailsVisibilityOnPick is applied in
     * onItemSelected before the rules request is sent.
     */
    protected NewPurchaseFormFragment(int exchange, String arnListPath, String orderPath, String screenName, int detailsVisibilityOnPick) {
        this.exchange = exchange;
        this.arnListPath = arnListPath;
        this.orderPath = orderPath;
        this.screenName = screenName;
        this.detailsVisibilityOnPick = detailsVisibilityOnPick;
    }

    /** The session the subclass keeps (set in its onAttach). */
    protected abstract UserSession session();

    /** Reads the account argument (UCC or IIN) into the subclass's field. */
    protected abstract void readAccount(Bundle args);

    /** Puts the account (UCC or IIN) into the order body. */
    protected abstract void putAccount(JSONObject body) throws JSONException;

    /** ARN list request, with its listeners and retry policy. */
    protected abstract Request<?> arnListRequest(String url, ProgressDialog dialog);

    /** Scheme list request, with its listeners and retry policy. */
    protected abstract Request<?> schemesRequest(String url, ProgressDialog dialog);

    /** Scheme rules request, with its listeners and retry policy. */
    protected abstract Request<?> schemeCheckRequest(String url);

    /** Retry policy of the order request. */
    protected abstract RetryPolicy orderRetryPolicy();

    /** Listener of the "order already exists" alert (btDone places the order again). */
    protected abstract AlertDialogBuilder.AlertButtonListener orderExistsListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity; the cast throws ClassCastException otherwise.
        hostActivity = (Activity) context;
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.frag_new_purchase_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arnLayout = view.findViewById(R.id.npArnLayout);
        arnSpinner = view.findViewById(R.id.npArnSpinner);
        schemeSpinner = view.findViewById(R.id.npSchemeSpinner);
        schemeNameView = view.findViewById(R.id.npSchemeName);
        detailsLayout = view.findViewById(R.id.npDetailsLayout);
        amountInput = view.findViewById(R.id.npAmount);
        payNowOption = view.findViewById(R.id.npPayNow);
        Bundle args = getArguments();
        // Without arguments, fundId stays "" and investmentType stays LUMPSUM.
        if (args != null) {
            fundId = args.getString("fundid", "");
            readAccount(args);
            // The current value is the default, so a missing "transactionType" keeps LUMPSUM.
            investmentType = args.getString("transactionType", investmentType);
        }
        // The first attempt never sets ignoreDuplicate; only the order-exists alert calls
        // submit(true).
        view.findViewById(R.id.npSubmit).setOnClickListener(v -> submit(false));
        // session() is set in the subclass onAttach, which runs before this. For non-brokers
        // arnList stays empty and the order's arnid is "".
        if ("broker".equals(session().getUserType())) {
            loadArnList();
        }
        loadSchemes();
    }

    /**
     * Guards callbacks that arrive after the fragment has been detached.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    public Activity getActivityContext() {
        // requireActivity throws IllegalStateException if there is no host and the fragment is not
        // attached.
        return hostActivity != null ? hostActivity : requireActivity();
    }

    private String baseUrl() {
        return "https://" + session().getHost() + session().getContextPath();
    }

    private String userQuery() {
        // Has no leading separator; each caller puts "&" before it.
        return "investorUid=" + SessionHelper.getInvestorUid(session()) + "&selectedUser=" + SessionHelper.getSelectedUser(session());
    }

    private ProgressDialog progress() {
        // Cancelable is false, so the user cannot dismiss it. The subclass listeners must dismiss
        // the dialog passed to them.
        ProgressDialog dialog = ProgressDialog.show(getActivityContext(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        // The transparent window background leaves only progress_layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public void loadArnList() {
        // arnListPath already ends with "?" or a query separator, so exchange=1 for NSE follows
        // directly.
        String url = AppUtils.appendRefreshKey(session(), baseUrl() + arnListPath + "exchange=" + exchange + "&" + userQuery());
        ProgressDialog dialog = progress();
        Request<?> request = arnListRequest(url, dialog);
        AppApplication.requestQueue(getActivityContext()).add(request);
    }

    public void loadSchemes() {
        String url = AppUtils.appendRefreshKey(session(), baseUrl() + ApiUrls.LOG_URL_A + "?fundid=" + fundId + "&exchange=" + exchange + "&" + userQuery());
        ProgressDialog dialog = progress();
        // Cleared before the request because the scheme listeners only append, and a reload would
        // otherwise duplicate entries.
        schemeList.clear();
        Request<?> request = schemesRequest(url, dialog);
        AppApplication.requestQueue(getActivityContext()).add(request);
    }

    /** Purchase rules of the picked scheme (the listener checks the investment type). */
    public void checkScheme() {
        // Only called from onItemSelected after selectedScheme is set, so it is non-null here.
        String url = AppUtils.appendRefreshKey(session(), baseUrl() + ApiUrls.LOG_URL_B + "?schid="
                + SessionHelper.getSchemeIdFromAll(selectedScheme) + "&exchange=" + exchange + "&" + userQuery());
        Request<?> request = schemeCheckRequest(url);
        AppApplication.requestQueue(getActivityContext()).add(request);
    }

    /** Schemes of the fund; position 0 is a placeholder. */
    public void updateSchemeList() {
        if (!isActive()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        // The placeholder shifts indexes by one: spinner position 3 is schemeList index 2.
        names.add("Select Scheme");
        for (JSONObject scheme : schemeList) {
            names.add(scheme == null ? "" : scheme.optString("name"));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        schemeSpinner.setAdapter(adapter);
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and null entries are blank rows; both leave
                // selectedScheme unchanged.
                if (position == 0 || schemeList.get(position - 1) == null) {
                    return;
                }
                selectedScheme = schemeList.get(position - 1);
                // OrderActivity passes VISIBLE and PurchaseFragment GONE; the NSE listener shows
                // the details only after it accepts the scheme.
                detailsLayout.setVisibility(detailsVisibilityOnPick);
                // The rules listener may reject the scheme and reset selectedScheme to null.
                checkScheme();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void showSelectedScheme() {
        schemeNameView.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /** Pay-now is offered only when the scheme's rules allow immediate payment. */
    public void updatePaymentOptions() {
        // Defaults to true when the key is absent, so pay-now stays enabled unless the rules say
        // false.
        boolean immediate = transactionObject.optBoolean("immediatePayment", true);
        payNowOption.setEnabled(immediate);
        // A disabled pay-now option is replaced by pay-later, so the order never sends "Y" for a
        // scheme that forbids it.
        if (!immediate) {
            ((RadioButton) requireView().findViewById(R.id.npPayLater)).setChecked(true);
        }
    }

    /** Posts the order; ignoreDuplicate is set when the user confirmed an existing one. */
    protected void submit(boolean ignoreDuplicate) {
        // The amount is only checked for emptiness and is sent as a string in three places.
        String amount = amountInput.getText().toString().trim();
        // Covers both no pick yet and a scheme the rules listener rejected.
        if (selectedScheme == null) {
            Toast.makeText(requireContext(), "Please select a scheme", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(requireContext(), getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        UserSession session = session();
        // When this returns true, no order is sent.
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), session)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            body.put("investorUid", SessionHelper.getInvestorUid(session));
            // The investor uid is sent under both investorUid and uid.
            body.put("uid", SessionHelper.getInvestorUid(session));
            body.put("type", "purchase");
            body.put("subType", "NRP");
            // Adds uccNumber (BSE) or iinNo (NSE).
            putAccount(body);
            body.put("amount", amount);
            JSONObject item = new JSONObject();
            item.put("schid", SessionHelper.getSchemeIdFromAll(selectedScheme));
            item.put("schemeName", selectedScheme.optString("name"));
            item.put("folioNo", "new");
            // An unset spinner returns -1, which fails the range check below.
            int arnPosition = arnSpinner.getSelectedItemPosition();
            // A single ARN is used whatever the spinner shows. Otherwise, with 3 ARNs and position
            // 2, arnList index 1 is used; position 0, -1 or an empty list give "".
            item.put("arnid", arnList.size() == 1 ? arnList.get(0).optString("arnid")
                    : arnPosition > 0 && arnPosition <= arnList.size() ? arnList.get(arnPosition - 1).optString("arnid") : "");
            item.put("investmentType", investmentType);
            item.put("amount", amount);
            body.put("item", item);
            JSONObject payment = new JSONObject();
            payment.put("immediatePayment", payNowOption.isChecked() ? "Y" : "N");
            payment.put("amount", amount);
            body.put("paymentDetails", payment);
            // The key is present only on the retry the user confirmed from the order-exists alert.
            if (ignoreDuplicate) {
                body.put("ignoreDuplicate", "N");
            }
        } catch (Exception ignored) {
        }
        // Kept in a local so the response lambda logs the same end point it posted to.
        String endPoint = orderPath;
        String url = AppUtils.appendRefreshKey(session, baseUrl() + endPoint);
        // Both the response and error lambdas hide the progress indicator before any other step.
        ProgressHelper.show(getActivityContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            ProgressHelper.hide();
            // Logged before the isActive check, so replies that arrive after detach are still
            // recorded.
            logRequest(url, body.toString(), response.toString(), DateUtils.formatTimestamp(System.currentTimeMillis()), endPoint);
            if (!isActive()) {
                return;
            }
            // Status 0 is success; a missing result is passed to screen 38 as "{}".
            if (response.optInt("status") == 0) {
                Bundle bundle = new Bundle();
                JSONObject result = response.optJSONObject("result");
                bundle.putString("resultObject", result == null ? "{}" : result.toString());
                if (clientActivity != null) {
                    clientActivity.openFragment(38, bundle);
                }
            } else if (response.optString("message").contains("order already exists")) {
                new AlertDialogBuilder(orderExistsListener()).show(requireContext(), getString(R.string.alert_dialog_order_exist_header_txt),
                        getString(R.string.alert_dialog_order_exist_message_txt), getString(R.string.alert_dialog__order_exist_button1),
                        getString(R.string.alert_dialog__order_exist_button2), true, true);
            } else {
                ((AppApplication) getActivityContext().getApplication()).showAlert(getActivityContext(), "Failed", response.optString("message"), "message");
            }
        }, error -> {
            ProgressHelper.hide();
            if (isActive()) {
                // Errors after detach are dropped silently.
                AppUtils.handleVolleyError(error, session, hostActivity, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built for each request from the host activity and session.
                return AppUtils.getRequestHeaders(hostActivity, session);
            }
        };
        // The subclass supplies the retry policy because BSE and NSE use different classes.
        request.setRetryPolicy(orderRetryPolicy());
        AppApplication.requestQueue(getActivityContext()).add(request);
    }

    /** Inserts the "Select ARN" placeholder, so spinner position n is arnList n - 1. */
    public static void populateArnSpinner(NewPurchaseFormFragment fragment, ArrayList<String> arns) {
        try {
            // Changes the caller's list; any exception, such as arnSpinner being null before
            // onViewCreated, is swallowed.
            arns.add(0, "Select ARN");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivityContext(), R.layout.spinner_dropdown, arns);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            fragment.arnSpinner.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    /** Saves the call as an analytics event under the screen's name. */
    public void logRequest(String url, String request, String response, String time, String endPoint) {
        // Falls back to getContext(); when both are null the event is dropped.
        Context ctx = hostActivity != null ? hostActivity : getContext();
        if (ctx == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, screenName, time, endPoint);
        // The save runs on the shared executor, not on the calling thread.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(ctx, event));
    }
}
