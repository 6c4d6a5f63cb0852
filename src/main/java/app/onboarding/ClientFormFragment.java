/*
 * Collects FATCA answers holder by holder and keeps its state in public fields, which dispatchers
 * outside the class fill and read by code number. onViewCreated wires the watchers and buttons,
 * then starts two GETs: the account's holders and the country list. Their replies call back into
 * the bind and setFormMode methods and the name and PAN fields. Each submit files the current
 * holder's answers in fatcaHolders, replacing an earlier entry with the same PAN. A joint holder's
 * submit clears the form and moves on; the first holder's submit posts every entry collected as
 * onboarding step 5.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.FormBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;
import lorvabex.activity.AppApplication;

/**
 * Last step of self-onboarding with holders (MFU): the holders summary and, holder by holder,
 * the FATCA details (tax residency, country of birth, nationality, tax id). Each holder's
 * details are added to the onboarding JSON; after the last holder the whole step is submitted
 * and the answer (CallbackDispatcher 19) leads to the documents step.
 */
public class ClientFormFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;

    public FormBinding binding;
    public OnBoardingActivity onBoardingActivity;
    public Context mContext;
    public UserSession session;
    /**
     * The same UserSession instance as session, set together in onAttach.
     */
    public UserSession userSession;
    public JSONObject mResult;
    public String firstHolderPan = "";
    public String jointHolder1Pan = "";
    public String jointHolder2Pan = "";
    public String investorName = "";
    public String jointHolder1Name = "";
    public String jointHolder2Name = "";
    /** Joint holder 1 and 2 (their PAN): which holders still have FATCA details to give. */
    public String firstValue = "";
    public String secondValue = "";
    public String fieldOne = "";
    public String fieldTwo = "";
    /** "Y" when the investor asked for a mandate with the account. */
    public String flagValue = "N";
    /**
     * Mirrors flagValue; the mandate checkbox sets both together.
     */
    public String mandateFlag = "N";
    public String firstInput = "";
    public String secondInput = "";
    /**
     * The label's base text; setFormModeDefault appends the current holder's name in parentheses.
     */
    public String defaultLabel = "Tax identification number";
    public String declarationType = "N";
    public int selectedPosition;
    public boolean isReset;
    /**
     * Both arrays start empty, so bindAddressCountry run before the country reply yields only
     * indiaCountryCode.
     */
    public String[] countryCodes = new String[0];
    public String[] countryNames = new String[0];
    public String indiaCountryCode = "IN";
    public String indiaCode = "IN";
    public ArrayList<String> mCountryCode = new ArrayList<>();
    public String selectedCountry = "";
    public String selectedCountryCode = "";
    /** FATCA details of the holders given so far (first holder, joint holder 1, joint holder 2). */
    private final JSONArray fatcaHolders = new JSONArray();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof OnBoardingActivity) {
            // When hosted elsewhere this stays null: url() then takes the domain from the session,
            // and submit does nothing.
            onBoardingActivity = (OnBoardingActivity) context;
        }
        session = UserSession.getInstance(context);
        userSession = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fatca, container, false);
        return binding.getRoot();
    }

    public Context getAppContext() {
        return mContext != null ? mContext.getApplicationContext() : requireContext().getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three watchers run on every change of the same field, in the order added.
        binding.inputField.addTextChangedListener(new ErrorHideTextWatcher(this));
        binding.inputField.addTextChangedListener(new FirstFieldErrorWatcher(this));
        binding.inputField.addTextChangedListener(new SecondFieldErrorWatcher(this));
        binding.cbMandate.setOnCheckedChangeListener((button, checked) -> {
            flagValue = checked ? "Y" : "N";
            mandateFlag = flagValue;
        });
        // The ClickDispatcher from app.peltaren (code 13) drives Submit. Reset uses the
        // ClickDispatcher of this package (code 3), a separate class with the same simple name.
        binding.btnSubmit.setOnClickListener(new app.peltaren.ClickDispatcher(13, this));
        binding.btnReset.setOnClickListener(new ClickDispatcher(3, this));
        binding.btnBack.setOnClickListener(v -> {
            if (onBoardingActivity != null) {
                onBoardingActivity.onBackPressed();
            }
        });
        // Shows the bare label until a holder's form sets its name.
        binding.tvLabel.setText(defaultLabel);
        // Both requests go out at once; their replies can arrive in either order.
        loadHolders();
        loadCountries();
    }

    private String url(String path) {
        String domain = onBoardingActivity != null ? onBoardingActivity.domainName : session.getDomainName();
        return "https://" + domain + session.getBasePath() + path;
    }

    private StringRequest get(String url, Response.Listener<String> listener) {
        // A failed GET hides the progress layout and hands the error to AppUtils.handleVolleyError
        // with an empty tag.
        return new StringRequest(Request.Method.GET, url, listener, error -> {
            binding.progressLayout.setVisibility(View.GONE);
            AppUtils.handleVolleyError(error, session, getAppContext(), "");
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getAppContext(), session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The session is updated from the reply's cookies before the body is parsed and
                // handed to the listener.
                AppUtils.processAuthCookies(session, response, getAppContext());
                return super.parseNetworkResponse(response);
            }
        };
    }

    /** The holders of the account; lorvabex.ui.callbacks.CallbackDispatcher 22 fills the summary. */
    private void loadHolders() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        String canId = onBoardingActivity != null ? onBoardingActivity.mIInid : "";
        Bundle args = getArguments();
        // A non-empty iinid argument wins over the activity's account id; with neither, canid goes
        // out empty.
        if (args != null && !TextUtils.isEmpty(args.getString("iinid"))) {
            canId = args.getString("iinid");
        }
        kotlin.jvm.internal.Ref.ObjectRef<String> url = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // canid and selectedUser are appended straight after CAN_DETAILS_PATH; no "?" is added
        // here.
        url.element = url(ApiUrls.CAN_DETAILS_PATH) + "canid=" + canId + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        AppApplication.requestQueue(getAppContext()).add(new FragmentStringRequestB(url, this,
                new lorvabex.ui.callbacks.CallbackDispatcher(22, this), new animation.AnimationCallback(22, this)));
    }

    /** The country list; lorvabex.client.home.CallbackDispatcher 15 fills the country spinners. */
    private void loadCountries() {
        // The three country spinners are disabled before the request, so none can be picked while
        // still empty.
        binding.countrySpinner.setEnabled(false);
        binding.nationalitySpinner.setEnabled(false);
        binding.birthCountrySpinner.setEnabled(false);
        lorvabex.client.home.CallbackDispatcher countries = new lorvabex.client.home.CallbackDispatcher(15, this);
        // Only the country reply uses get(); its error path hides the progress layout that
        // loadHolders showed.
        AppApplication.requestQueue(getAppContext()).add(get(url(ApiUrls.COUNTRY_LIST), countries::onResponse));
    }

    private void bind(Spinner spinner, List<String> list) {
        // An adapter over the app context with the platform's simple spinner layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getAppContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void bindCountryOfBirth(List<String> list) {
        bind(binding.birthCountrySpinner, list);
    }

    public void bindNationality(List<String> list) {
        bind(binding.nationalitySpinner, list);
    }

    public void bindTaxResidency(List<String> list) {
        bind(binding.countrySpinner, list);
    }

    /** The address country follows the tax residency list on this form. */
    public void bindAddressCountry(List<String> list) {
        // Built from countryCodes, not from list, with indiaCountryCode first: countryCodes {"US",
        // "GB"} gives [IN, US, GB].
        mCountryCode = new ArrayList<>();
        mCountryCode.add(indiaCountryCode);
        for (String code : countryCodes) {
            mCountryCode.add(code);
        }
        indiaCode = indiaCountryCode;
    }

    /** Which holder the form is for: the first holder, joint holder 1 or joint holder 2. */
    public void setFormMode(boolean first, boolean second, boolean third) {
        setFormModeDefault(first, second, third);
        // Only setFormMode shows the mandate checkbox; setFormModeDefault leaves its visibility as
        // it was.
        binding.cbMandate.setVisibility(View.VISIBLE);
    }

    /** As setFormMode, for an account without a mandate. */
    public void setFormModeDefault(boolean first, boolean second, boolean third) {
        // third is not read: any call without first or second picks joint holder 2.
        String name = first ? investorName : second ? jointHolder1Name : jointHolder2Name;
        // Holder name N gives "Tax identification number (N)". An empty name, or "null", leaves
        // the bare label.
        binding.tvLabel.setText(defaultLabel + (TextUtils.isEmpty(name) || "null".equals(name) ? "" : " (" + name + ")"));
        // The secondary section shows only on a joint holder's form.
        binding.layoutSecondary.setVisibility(first ? View.GONE : View.VISIBLE);
        binding.layoutPrimary.setVisibility(View.VISIBLE);
    }

    /** Empties the FATCA form for the next holder. */
    public void clearFields() {
        binding.inputField.setText("");
        binding.countrySpinner.setSelection(0);
        binding.nationalitySpinner.setSelection(0);
        binding.birthCountrySpinner.setSelection(0);
        binding.optionGroup.clearCheck();
        binding.firstFieldError.setVisibility(View.GONE);
        binding.secondFieldError.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        // isReset records that the form was emptied on purpose; each spinner goes back to its
        // first entry.
        isReset = true;
    }

    private JSONObject holderFatca(String pan) throws Exception {
        JSONObject holder = new JSONObject();
        holder.put("pan", pan);
        // String.valueOf turns an empty spinner's null selection into the text "null". A
        // JSONException from put reaches submit's catch.
        holder.put("taxResidency", String.valueOf(binding.countrySpinner.getSelectedItem()));
        holder.put("countryOfBirth", String.valueOf(binding.birthCountrySpinner.getSelectedItem()));
        holder.put("nationality", String.valueOf(binding.nationalitySpinner.getSelectedItem()));
        holder.put("taxId", String.valueOf(binding.inputField.getText()));
        holder.put("declaration", declarationType);
        return holder;
    }

    /** Submits the FATCA details of the chosen holder, with the mandate request. */
    public void submitWithMandate(boolean first, boolean second, boolean third) {
        submit(first, second, third, "Y");
    }

    /** Submits the FATCA details of the chosen holder, without a mandate. */
    public void submitNoMandate(boolean first, boolean second, boolean third) {
        submit(first, second, third, "N");
    }

    private void submit(boolean first, boolean second, boolean third, String mandate) {
        OnBoardingActivity activity = onBoardingActivity;
        if (activity == null) {
            return;
        }
        try {
            // The PAN comes from the holder the flags choose, in the same order as
            // setFormModeDefault.
            String pan = first ? firstHolderPan : second ? jointHolder1Pan : jointHolder2Pan;
            int index = fatcaHolders.length();
            for (int i = 0; i < fatcaHolders.length(); i++) {
                JSONObject given = fatcaHolders.optJSONObject(i);
                if (given != null && TextUtils.equals(pan, given.optString("pan"))) {
                    index = i;
                }
            }
            // index defaults to the array's length, so a new PAN is appended and a repeated one is
            // overwritten. With [P, J1] stored, submitting J1 again writes slot 1, and J2 goes to
            // slot 2.
            fatcaHolders.put(index, holderFatca(pan));
            // Submit (ClickDispatcher 13) takes the second joint holder, then the first, then the investor, whose
            // form sends them all: a joint holder's field is cleared once done and the next holder's form follows
            if (!first) {
                fieldTwo = third ? "" : fieldTwo;
                fieldOne = second ? "" : fieldOne;
                clearFields();
                // With fieldOne still set, joint holder 1's form comes next, otherwise the first
                // holder's. After joint holder 2 with fieldOne "X", the call is (false, true,
                // false).
                setFormModeDefault(!hasValue(fieldOne), hasValue(fieldOne), false);
                return;
            }
            // When the request is skipped, the answers already filed stay in fatcaHolders, so a
            // later submit sends them again.
            if (AppUtils.shouldSkipRequest(activity, session)) {
                return;
            }
            activity.progressDialog.show(R.drawable.loader, activity, "Saving your details...");
            // The window ignores touches while the save is in flight.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            String url = url(ApiUrls.ONBOARDING_STEP);
            JSONObject params = new JSONObject();
            // The body holds every holder filed so far, not only the first holder.
            params.put("stepNo", 5);
            params.put("canid", activity.mIInid);
            params.put("createMandate", mandate);
            params.put("fatca", fatcaHolders);
            params.put("selectedUser", SessionHelper.getSelectedUser(session));
            // The same array goes into the activity's onboarding JSON, so later steps can read the
            // FATCA answers.
            activity.mJSONObject.put("fatca", fatcaHolders);
            OnBoardingRequest request = new OnBoardingRequest(url, params, activity,
                    new lorvabex.ui.callbacks.CallbackDispatcher(19, activity), new OnBoardingErrorListener(activity, 2));
            // Timeouts and HTTP 401 handling come from OnBoardingSessionErrorListener acting as
            // the retry policy.
            request.setRetryPolicy(new OnBoardingSessionErrorListener(activity));
            AppApplication.requestQueue(activity).add(request);
        } catch (Exception e) {
            // a value that does not go into JSON leaves the form as it is
        }
    }

    private static boolean hasValue(String value) {
        // Treats null, empty and the literal text "null" alike as no value.
        return value != null && value.length() > 0 && !"null".equals(value);
    }
}
