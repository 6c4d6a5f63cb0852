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
 * NSE new purchase of a scheme of one fund (arguments "fundid", "iinNo", "transactionType" = the
 * investment type the scheme must allow, LUMPSUM by default). It loads the ARN list, the fund's
 * schemes (LOG_URL_A), checks the picked scheme (LOG_URL_B: allowedInvestmentTypes must contain
 * the investment type, else "purchase not allowed") and places the order (PURCHASE); the result
 * opens screen 38.
 */
public class PurchaseFragment extends Fragment {
    public static final String SCREEN_NAME = "Purchase Screen";

    public UserSession investor;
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
    public String iinNo = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        investor = UserSession.getInstance(context);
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
            iinNo = args.getString("iinNo", "");
            investmentType = args.getString("transactionType", investmentType);
        }
        view.findViewById(R.id.npSubmit).setOnClickListener(v -> submitPurchase(false));
        if ("broker".equals(investor.getUserType())) {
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
        return "https://" + investor.getHost() + investor.getContextPath();
    }

    private String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(investor) + "&selectedUser=" + SessionHelper.getSelectedUser(investor);
    }

    private ProgressDialog progress() {
        ProgressDialog dialog = ProgressDialog.show(getActivityContext(), null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void loadArnList() {
        String url = AppUtils.appendRefreshKey(investor, baseUrl() + ApiUrls.GET_ARN_LIST_NSE + "?exchange=1&" + userQuery());
        ProgressDialog dialog = progress();
        ParamsRequest3 request = new ParamsRequest3(this, url, new ArnListResponseListener2(this, dialog), new DialogErrorListener3(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy2(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    public void loadSchemes() {
        String url = AppUtils.appendRefreshKey(investor, baseUrl() + ApiUrls.LOG_URL_A + "?fundid=" + fundId + "&exchange=1&" + userQuery());
        ProgressDialog dialog = progress();
        schemeList.clear();
        ParamsRequest5 request = new ParamsRequest5(this, url, new LoggingListResponseListener2(this, url, dialog), new DialogErrorListener4(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy4(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    /** Purchase rules of the picked scheme (LoggingResponseListener2 checks the investment type). */
    public void checkScheme() {
        String url = AppUtils.appendRefreshKey(investor, baseUrl() + ApiUrls.LOG_URL_B + "?schid="
                + SessionHelper.getSchemeIdFromAll(selectedScheme) + "&exchange=1&" + userQuery());
        ParamsRequest7 request = new ParamsRequest7(this, url, new LoggingResponseListener2(this, url), new ErrorListener2(this));
        request.setRetryPolicy(new SessionRetryPolicy7(this));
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
                detailsLayout.setVisibility(View.GONE);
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

    public void submitPurchase(boolean ignoreDuplicate) {
        String amount = amountInput.getText().toString().trim();
        if (selectedScheme == null) {
            Toast.makeText(requireContext(), "Please select a scheme", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(requireContext(), getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (AppUtils.checkAndRefreshReAuth(getActivityContext(), investor)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("selectedUser", SessionHelper.getSelectedUser(investor));
            body.put("investorUid", SessionHelper.getInvestorUid(investor));
            body.put("uid", SessionHelper.getInvestorUid(investor));
            body.put("type", "purchase");
            body.put("subType", "NRP");
            body.put("iinNo", iinNo);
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
        String url = AppUtils.appendRefreshKey(investor, baseUrl() + ApiUrls.PURCHASE);
        ProgressHelper.show(getActivityContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            ProgressHelper.hide();
            reportPurchase(this, url, body.toString(), response.toString(), DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PURCHASE);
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
                new AlertDialogBuilder(new AlertDialogBuilder.AlertButtonListener() {
                    @Override
                    public void onClick(android.widget.Button button) {
                        if (button.getId() == R.id.btDone) {
                            submitPurchase(true);
                        }
                    }
                }).show(requireContext(), getString(R.string.alert_dialog_order_exist_header_txt),
                        getString(R.string.alert_dialog_order_exist_message_txt), getString(R.string.alert_dialog__order_exist_button1),
                        getString(R.string.alert_dialog__order_exist_button2), true, true);
            } else {
                ((AppApplication) getActivityContext().getApplication()).showAlert(getActivityContext(), "Failed", response.optString("message"), "message");
            }
        }, error -> {
            ProgressHelper.hide();
            if (isActive()) {
                AppUtils.handleVolleyError(error, investor, hostActivity, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(hostActivity, investor);
            }
        };
        request.setRetryPolicy(new SessionRetryPolicy2(this));
        Volley.newRequestQueue(getActivityContext()).add(request);
    }

    /** Inserts the "Select ARN" placeholder, so spinner position n is arnList n - 1. */
    public static void populateArnSpinner(PurchaseFragment fragment, ArrayList<String> arns) {
        try {
            arns.add(0, "Select ARN");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivityContext(), R.layout.spinner_dropdown, arns);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown);
            fragment.arnSpinner.setAdapter(adapter);
        } catch (Exception ignored) {
        }
    }

    public static void reportPurchase(PurchaseFragment fragment, String url, String request, String response, String time, String endPoint) {
        Context context = fragment.hostActivity != null ? fragment.hostActivity : fragment.getContext();
        if (context == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        AppExecutors.getInstance().executor.execute(new SaveEventTask(context, event));
    }
}
