/*
 * Runs the additional-purchase screen for an existing MFU folio. onCreateView reads the folio and
 * transaction JSON from the arguments and fills the labels. It also sets up the scheme-type and
 * payment radio groups and, for brokers, queues a request for the ARN list. Tapping the edit icon
 * fetches the fund's schemes or, once schemeList has entries, opens a dialog whose pick sets
 * selectedScheme and sends a scheme request. The transact button checks the amount and payment
 * option, then submitPurchase posts a body built from folioObject, selectedScheme, schemeType,
 * paymentType and the chosen ARN. It routes the reply to PaymentActivity, a result fragment or a
 * dialog. State lives in public fields that helper classes and the static methods reach through
 * the fragment reference.
 */
package app.payment.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.callbacks.MultiCallback;
import dates.DateUtils;
import app.dialogs.AlertDialogBuilder;
import app.handlers.RequestErrorListener;
import app.lists.ListUtils;
import app.session.SessionHelper;
import app.strings.StringUtils;
import app.tasks.ReportRunnable;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.activity.AppApplication;
import lorvabex.activity.PaymentActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.utils.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

public class AdditionalPurchaseFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public TextView schemeNameView, amountInWordsView, upiNeftLabel, schemeTypeLabel;
    public EditText amountEdit, upiEditText;
    public LinearLayout upiNeftLayout, arnLayout, payNowOptionsLayout;
    public ClientActivity clientActivity;
    public Spinner arnSpinner, payNowSpinner;
    /**
     * Fund schemes for the edit dialog; while it is empty, a tap on the edit icon sends a request
     * instead of opening the dialog. Dialog position p maps to schemeList.get(p - 1), because
     * position 0 is a placeholder.
     */
    public ArrayList<JSONObject> schemeList;
    /**
     * selectedScheme stays null until a scheme is picked in the dialog; submitPurchase then falls
     * back to the scheme named in folioObject.
     */
    public JSONObject selectedScheme, folioObject;
    public UserSession investor;
    public JSONObject transactionObject;
    public ApiDataBase apiDataBase;
    /**
     * Read by submitPurchase for brokers and aligned with the ARN spinner, whose position 0 is the
     * "Select ARN" placeholder, so position i maps to arnList.get(i - 1).
     */
    public List<JSONObject> arnList;
    public RadioGroup schemeTypeGroup, paymentOptionGroup;
    /**
     * paymentType starts as "payNow" and changes only through the payment radio group; schemeType
     * stays "" unless the investment type is G or the user checks a scheme-type radio.
     */
    public String transactionType = "", paymentType = "payNow", schemeType = "";

    public AdditionalPurchaseFragment() {
        new DecimalFormat("##,##,###.00");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * clientActivity and investor are set only when the host is a ClientActivity; onCreateView and
     * the click handlers dereference both, so any other host cannot run this screen.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            investor = UserSession.from(clientActivity);
            AppApplication application = ((AppApplication) clientActivity.getApplication());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_additional_purchase_mfu, container, false);
        apiDataBase = ApiDataBase.getInstance(clientActivity.getApplicationContext());
        ToolbarFragment toolbarFragment = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbarFragment != null) {
            toolbarFragment.setToolbarTitle(getResources().getString(R.string.AdditionalPurchase), true, false, false, false);
        }

        arnSpinner = view.findViewById(R.id.spArn);
        arnLayout = view.findViewById(R.id.llArn);
        // The ARN row starts hidden; the request below only fills the spinner.
        arnLayout.setVisibility(View.GONE);
        // The ARN list is requested only for broker sessions, and only when checkAndRefreshReAuth
        // returns false; a true result skips the request entirely.
        if (investor.getUserType().equals("broker") && !AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
            String arnUrl = "";
            try {
                new JSONObject().put("componentName", "investOnline");
                // The URL is https plus host, API path and ARN_LIST_URL, followed by exchange=3,
                // investorUid and selectedUser query values from SessionHelper.
                arnUrl = "https://" + investor.getHostUrl() + investor.getApiPath() + ApiUrls.ARN_LIST_URL
                        + "exchange=3&investorUid=" + SessionHelper.buildInvestorUidParam(investor)
                        + "&selectedUser=" + SessionHelper.buildSelectedUserParam(investor);
                arnUrl = AppUtils.appendRefreshKey(investor, arnUrl);
                // Decoding runs after the refresh key is appended, so any %xx sequences in the
                // whole URL, key included, are turned back into plain characters before sending.
                arnUrl = URLDecoder.decode(arnUrl, "UTF-8");
            } catch (UnsupportedEncodingException | JSONException e) {
                // the request is still sent with whatever URL was built
            }
            // The progress dialog cannot be cancelled by the user; it is handed to both the
            // success and the error listener of the ARN request.
            final ProgressDialog pd = ProgressDialog.show(getActivity(), null, null, true, false);
            pd.setContentView(R.layout.progress_layout);
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Request request = new ParamsRequest(AdditionalPurchaseFragment.this, arnUrl, new ArnListResponseListener(AdditionalPurchaseFragment.this, pd), new DialogErrorListener(AdditionalPurchaseFragment.this, pd));
            request.setRetryPolicy(new ErrorLogger(AdditionalPurchaseFragment.this));
            AppApplication.requestQueue(getActivity()).add(request);
        }

        TextView userNameView = view.findViewById(R.id.user_name);
        TextView uccView = view.findViewById(R.id.tvUcc);
        TextView folioView = view.findViewById(R.id.tvFolio);
        TextView uccLable = view.findViewById(R.id.tvUccLavel);
        TextView firstHolderNameLavel = view.findViewById(R.id.tvFirstHolderNameLavel);

        // These labels are overwritten at runtime with the CAN and MFU first-holder strings,
        // whatever the layout defines.
        uccLable.setText(getString(R.string.can));
        firstHolderNameLavel.setText(getString(R.string.First_Holder_of_MFU));

        schemeNameView = view.findViewById(R.id.cardview_top_name_color);
        schemeNameView = view.findViewById(R.id.cardview_top_name_color);
        schemeTypeLabel = view.findViewById(R.id.tvLavelSchemeType);
        schemeTypeGroup = view.findViewById(R.id.radioGroup2);
        schemeTypeGroup.setVisibility(View.GONE);
        schemeTypeLabel.setVisibility(View.GONE);
        amountEdit = view.findViewById(R.id.amount);
        amountInWordsView = view.findViewById(R.id.tvWordAmount);
        paymentOptionGroup = view.findViewById(R.id.radioGroup1);
        LinearLayout layout = view.findViewById(R.id.linerBankList);
        schemeList = new ArrayList<>();
        payNowOptionsLayout = view.findViewById(R.id.llPaynowOptions);
        upiNeftLayout = view.findViewById(R.id.llUpiNeftField);
        payNowSpinner = view.findViewById(R.id.spPayNowOptions);
        upiNeftLabel = view.findViewById(R.id.tvUpiNeftLavel);
        upiEditText = view.findViewById(R.id.etUPI);
        payNowOptionsLayout.setVisibility(View.GONE);
        upiNeftLayout.setVisibility(View.GONE);

        // Index 0 of the payment-mode list is a placeholder, so real modes start at position 1.
        try {
            List<String> modeList = new ArrayList<>();
            modeList.add("Select Payment Options");
            modeList.add("Net Banking");
            modeList.add("NEFT/RTGS");
            modeList.add("UPI");
            ArrayAdapter<String> schemeListAdapter0 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, modeList);
            schemeListAdapter0.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            payNowSpinner.setAdapter(schemeListAdapter0);
            payNowSpinner.setOnItemSelectedListener(new PaymentModeListener(AdditionalPurchaseFragment.this));
        } catch (Exception e) {
            // spinner setup failures are ignored
        }

        // Arguments carry oldObject (the folio), tranJsonObject and transactionType. The
        // investmentType check below dereferences transactionObject, so tranJsonObject must be
        // present and valid JSON.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                folioObject = new JSONObject(bundle.getString("oldObject"));
                transactionObject = new JSONObject(bundle.getString("tranJsonObject"));
                transactionType = bundle.getString("transactionType");
                userNameView.setText(folioObject.optString("applicant_name"));
                String schemeName = folioObject.optString("schemeName");
                schemeNameView.setText(schemeName);
                uccView.setText(folioObject.optString("canNumber"));
                folioView.setText(folioObject.optString("folioNo"));
            } catch (JSONException ex) {
                // malformed arguments leave the fields unset
            }
        }

        // radio1 selects "payNow" and radio2 selects "email"; any other id leaves paymentType
        // unchanged.
        paymentOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio1:
                        paymentType = "payNow";
                        break;
                    case R.id.radio2:
                        paymentType = "email";
                        break;
                }
            }
        });
        schemeTypeLabel = view.findViewById(R.id.tvLavelSchemeType);
        schemeTypeGroup = view.findViewById(R.id.radioGroup2);
        schemeTypeGroup.setVisibility(View.GONE);
        schemeTypeLabel.setVisibility(View.GONE);
        // Each scheme-type radio stores its code exactly as written: G, DP or DR.
        schemeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioSchemeType1:
                        schemeType = "G";
                        break;
                    case R.id.radioSchemeType2:
                        schemeType = "DP";
                        break;
                    case R.id.radioSchemeType3:
                        schemeType = "DR";
                        break;
                }
            }
        });
        view.findViewById(R.id.ivEdit).setOnClickListener(this);
        view.findViewById(R.id.transact_btn).setOnClickListener(this);
        // All three scheme-type radios start hidden, so the first one ("G") is never shown. For a
        // non-G investment only the DP and DR options appear, and schemeType stays "" until one is
        // checked.
        RadioButton schemeType1, schemeType2, schemeType3;
        schemeType1 = (RadioButton) schemeTypeGroup.findViewById(R.id.radioSchemeType1);
        schemeType2 = (RadioButton) schemeTypeGroup.findViewById(R.id.radioSchemeType2);
        schemeType3 = (RadioButton) schemeTypeGroup.findViewById(R.id.radioSchemeType3);
        schemeType1.setVisibility(View.GONE);
        schemeType2.setVisibility(View.GONE);
        schemeType3.setVisibility(View.GONE);
        // The comparison ignores case. For example, investmentType "g" keeps the group hidden and
        // sets schemeType to "G", while "D" or a missing value shows the group with its second and
        // third options.
        if (transactionObject.optString("investmentType").equalsIgnoreCase("G")) {
            schemeTypeGroup.setVisibility(View.GONE);
            schemeTypeLabel.setVisibility(View.GONE);
            schemeType = "G";
        } else {
            schemeTypeGroup.setVisibility(View.VISIBLE);
            schemeTypeLabel.setVisibility(View.VISIBLE);
            schemeType2.setVisibility(View.VISIBLE);
            schemeType3.setVisibility(View.VISIBLE);
        }

        // On every edit the amount is re-rendered in words through ListUtils.toWords. Empty text
        // shows AppUtils.capitalize(""), and a conversion exception leaves the words view set to
        // "".
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amountStr = "";
                if (!TextUtils.isEmpty(s)) {
                    try {
                        amountStr = s.length() == 0 ? AppUtils.capitalize("") : ListUtils.toWords(s.toString().trim());
                    } catch (Exception e) {
                        // keep the empty text on conversion errors
                    }
                } else {
                    amountStr = AppUtils.capitalize("");
                }
                amountInWordsView.setText(amountStr);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public final void onClick(View view) {
        // Handles three ids: the back arrow pops the back stack, the edit icon changes the scheme,
        // and the transact button submits.
        int viewId = view.getId();
        if (viewId == R.id.back_arrow) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (viewId == R.id.ivEdit) {
            // Once schemeList has entries the dialog opens directly; otherwise the fund's schemes
            // are requested, using the fundid stored on the folio.
            if (schemeList.size() > 0) {
                showSchemeDialog();
            } else {
                String fundId = folioObject.optString("fundid");
                if (!AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
                    final ProgressDialog pd = ProgressDialog.show(clientActivity, null, null, true, false);
                    pd.setContentView(R.layout.progress_layout);
                    pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    String schemeUrl = "";
                    try {
                        // Unlike the ARN and scheme-detail URLs, this one is not passed through
                        // URLDecoder; it adds hasMfuCode=true before the refresh key.
                        schemeUrl = "https://" + investor.getHostUrl() + investor.getApiPath() + ApiUrls.FUND_SCHEMES_URL
                                + "fundid=" + fundId + "&exchange=3&investorUid=" + SessionHelper.buildInvestorUidParam(investor)
                                + "&selectedUser=" + SessionHelper.buildSelectedUserParam(investor);
                        schemeUrl = schemeUrl + "&hasMfuCode=true";
                        schemeUrl = AppUtils.appendRefreshKey(investor, schemeUrl);
                    } catch (Exception e) {
                        // the request is still sent with whatever URL was built
                    }
                    // The URL and the progress dialog are passed to the request's listeners
                    // together with this fragment.
                    Request request = new FactSheetHoldingAdapter(AdditionalPurchaseFragment.this, schemeUrl, new ErrorListener2(AdditionalPurchaseFragment.this, schemeUrl, pd), new FactSheetCalendarAdapter(AdditionalPurchaseFragment.this, pd));
                    request.setRetryPolicy(new DocumentFragment(AdditionalPurchaseFragment.this));
                    AppApplication.requestQueue(getActivity()).add(request);
                }
            }
        } else if (viewId == R.id.transact_btn) {
            SessionHelper.hideKeyboard(requireActivity());
            // Checks run in order: a blank amount is rejected first, then a missing payment
            // option, since getCheckedRadioButtonId returns -1 when nothing is checked. Only then
            // does submitPurchase(false) run, which omits the ignoreDuplicate key.
            if (StringUtils.isEmptyField(amountEdit, "")) {
                Toast.makeText(clientActivity, getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show();
            } else if (paymentOptionGroup.getCheckedRadioButtonId() != -1) {
                submitPurchase(false);
            } else {
                Toast.makeText(clientActivity, getString(R.string.new_purchase_text_select_payment), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a spinner with "Select Scheme" at position 0 followed by one name per schemeList
     * entry. The submit button requests details for the chosen scheme.
     */
    public final void showSchemeDialog() {
        final Dialog schemeDialog = new Dialog(clientActivity);
        schemeDialog.setContentView(R.layout.change_scheme);
        Spinner schemeSpinner = schemeDialog.findViewById(R.id.scheme);
        Button getSchemeDialog = schemeDialog.findViewById(R.id.submit_btn);
        List<String> schemeNameList = new ArrayList<>();
        schemeNameList.add(0, "Select Scheme");
        // addNameToList returns the next index to visit
        for (int i = 0; i < schemeList.size(); i = StringUtils.addNameToList(schemeList.get(i), "name", schemeNameList, i, 1)) {
        }
        ArrayAdapter<String> schemeArrayAdapter = new ArrayAdapter<>(clientActivity, R.layout.spinner_dropdown, schemeNameList);
        schemeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_items);
        schemeSpinner.setAdapter(schemeArrayAdapter);
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View v, int position, long id) {
                // Position 0 is ignored, so re-selecting the placeholder keeps the earlier choice.
                // For example, position 3 selects schemeList.get(2).
                if (position > 0) {
                    selectedScheme = schemeList.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        getSchemeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no scheme has been chosen, or re-authentication is needed, submit only closes
                // the dialog without a request.
                if (selectedScheme != null && !AppUtils.checkAndRefreshReAuth(requireActivity(), investor)) {
                    String url = "";
                    try {
                        String schid = SessionHelper.getSchemeId(selectedScheme);
                        // The scheme-detail URL carries the scheme id, hasMfuCode=true, both user
                        // parameters, and the session's bid and levelid.
                        url = "https://" + investor.getHostUrl() + investor.getApiPath() + ApiUrls.SCHEME_DIALOG_URL
                                + "schid=" + schid + "&hasMfuCode=true&investorUid="
                                + SessionHelper.buildInvestorUidParam(investor)
                                + "&selectedUser=" + SessionHelper.buildSelectedUserParam(investor) + "&bid="
                                + investor.getBid() + "&levelid=" + investor.getLevelId();
                        url = AppUtils.appendRefreshKey(investor, url);
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (Exception e) {
                        // the request is still sent with whatever URL was built
                    }
                    Request request = new SchemeListRequest(AdditionalPurchaseFragment.this, url, new SchemeResponseListener(AdditionalPurchaseFragment.this, url), new FragCasArns(AdditionalPurchaseFragment.this));
                    request.setRetryPolicy(new GoalAdapter(AdditionalPurchaseFragment.this));
                    AppApplication.requestQueue(getActivity()).add(request);
                }
                // The dialog is dismissed on every submit tap, whether or not a request was
                // queued.
                schemeDialog.dismiss();
            }
        });
        schemeDialog.findViewById(R.id.close_btn).setOnClickListener(new DismissClickListener(schemeDialog));
        // Back and outside taps do not close it; only the close and submit buttons do.
        schemeDialog.setCancelable(false);
        schemeDialog.show();
        // The width is applied after show() so that the full-width layout takes effect on the
        // dialog's window.
        schemeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Posts the purchase as JSON built from the current field values and dispatches on the reply.
     * ignoreDuplicate adds a flag to the body; onClick passes false.
     */
    public final void submitPurchase(final boolean ignoreDuplicate) {
        final ProgressDialog pDialog = ProgressDialog.show(clientActivity, null, null, true, false);
        pDialog.setContentView(R.layout.progress_layout);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final String url = "https://" + investor.getHostUrl() + investor.getApiPath() + ApiUrls.ADDITIONAL_PURCHASE_URL;
        final JSONObject params = new JSONObject();
        try {
            String investorUid, levelId;
            JSONObject selectedUser = new JSONObject();
            // A broker acting inside a client session sends the client's uid and levelNo; any
            // other session sends the investor's own values.
            if (investor.isClientSession() && investor.getUserType().equals("broker")) {
                investorUid = AppUtils.getClientJson(investor).optString("uid");
                levelId = AppUtils.getClientJson(investor).optString("levelNo");
            } else {
                investorUid = investor.getInvestorUid();
                levelId = investor.getLevelNo();
            }
            selectedUser.put("uid", investorUid);
            selectedUser.put("levelNo", levelId);
            params.put("selectedUser", selectedUser);
            // The same uid is sent as selectedUser.uid, investorUid and uid.
            params.put("investorUid", investorUid);
            params.put("uid", investorUid);
            params.put("schemeType", schemeType);
            params.put("mfuid", folioObject.optString("mfuid"));
            params.put("can", folioObject.optString("canNumber"));
            params.put("source", "folio");

            // subType, type and paymentAdded are fixed strings for every additional purchase.
            params.put("subType", "NRP");
            params.put("type", "purchase");
            params.put("paymentAdded", "true");
            params.put("amount", amountEdit.getText().toString());

            // For brokers, a single-entry arnList is sent without reading the spinner. Otherwise
            // spinner position 0 sends an empty arnid, and position 2, for example, sends
            // arnList.get(1). arnList must be non-null for any broker submit.
            if (investor.getUserType().equals("broker")) {
                if (arnList.size() == 1) {
                    params.put("arnid", arnList.get(0).optString("arnid"));
                } else {
                    int index = arnSpinner.getSelectedItemPosition();
                    if (index == 0) {
                        params.put("arnid", "");
                    } else {
                        JSONObject arnObj = arnList.get(index - 1);
                        params.put("arnid", arnObj.optString("arnid"));
                    }
                }
            }

            // The item object uses the selected scheme's name and id when one was picked; folio
            // number, folio id, amount and investmentType always come from the folio and the form.
            JSONObject bidObj = new JSONObject();
            if (selectedScheme != null) {
                bidObj.put("schemeName", selectedScheme.optString("schemeName"));
                bidObj.put("schid", SessionHelper.getSchemeId(selectedScheme));
            } else {
                bidObj.put("schemeName", folioObject.optString("schemeName"));
                bidObj.put("schid", SessionHelper.getSchemeId(folioObject));
            }
            bidObj.put("folioNo", folioObject.optString("folioNo"));
            bidObj.put("folioid", folioObject.optString("folioid"));
            bidObj.put("amount", amountEdit.getText().toString());
            bidObj.put("investmentType", schemeType);
            params.put("item", bidObj);

            JSONObject paymentDetails = new JSONObject();
            paymentDetails.put("amount", amountEdit.getText().toString());
            // immediatePayment is true only when the "payNow" radio is in effect.
            paymentDetails.put("immediatePayment", paymentType.equalsIgnoreCase("payNow"));
            params.put("paymentDetails", paymentDetails);

            // The ignoreDuplicate key is added only when the flag is true, and always with the
            // value "N".
            if (ignoreDuplicate) {
                params.put("ignoreDuplicate", "N");
            }
        } catch (Exception ignored) {
        }
        // Method 1 is POST in Volley. If building the body threw, the request still goes out with
        // whatever keys had been added before the exception.
        Request request = new JsonObjectRequest(1, url, params, new Response.Listener() {
            @Override
            public final void onResponse(Object responseObject) {
                JSONObject response = (JSONObject) responseObject;
                // The session is updated, the exchange is reported and the progress dialog is
                // dismissed before the reply is examined, so each of these happens for every
                // reply.
                AppUtils.updateSession(investor);
                reportPurchase(AdditionalPurchaseFragment.this, url, params.toString(), response.toString(),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.ADDITIONAL_PURCHASE_URL);
                Dialog dialog = pDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    AppApplication application = (AppApplication) clientActivity.getApplication();
                    // Top-level status 0 means the server accepted the call; the nested
                    // result.status then separates "failed" orders, which still open result
                    // fragment 38.
                    if (response.optInt("status") == 0) {
                        JSONObject result = response.optJSONObject("result");
                        boolean failed = result.optString("status").equalsIgnoreCase("failed");
                        Bundle bundle;
                        if (!failed) {
                            // For the email option the bundle holds the result and the payment
                            // type, and payNowOptionType is always "".
                            if (!paymentType.equalsIgnoreCase("payNow")) {
                                bundle = new Bundle();
                                bundle.putString("resultObject", result.toString());
                                bundle.putString("payNowOptionType",
                                        paymentType.equalsIgnoreCase("payNow") ? payNowSpinner.getSelectedItem().toString() : "");
                                bundle.putString("PaymentType", paymentType);
                            } else {
                                JSONObject paymentResult = response.optJSONObject("result");
                                // A non-empty pay-now result is expected to carry an anchor tag.
                                // For example, "<a href='X'>Pay</a>" becomes "X'>Pay" after the
                                // replacements and splits on the quote to ["X", ">Pay"], so X is
                                // passed to PaymentActivity with request code 500. The early
                                // return skips fragment 38.
                                if (paymentResult.length() > 0) {
                                    // strip the anchor markup to get the payment link
                                    String[] linkParts = paymentResult.optString("paymentLink").replace("<a href='", "")
                                            .replace("</a>", "").split("'");
                                    Intent intent = new Intent(clientActivity, PaymentActivity.class);
                                    intent.putExtra("raw_data", linkParts[0]);
                                    intent.putExtra("type", "payNow");
                                    startActivityForResult(intent, 500);
                                    return;
                                }
                                bundle = new Bundle();
                                bundle.putString("payNowOptionType",
                                        paymentType.equalsIgnoreCase("payNow") ? payNowSpinner.getSelectedItem().toString() : "");
                                bundle.putString("PaymentType", paymentType);
                                bundle.putString("resultObject", result.toString());
                            }
                        } else {
                            bundle = new Bundle();
                            bundle.putString("payNowOptionType",
                                    paymentType.equalsIgnoreCase("payNow") ? payNowSpinner.getSelectedItem().toString() : "");
                            bundle.putString("PaymentType", paymentType);
                            bundle.putString("resultObject", result.toString());
                        }
                        // Every status-0 path that reaches this line opens fragment 38 with the
                        // bundle it built.
                        clientActivity.openFragment(38, bundle);
                    } else {
                        String message = response.optString("message");
                        // A message containing "order already exists" opens a two-button alert
                        // backed by MultiCallback(1, fragment); any other message goes to the
                        // application's "Failed" dialog.
                        if (message.contains("order already exists")) {
                            Fragment fragment = AdditionalPurchaseFragment.this;
                            new AlertDialogBuilder(new MultiCallback(1, fragment))
                                    .show(fragment.getActivity(), fragment.getString(R.string.alert_dialog_order_exist_header_txt),
                                            fragment.getString(R.string.alert_dialog_order_exist_message_txt),
                                            fragment.getString(R.string.alert_dialog__order_exist_button1),
                                            fragment.getString(R.string.alert_dialog__order_exist_button2), true, true);
                        } else {
                            application.showMessageDialog(getActivity(), "Failed", message, "message");
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }, new RequestErrorListener(this, 17, pDialog)) {
            @Override
            public final Map<String, String> getHeaders() {
                // Headers come from AppUtils using the inherited hostActivity and the session.
                return AppUtils.getRequestHeaders(hostActivity, investor);
            }

            @Override
            public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Auth cookies are processed on every network response before Volley parses the
                // JSON body.
                AppUtils.processAuthCookies(investor, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final void retry(VolleyError error) throws VolleyError {
                // A 401 also shows the session-expired dialog. The error is always rethrown, and
                // in Volley that ends the request with no retry.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    ((AppApplication) getActivity().getApplication()).showMessageDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                throw error;
            }

            @Override
            public final int getCurrentTimeout() {
                // Timeout is given in milliseconds, here fifty seconds.
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        });

        // The request goes on the queue tied to clientActivity, not on getActivity().
        AppApplication.requestQueue(clientActivity).add(request);
    }

    /** True while the screen is attached (replies after that are ignored). */
    public final boolean isActive() {
        // Both checks are needed: isAdded covers a detached fragment, and the activity check
        // covers a host that is already gone.
        return isAdded() && getActivity() != null;
    }

    /** The host activity (a ClientActivity) that the retry policies show their dialogs on. */
    public final android.app.Activity getActivityContext() {
        // Falls back to requireActivity(), which throws when no activity is attached.
        return hostActivity != null ? hostActivity : requireActivity();
    }

    /**
     * Inserts "Select ARN" at index 0 of the caller's list itself, which keeps spinner position i
     * aligned with arnList.get(i - 1) in submitPurchase.
     */
    public static void populateArnSpinner(AdditionalPurchaseFragment fragment, ArrayList<String> arnNumList) {
        try {
            arnNumList.add(0, "Select ARN");
            ArrayAdapter<String> schemeListAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_item, arnNumList);
            schemeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fragment.arnSpinner.setAdapter(schemeListAdapter);
        } catch (Exception e) {
            // spinner setup failures are ignored
        }
    }

    /**
     * Wraps the request and response bodies, the timestamp and the endpoint in an AnalyticsEvent
     * labelled "Additional Purchase " and passes it to the shared executor through ReportRunnable
     * with code 15.
     */
    public static void reportPurchase(AdditionalPurchaseFragment additionalPurchaseFragment, String url, String requestBody, String responseBody, String timestamp, String endpoint) {
        AnalyticsEvent myApiData = new AnalyticsEvent(url, requestBody, responseBody, "Additional Purchase ", timestamp, endpoint);
        AppExecutors.getInstance().executor.execute(new ReportRunnable(additionalPurchaseFragment, 15, myApiData));
    }
}
