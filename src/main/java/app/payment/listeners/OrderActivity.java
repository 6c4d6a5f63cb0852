package app.payment.listeners;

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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.iw.ninestar.R;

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
 * BSE new purchase of a scheme of one fund (arguments "fundid", "uccNumber", "transactionType" = the
 * investment type the scheme must allow, LUMPSUM by default). It loads the ARN list, the fund's
 * schemes (LOG_URL_A), checks the picked scheme (LOG_URL_B: allowedInvestmentTypes must contain
 * the investment type, else "purchase not allowed") and places the order (PLACE_ORDER; "order
 * already exists" asks first, then portfolio CallbackDispatcher kind 4 places it again); the result
 * opens screen 38.
 */
public class OrderActivity extends Fragment {
    public static final int REQUEST_CODE = 102;
    public static final String SCREEN_NAME = "Order Screen";

    public UserSession userSession;
    public Context context;
    public Activity hostActivity;
    public ClientActivity clientActivity;
    public View arnLayout;
    public Spinner arnSpinner;
    public Spinner schemeSpinner;
    public TextView schemeNameView;
    public View detailsLayout;
    public EditText amountInput;
    public RadioButton payNowOption;
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    public ArrayList<JSONObject> schemeList = new ArrayList<>();
    public JSONObject selectedScheme;
    public JSONObject transactionObject = new JSONObject();
    public String investmentType = "LUMPSUM";
    public String fundId = "";
    public String uccNumber = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        userSession = UserSession.getInstance(context);
        this.context = context;
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        if (args != null) {
            fundId = args.getString("fundid", "");
            uccNumber = args.getString("uccNumber", "");
            investmentType = args.getString("transactionType", investmentType);
        }
        view.findViewById(R.id.npSubmit).setOnClickListener(v -> submitOrder(false));
        if ("broker".equals(userSession.getUserType())) {
            loadArnList();
        }
        loadSchemes();
    }

    public boolean isActive() {
        return isAdded() && getActivity() != null;
    }

    public Activity getActivityContext() {
        return hostActivity != null ? hostActivity : requireActivity();
    }

    private String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getContextPath();
    }

    private String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession) + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    private ProgressDialog progress() {
        ProgressDialog dialog = ProgressDialog.show(getActivityContext(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void loadArnList() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.ARN_LIST_PATH + "exchange=2&" + userQuery());
        ProgressDialog dialog = progress();
        ParamsRequest6 request = new ParamsRequest6(this, url, new ArnListResponseListener3(this, dialog), new DialogErrorListener5(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    public void loadSchemes() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.LOG_URL_A + "?fundid=" + fundId + "&exchange=2&" + userQuery());
        ProgressDialog dialog = progress();
        schemeList.clear();
        ParamsRequest2 request = new ParamsRequest2(this, url, new LoggingListResponseListener(this, url, dialog), new DialogErrorListener2(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy3(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    /** Purchase rules of the picked scheme (LoggingResponseListener2 checks the investment type). */
    public void checkScheme() {
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.LOG_URL_B + "?schid="
                + SessionHelper.getSchemeIdFromAll(selectedScheme) + "&exchange=2&" + userQuery());
        ParamsRequest4 request = new ParamsRequest4(this, url, new LoggingResponseListener(this, url), new SchemeErrorListener(this));
        request.setRetryPolicy(new SessionRetryPolicy5(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    /** Schemes of the fund; position 0 is a placeholder. */
    public void updateSchemeList() {
        if (!isActive()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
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
                if (position == 0 || schemeList.get(position - 1) == null) {
                    return;
                }
                selectedScheme = schemeList.get(position - 1);
                detailsLayout.setVisibility(View.VISIBLE);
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
        boolean immediate = transactionObject.optBoolean("immediatePayment", true);
        payNowOption.setEnabled(immediate);
        if (!immediate) {
            ((RadioButton) requireView().findViewById(R.id.npPayLater)).setChecked(true);
        }
    }

    public void submitOrder(boolean ignoreDuplicate) {
        String amount = amountInput.getText().toString().trim();
        if (selectedScheme == null) {
            Toast.makeText(requireContext(), "Please select a scheme", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(requireContext(), getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), userSession)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("selectedUser", SessionHelper.getSelectedUser(userSession));
            body.put("investorUid", SessionHelper.getInvestorUid(userSession));
            body.put("uid", SessionHelper.getInvestorUid(userSession));
            body.put("type", "purchase");
            body.put("subType", "NRP");
            body.put("uccNumber", uccNumber);
            body.put("amount", amount);
            JSONObject item = new JSONObject();
            item.put("schid", SessionHelper.getSchemeIdFromAll(selectedScheme));
            item.put("schemeName", selectedScheme.optString("name"));
            item.put("folioNo", "new");
            int arnPosition = arnSpinner.getSelectedItemPosition();
            item.put("arnid", arnList.size() == 1 ? arnList.get(0).optString("arnid")
                    : arnPosition > 0 && arnPosition <= arnList.size() ? arnList.get(arnPosition - 1).optString("arnid") : "");
            item.put("investmentType", investmentType);
            item.put("amount", amount);
            body.put("item", item);
            JSONObject payment = new JSONObject();
            payment.put("immediatePayment", payNowOption.isChecked() ? "Y" : "N");
            payment.put("amount", amount);
            body.put("paymentDetails", payment);
            if (ignoreDuplicate) {
                body.put("ignoreDuplicate", "N");
            }
        } catch (Exception ignored) {
        }
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.PLACE_ORDER);
        ProgressHelper.show(getActivityContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            ProgressHelper.hide();
            logRequest(url, body.toString(), response.toString(), DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PLACE_ORDER);
            if (!isActive()) {
                return;
            }
            if (response.optInt("status") == 0) {
                Bundle bundle = new Bundle();
                JSONObject result = response.optJSONObject("result");
                bundle.putString("resultObject", result == null ? "{}" : result.toString());
                if (clientActivity != null) {
                    clientActivity.openFragment(38, bundle);
                }
            } else if (response.optString("message").contains("order already exists")) {
                new AlertDialogBuilder(new app.portfolio.CallbackDispatcher(4, this)).show(requireContext(), getString(R.string.alert_dialog_order_exist_header_txt),
                        getString(R.string.alert_dialog_order_exist_message_txt), getString(R.string.alert_dialog__order_exist_button1),
                        getString(R.string.alert_dialog__order_exist_button2), true, true);
            } else {
                ((AppApplication) getActivityContext().getApplication()).showAlert(getActivityContext(), "Failed", response.optString("message"), "message");
            }
        }, error -> {
            ProgressHelper.hide();
            if (isActive()) {
                AppUtils.handleVolleyError(error, userSession, context, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(context, userSession);
            }
        };
        request.setRetryPolicy(new SessionRetryPolicy(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    /** Inserts the "Select ARN" placeholder, so spinner position n is arnList n - 1. */
    public static void populateArnSpinner(OrderActivity fragment, ArrayList<String> arns) {
        try {
            arns.add(0, "Select ARN");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivityContext(), R.layout.spinner_dropdown, arns);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            fragment.arnSpinner.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    public void logRequest(String url, String request, String response, String time, String endPoint) {
        Context ctx = context != null ? context : getContext();
        if (ctx == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        AppExecutors.getInstance().executor.execute(new SaveEventTask(ctx, event));
    }
}
