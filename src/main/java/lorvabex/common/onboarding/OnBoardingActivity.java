package lorvabex.common.onboarding;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.broker.ui.OnboardingResponseHandler;
import app.callback.BaseActivity;
import app.databinding.ContentOnboardingSteppersBinding;
import app.databinding.OnBoardingBinding;
import app.dialog.LoadingDialog;
import app.onboarding.AddNomineeFragment;
import app.onboarding.BackKeyListener;
import app.onboarding.ClientFormFragment;
import app.onboarding.CompanyFragment;
import app.onboarding.DialogShowListener;
import app.onboarding.IinCreateResponseListener;
import app.onboarding.JointHolderSaveListener;
import app.onboarding.JsonErrorListener;
import app.onboarding.MultiActionClickListener;
import app.onboarding.NomineeFragment;
import app.onboarding.OnBoardingErrorListener;
import app.onboarding.OnBoardingJsonRequestA;
import app.onboarding.OnBoardingPostRequest;
import app.onboarding.OnBoardingPostRequest2;
import app.onboarding.OnBoardingDismissErrorListener;
import app.onboarding.OnBoardingSessionErrorListener;
import app.onboarding.PanKycFragment;
import app.onboarding.PersonalDetailsFragment;
import app.onboarding.StateSpinnerListener;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import callbacks.OnBoardingResponseListener;
import dates.DateUtils;
import lorvabex.utils.OnFragmentChangeListener;
import lorvabex.activity.AppApplication;

/**
 * The client's self-onboarding host. One fragment a step in fl_main_container: 0 PAN and KYC,
 * 1 personal (holder and address) details, 2 nominees, 3 bank details, 4 holders and FATCA; the
 * documents step (5) is DocSubmitActivity. The step fragments and the response listeners read
 * and write the shared state kept here: the session, the loader, the onboarding JSON
 * (mJSONObject) and the bundle handed from step to step.
 */
public class OnBoardingActivity extends BaseActivity implements OnFragmentChangeListener {
    public static final int REQUEST_CODE = 1001;
    public static final int CLASS_FLAG = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int firstStep = 0;

    /** The one session, under each name the steps read it by. */
    public UserSession session;
    public UserSession mSession;
    public UserSession userSession;
    /** The one loader, under each name the steps read it by. */
    public LoadingDialog progressDialog = new LoadingDialog();
    public LoadingDialog loader = progressDialog;
    public LoadingDialog mLoader = progressDialog;
    public LoadingDialog progress = progressDialog;

    public OnBoardingBinding binding;
    /** The investor's onboarding details, as received and as filled in step by step. */
    public JSONObject mJSONObject = new JSONObject();
    public String domainName = "";
    /**
     * Taken from the "iinid" extra, or else from the first usable iinid, uccid or canid in the
     * JSON. It is the fallback account id for the save calls when they are given an empty id.
     */
    public String mIInid = "";
    /**
     * Set in onCreate to the whole onboarding JSON text, as is kycMode.
     */
    public String mFlowType = "";
    public String kycMode = "";
    public String kycStatus = "";
    public String title = "";
    public String startDate = "";
    public String fromNavigationPoint = "";
    /**
     * True only when the "route" extra is exactly "mp".
     */
    public boolean isMpRoute;
    /** The step shown (0-based; the server's stepNo less one). */
    public int stepNo;
    /**
     * The step now on screen, set by showStep. onBackPressed steps back from it.
     */
    public int currentStep;
    public int stepIndex;
    /**
     * Shared by every step. It only gains or overwrites keys, and fragments receive copies rather
     * than this instance.
     */
    private final Bundle stepBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);
        session = UserSession.getInstance(this);
        mSession = session;
        userSession = session;

        Intent intent = getIntent();
        // An extra that is present but null falls back to the session's domain, just like a
        // missing one.
        domainName = intent.hasExtra("domain_name") && intent.getStringExtra("domain_name") != null
                ? intent.getStringExtra("domain_name") : session.getDomainName();
        isMpRoute = "mp".equals(intent.getStringExtra("route"));
        fromNavigationPoint = intent.hasExtra("fromNavigationPoint") ? intent.getStringExtra("fromNavigationPoint") : "";
        String result = intent.getStringExtra("result");
        try {
            // A missing or empty result, or the text "null" in any letter case, gives an empty
            // object. Malformed JSON is caught below and gives an empty object too.
            mJSONObject = !TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result) ? new JSONObject(result) : new JSONObject();
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        mFlowType = mJSONObject.toString();
        kycMode = mFlowType;
        if (intent.hasExtra("iinid")) {
            // If the extra is present but holds null, String.valueOf stores the text "null".
            mIInid = String.valueOf(intent.getStringExtra("iinid"));
        } else {
            // For example, an empty iinid and a uccid of "U1" give "U1". If none of the three is
            // usable, the result is "".
            mIInid = firstNonEmpty(mJSONObject.optString("iinid"), mJSONObject.optString("uccid"), mJSONObject.optString("canid"));
        }
        title = getString(R.string.toolBar_title_on_boarding_pan);

        stepBundle.putString("domain_name", domainName);
        stepBundle.putString("result", mJSONObject.toString());
        stepBundle.putString("appid", mJSONObject.optString("appid"));
        stepBundle.putString("iinid", mIInid);
        stepBundle.putString("fromNavigationPoint", fromNavigationPoint);

        // The intent's stepNo is already 0-based, while the JSON's stepNo counts from 1. A JSON
        // stepNo of 3 gives step 2 (nominees). A missing JSON stepNo gives 0 - 1 = -1, which is
        // clamped to 0 below.
        int step = intent.hasExtra("stepNo") ? intent.getIntExtra("stepNo", 0) : mJSONObject.optInt("stepNo") - 1;
        if (step < 0) {
            step = 0;
        }
        stepNo = step;
        currentStep = step;
        // Records the starting step in the session and resets the session's PAN check mode to 0 on
        // every start.
        session.setStepNo(step);
        session.setPanCheckMode(0);
        binding.layoutHeader.ivBackOnBoard.setOnClickListener(new MultiActionClickListener(1, this));
        // A step of 5 or more opens DocSubmitActivity on top, and this activity stays underneath.
        navigateToStep(step, stepBundle);
        String bseId = mJSONObject.optString("bseid");
        // When the JSON carries a usable bseid, the account popup appears over the starting step.
        if (!TextUtils.isEmpty(bseId) && !"null".equalsIgnoreCase(bseId)) {
            showAccountPopup(bseId);
        }
    }

    /**
     * The investor's account, already made on BSE (bseid), waits for the authentication e-mailed to the
     * investor: the popup's Continue asks whether that is done (PopupClickListener), and Yes goes on with
     * the account at the FATCA step (IinSubmitClickListener).
     */
    public void showAccountPopup(String bseId) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView messageView = new TextView(this);
        messageView.setText("Your account (UCC " + bseId + ") is created.");
        content.addView(messageView);
        Button proceed = new Button(this);
        proceed.setText("Continue");
        content.addView(proceed);
        AlertDialog popup = new AlertDialog.Builder(this).setView(content).create();
        // PopupClickListener receives the onboarding JSON, the popup itself and code 2.
        proceed.setOnClickListener(new app.clientsearch.PopupClickListener(this, mJSONObject, popup, 2));
        popup.show();
    }

    /**
     * Skips null, "" and "null" in any letter case, returning the first remaining value, or ""
     * when none is left.
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    /** The bundle handed from step to step (results, ids, domain). */
    public Bundle getBundle() {
        return stepBundle;
    }

    /**
     * Returns the same stepBundle instance, as getStepData does, so anything a caller puts into it
     * changes the shared state.
     */
    public Bundle getArgs() {
        return getBundle();
    }

    public Bundle getStepData() {
        return getBundle();
    }

    /**
     * Opens the step the server says comes next. The documents step and anything past the
     * holders step go to DocSubmitActivity.
     */
    public void navigateToStep(int step, Bundle bundle) {
        // Any step from 5 upward opens documents. A negative step is raised to 0.
        if (step >= 5) {
            openDocuments();
            return;
        }
        showStep(Math.max(step, 0), bundle);
    }

    public void openStep(int step, Bundle bundle) {
        navigateToStep(step, bundle);
    }

    /** Shows the fragment of stepIndex with bundle as its arguments and paints the step indicator. */
    public void showStep(int stepIndex, Bundle bundle) {
        Fragment fragment;
        int titleRes;
        // The default branch covers step 0 and any number not listed, for example 7. It resets
        // stepIndex so that currentStep, the title and the indicator all show the PAN step.
        switch (stepIndex) {
            case 1:
                fragment = new PersonalDetailsFragment();
                titleRes = R.string.toolBar_title_on_boarding_personal;
                break;
            case 2:
                // An account mode of "3" from SessionHelper selects AddNomineeFragment; any other
                // mode uses NomineeFragment.
                fragment = "3".equals(SessionHelper.getAccountMode(session)) ? new AddNomineeFragment() : new NomineeFragment();
                titleRes = R.string.toolBar_title_on_boarding_nominee_details;
                break;
            case 3:
                fragment = new CompanyFragment();
                titleRes = R.string.toolBar_title_on_boarding_bank_details;
                break;
            case 4:
                fragment = new ClientFormFragment();
                titleRes = R.string.toolBar_title_on_boarding_fatca;
                break;
            default:
                stepIndex = 0;
                fragment = new PanKycFragment();
                titleRes = R.string.toolBar_title_on_boarding_pan;
                break;
        }
        this.currentStep = stepIndex;
        // A null bundle means stepBundle itself. A different bundle is merged in, and its keys
        // overwrite existing ones, so later steps keep what it carried.
        Bundle args = bundle != null ? bundle : stepBundle;
        if (args != stepBundle) {
            stepBundle.putAll(args);
        }
        // The fragment gets a copy, so its changes to its arguments do not reach stepBundle.
        fragment.setArguments(new Bundle(stepBundle));
        title = getString(titleRes);
        binding.layoutHeader.tvTitle.setText(titleRes);
        paintSteps(stepIndex);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagged with the step number as text, for example "2" for nominees.
        transaction.replace(R.id.fl_main_container, fragment, String.valueOf(stepIndex));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Allowing state loss lets this run from network callbacks after onSaveInstanceState. The
        // transaction is then dropped if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void paintSteps(int stepIndex) {
        ContentOnboardingSteppersBinding steps = binding.layoutHeader.layoutSteps;
        TextView[] views = {steps.tvStep1, steps.tvStep2, steps.tvStep3, steps.tvStep4, steps.tvStep5};
        int primary = ContextCompat.getColor(this, R.color.colorPrimary);
        int white = ContextCompat.getColor(this, R.color.colorWhite);
        for (int i = 0; i < views.length; i++) {
            // Marks the current step and every step before it. For stepIndex 2, the first three
            // labels get a primary background with white text and the last two a white background
            // with primary text.
            boolean done = i <= stepIndex;
            views[i].setBackgroundTintList(ColorStateList.valueOf(done ? primary : white));
            views[i].setBackgroundColor(done ? primary : white);
            views[i].setTextColor(done ? white : primary);
        }
    }

    /** Goes back one step; from the first step it leaves onboarding. */
    @Override
    public void onBackPressed() {
        // Back from step k shows step k - 1 with the shared bundle, without any network call. Only
        // from step 0 does the activity close.
        if (currentStep > 0) {
            showStep(currentStep - 1, stepBundle);
            return;
        }
        super.onBackPressed();
    }

    /** Opens the documents step with what onboarding has collected. */
    public void openDocuments() {
        Intent intent = new Intent(this, DocSubmitActivity.class);
        intent.putExtra("domain_name", domainName);
        // An appid in the onboarding JSON wins over one in stepBundle. If neither has it, no appid
        // extra is sent.
        if (mJSONObject.has("appid")) {
            intent.putExtra("appid", mJSONObject.optString("appid"));
        } else if (stepBundle.containsKey("appid")) {
            intent.putExtra("appid", String.valueOf(stepBundle.getString("appid")));
        }
        // With no session, the signFile extra is null.
        intent.putExtra("signFile", session != null ? session.getSignFile() : null);
        intent.putExtra("result", mJSONObject.toString());
        // stepNo is always 5 and fromNavigationPoint is always "profile", whatever values this
        // activity received.
        intent.putExtra("stepNo", 5);
        intent.putExtra("fromNavigationPoint", "profile");
        // This activity is not finished, so back from the documents step returns here.
        startActivity(intent);
    }

    /** Records one onboarding API call for the debug screen. */
    public void logOnboardingStep(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    private String url(String path) {
        return "https://" + domainName + session.getBasePath() + path;
    }

    /**
     * Shows the loader and makes the window ignore all touches. The catch blocks and the status
     * response handler in this class undo both.
     */
    private void blockTouches(String message) {
        progressDialog.show(R.drawable.loader, this, message);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Starts video KYC: the server registers the investor with the KYC service and answers with
     * an onboarding id or the KYC link (IinCreateResponseListener). redirectUrl is where the KYC
     * page returns to; resultData travels on to KycActivity.
     */
    public void proceedToVideoKyc(String email, String mobileNo, String appId, String username, String name,
                                  String redirectUrl, String resultData, Bundle bundle) {
        // When re-authentication is needed, the method returns before locking the screen or
        // sending anything.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        if (bundle != null && bundle != stepBundle) {
            stepBundle.putAll(bundle);
        }
        // Any bundle passed in is merged into stepBundle first, so the next step sees it.
        blockTouches("Proceeding to Video KYC...");
        String url = url(ApiUrls.VIDEO_KYC);
        try {
            JSONObject params = new JSONObject();
            params.put("email", email);
            params.put("phone", mobileNo);
            params.put("appid", appId);
            params.put("username", username);
            params.put("name", name);
            params.put("redirectUrl", redirectUrl);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            // A null resultData is passed on as "". The listener also receives the URL, the
            // parameters and the redirect address.
            IinCreateResponseListener listener = new IinCreateResponseListener(this, url, params, redirectUrl,
                    resultData == null ? "" : resultData);
            app.onboarding.OnboardingJsonRequest post = new app.onboarding.OnboardingJsonRequest(url, params, this, listener,
                    new JsonErrorListener(this, 1));
            post.setRetryPolicy(new OnBoardingSessionErrorListener(this));
            AppApplication.requestQueue(this).add(post);
        } catch (Exception e) {
            // A failure while building the request releases the loader and the touch lock; nothing
            // is sent.
            progressDialog.getDialog().dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Asks the server how far the onboarding with this id has got; the reply's listener then
     * continues the flow or opens the KYC link.
     */
    public void requestOnboardingStatus(String onboardingId, String redirectUrl, String kycLink, String resultData) {
        blockTouches("Checking your onboarding status...");
        // The ONBOARDING_DETAILS endpoint text is followed directly by the query, so it must end
        // where a query can begin.
        String url = url(ApiUrls.ONBOARDING_DETAILS) + "onboardingId=" + onboardingId
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // The screen is released before parsing, so a parse failure still leaves it usable.
            progressDialog.getDialog().dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            try {
                JSONObject json = new JSONObject(response);
                saveApiLog(url, "GET API CONTAINS REQUEST IN URL", json.optString("result"),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.ONBOARDING_DETAILS);
                JSONObject result = json.optJSONObject("result");
                // Success requires a status of 0 and a result object. Otherwise the server's
                // message, or "" if there is none, is shown in a retry snackbar.
                if (json.optInt("status") == 0 && result != null) {
                    // Copies only the ids the result carries into both mJSONObject and stepBundle,
                    // then refreshes the bundle's result text.
                    for (String key : new String[] {"appid", "iinid", "uccid", "canid"}) {
                        if (result.has(key)) {
                            mJSONObject.put(key, result.optString(key));
                            stepBundle.putString(key, result.optString(key));
                        }
                    }
                    stepBundle.putString("result", mJSONObject.toString());
                    // A usable KYC link opens KycActivity and the step does not change. Without
                    // one, the flow continues at the server's step.
                    if (!TextUtils.isEmpty(kycLink) && !"null".equalsIgnoreCase(kycLink)) {
                        Intent intent = new Intent(this, KycActivity.class);
                        intent.putExtra("result", resultData);
                        intent.putExtra("domain_name", domainName);
                        intent.putExtra("kyc_url", kycLink);
                        intent.putExtra("redirect_url", redirectUrl);
                        startActivity(intent);
                    } else {
                        // The server's stepNo counts from 1. If it is missing, stepNo + 2 - 1
                        // moves one step forward. For example, with stepNo 1, a server stepNo of 4
                        // gives step 3 (bank), and a missing one gives step 2.
                        stepNo = result.optInt("stepNo", stepNo + 2) - 1;
                        session.setStepNo(stepNo);
                        navigateToStep(stepNo, stepBundle);
                    }
                } else {
                    AppUtils.showRetrySnackbar(binding.appbar, json.optString("message"), this);
                }
            } catch (Exception e) {
                AppUtils.showRetrySnackbar(binding.appbar, "Something went wrong", this);
            }
        }, new JsonErrorListener(this, 3)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Auth cookies are processed from the raw response before the standard string
                // parsing.
                AppUtils.processAuthCookies(session, response, getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new OnBoardingSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * Saves the holder details of the holders step (first and second holder, holding, source of
     * wealth, address); JointHolderSaveListener copies them into the onboarding JSON.
     */
    public void savePersonalDetails(String uccId, String firstPan, String firstMobile, String maritalStatus,
                                    String firstEmail, String applicant, String holding, String sourceCode,
                                    String dob, String secondName, String nominee, String address,
                                    String firstName, String secondPan, String secondMobile, String folioNo,
                                    String secondEmail, String relationship, String secondDob) {
        // When AppUtils says to skip, the method returns before locking the screen.
        if (AppUtils.shouldSkipRequest(this, session)) {
            return;
        }
        blockTouches("Saving your details...");
        String url = url(ApiUrls.ONBOARDING_STEP);
        try {
            JSONObject params = new JSONObject();
            params.put("stepNo", 2);
            // Holder details go to the server as step 2. An empty uccId falls back to mIInid as
            // the canid.
            params.put("canid", TextUtils.isEmpty(uccId) ? mIInid : uccId);
            params.put("holdingCode", holding);
            params.put("maritalStatus", maritalStatus);
            params.put("applicant", applicant);
            params.put("sourceOfWealth", sourceCode);
            params.put("address", address);
            params.put("nominee", nominee);
            params.put("folioNo", folioNo);
            params.put("relationship", relationship);
            params.put("JH1Name", firstName);
            params.put("JH1PANNo", firstPan);
            params.put("JH1MobileNo", firstMobile);
            params.put("JH1Email", firstEmail);
            params.put("JH1Dob", dob);
            params.put("JH2Name", secondName);
            params.put("JH2PANNo", secondPan);
            params.put("JH2MobileNo", secondMobile);
            params.put("JH2Email", secondEmail);
            params.put("JH2Dob", secondDob);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            // The listener receives the holder values so it can copy them on success;
            // StateSpinnerListener with code 0 handles errors.
            JointHolderSaveListener listener = new JointHolderSaveListener(this, firstName, firstEmail, firstMobile,
                    firstPan, dob, secondName, secondEmail, secondMobile, secondPan, secondDob);
            OnBoardingPostRequest request = new OnBoardingPostRequest(url, params, this, listener, new StateSpinnerListener(this, 0));
            request.setRetryPolicy(new OnBoardingSessionErrorListener(this));
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            progressDialog.getDialog().dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** Saves the bank step for an NSE account (by IIN); the answer goes to OnboardingResponseHandler 2. */
    public void saveBankDetailsByIin(String iinId, JSONObject bankJson) {
        saveBank(iinId, bankJson, "iinid", ApiUrls.NSE_ADD_BANK, 2);
    }

    /** Saves the bank step for a BSE account (by UCC); the answer goes to OnboardingResponseHandler's UCC branch. */
    public void saveBankDetailsByUcc(String uccId, JSONObject bankJson) {
        saveBank(uccId, bankJson, "uccid", ApiUrls.BANK_DETAILS_PATH, 3);
    }

    private void saveBank(String id, JSONObject bankJson, String idKey, String path, int kind) {
        if (AppUtils.shouldSkipRequest(this, session)) {
            return;
        }
        blockTouches("Saving your Bank details...");
        // An empty id falls back to mIInid. Both exchanges save as server step 4 under their own
        // id key and endpoint.
        String accountId = TextUtils.isEmpty(id) ? mIInid : id;
        String url = url(path);
        try {
            JSONObject params = new JSONObject();
            params.put("stepNo", 4);
            params.put(idKey, accountId);
            params.put("banks", bankJson);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            OnboardingResponseHandler listener = new OnboardingResponseHandler(this, url, params,
                    kind == 2 ? (Object) bankJson : (Object) accountId, kind);
            OnBoardingJsonRequestA request = new OnBoardingJsonRequestA(url, params, this, listener, new OnBoardingErrorListener(this, 1));
            request.setRetryPolicy(new OnBoardingSessionErrorListener(this));
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            progressDialog.getDialog().dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** The account exists (NSE): keeps its id and goes on to the documents step. */
    public void fetchStepData(String nseId, String message) {
        try {
            mJSONObject.put("nseid", nseId);
        } catch (Exception e) {
            // keeps the earlier value
        }
        // The bundle's result is refreshed so later fragments see the stored nseid. openDocuments
        // reads mJSONObject directly.
        stepBundle.putString("result", mJSONObject.toString());
        // Releases the loader and the touch lock before the snackbar and the documents step.
        progressDialog.getDialog().dismiss();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (!TextUtils.isEmpty(message)) {
            AppUtils.showSuccessSnackbar(binding.appbar, message, this);
        }
        openDocuments();
    }

    /** Nominees handed over by a nominee step fragment: saved as step 3. */
    @Override
    public void onFragmentChange(int stepIndex, JSONArray nominees, int count) {
        if (AppUtils.shouldSkipRequest(this, session)) {
            return;
        }
        blockTouches("Saving your nominee details...");
        String url = url(ApiUrls.ONBOARDING_STEP);
        try {
            JSONObject params = new JSONObject();
            params.put("stepNo", 3);
            // Unlike the other saves, canid here is always mIInid.
            params.put("canid", mIInid);
            // "Y" when count is above 0, otherwise "N". Nominees are saved as server step 3.
            params.put("nomOptFlag", count > 0 ? "Y" : "N");
            params.put("nominees", nominees);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            OnBoardingPostRequest2 request = new OnBoardingPostRequest2(url, params, this,
                    new OnBoardingResponseListener(this, url, params), new OnBoardingDismissErrorListener(this, 0));
            request.setRetryPolicy(new OnBoardingSessionErrorListener(this));
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            progressDialog.getDialog().dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** FATCA saved: the onboarding JSON is handed to the next step. */
    public void onFatcaSaved() {
        stepBundle.putString("result", mJSONObject.toString());
    }

    /**
     * A result that is not JSON is skipped, and documents open in either case. openDocuments
     * prefers an appid in mJSONObject, so the bundle's appid is used only when the JSON has none.
     */
    public void handleFatcaResult(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            if (resultJson.has("appid")) {
                stepBundle.putString("appid", resultJson.optString("appid"));
            }
        } catch (Exception e) {
            // a plain-text result carries nothing to keep
        }
        openDocuments();
    }

    /** A click on the profile-created dialog: the button stays pressed-out while the screen changes. */
    public void handleClick(View view) {
        // Disables the clicked view to block repeat taps; nothing in this class enables it again.
        view.setEnabled(false);
    }

    /** Opens a shown dialog's view with a circular reveal from its centre. */
    public void revealDialog(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // Returns without animating until the view is laid out and attached to a window, since a
        // circular reveal needs an attached view.
        if (w == 0 || h == 0 || !view.isAttachedToWindow()) {
            return;
        }
        // The end radius is the full diagonal, for example 500 for a 300 by 400 view. That is
        // twice the distance from the centre to a corner, so the view is fully uncovered before
        // the animation ends.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, w / 2, h / 2, 0f, (float) Math.hypot(w, h));
        animator.setDuration(300);
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    public void showErrorDialog(String message) {
        // With a null listener, Ok just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * The investment account exists (the server no longer treats the investor as a lead): the
     * notice can only be closed by proceeding to the step the session holds.
     */
    public void showAccountConfirmDialog(String message) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView messageView = new TextView(this);
        messageView.setText(message);
        content.addView(messageView);
        Button proceed = new Button(this);
        proceed.setText("Proceed");
        content.addView(proceed);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        // Not cancelable; back key events go to BackKeyListener with the message view.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogShowListener(this, content, dialog));
        dialog.setOnKeyListener(new BackKeyListener(this, messageView));
        proceed.setOnClickListener(v -> {
            dialog.dismiss();
            // The session's step wins; with no session, the field stepNo is used.
            navigateToStep(session != null ? session.getStepNo() : stepNo, stepBundle);
        });
        dialog.show();
    }

    /**
     * Offers video KYC: the investor can proceed now (the KYC request is sent) or, for a broker,
     * later. The dialog shows the firm's contact details.
     */
    public void showVideoKycDialog(String email, String mobileNo, String appId, String investorName,
                                   String videoKycUrl, String resultData, Bundle bundle) {
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Light);
        dialog.setContentView(R.layout.dialog_video_kyc);
        TextView emailView = dialog.findViewById(R.id.TvEmail);
        TextView mobileView = dialog.findViewById(R.id.TvMobile);
        TextView infoView = dialog.findViewById(R.id.info);
        View later = dialog.findViewById(R.id.later_btn);
        infoView.setText("You can also contact " + getString(R.string.app_name) + " for KYC at:");
        emailView.setText(session != null ? session.getContactEmail() : "");
        mobileView.setText(session != null ? session.getContactMobile() : "");
        // The Later button shows only when the session's user type is "broker". It closes the
        // dialog and finishes the activity.
        boolean broker = session != null && "broker".equals(session.getUserType());
        later.setVisibility(broker ? View.VISIBLE : View.GONE);
        later.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.proceed_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // videoKycUrl is passed as proceedToVideoKyc's redirectUrl, and the username comes
            // from the session ("" when there is none).
            proceedToVideoKyc(email, mobileNo, appId, session != null ? session.getUserName() : "", investorName,
                    videoKycUrl, resultData, bundle);
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
