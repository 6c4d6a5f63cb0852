/*
 * Drives the personal-details step of onboarding. When the view is created, it reads a JSON
 * result, a domain and an id from the arguments; if the domain is missing it uses the session's
 * domain. It then prefills the form and asks the server for the saved details by appid, and that
 * reply prefills the form again through setPersonalDetails. The session's onboarding step decides
 * which of the two panels shows, and only the address panel loads the state list, whose names
 * reach showStates. The holder type, occupation and PAN-verify handlers keep their results in
 * public fields shared with the listeners that this fragment hands itself to.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callbacks.MultiCallback;
import app.databinding.PersonalDetailsBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import lorvabex.activity.AppApplication;

/**
 * Step 2 of self-onboarding. For an NSE or BSE account (account mode "1" or "2") it asks
 * for the address and occupation (llStep2, saved as step 2); for an account opened with holders
 * (MFU) it asks for the first and, unless the holding is single, the second holder's details,
 * saved through OnBoardingActivity.savePersonalDetails. Next is handled by
 * PersonalDetailsClickListener.
 */
public class PersonalDetailsFragment extends OnBoardingStepFragment {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;

    public PersonalDetailsBinding binding;
    public JSONObject mJsonObject = new JSONObject();
    public Bundle bundle;
    public Bundle mBundle;
    /**
     * Both date-of-birth pickers write into this one shared calendar; only its day, month and year
     * are set, and those are the only parts formatted.
     */
    public final Calendar calendar = Calendar.getInstance();
    public String domain = "";
    public String domainName = "";
    public String mUccId = "";
    /**
     * Starts as "SI", the code at position 0 of the holder spinner, so the holding counts as
     * single until the user picks another entry.
     */
    public String mHoldingCode = "SI";
    public String mMaritalStatus = "";
    public String mApplicant = "";
    public String mSourceCode = "";
    public String mSingleSourceCode = "";
    public String mSingleAddress = "";
    public String mNominee = "";
    public String mFolioNo = "";
    public String mRelationship = "";
    public String mState = "";
    public String mStateCode = "";
    public String mOccupationCode = "";
    public String selectedOccupationCode = "";
    /**
     * Nine codes against ten names: the first name is a prompt rather than an occupation.
     */
    public String[] occupationCode = {"01", "02", "03", "04", "05", "06", "07", "08", "99"};
    private static final String[] OCCUPATION_NAMES = {"Select Occupation", "Business", "Service", "Professional",
            "Agriculturist", "Retired", "Housewife", "Student", "Public Sector", "Others"};
    /**
     * This array and HOLDING_NAMES are read by the same spinner position, so they must keep the
     * same length and order.
     */
    private static final String[] HOLDING_CODES = {"SI", "JO", "AS"};
    private static final String[] HOLDING_NAMES = {"Single", "Joint", "Anyone or Survivor"};
    public ArrayList<String> stateNames = new ArrayList<>();
    public ArrayList<String> stateCodes = new ArrayList<>();

    /** The date picked for the first holder's date of birth goes into etDob as dd-MM-yyyy. */
    public final DatePickerDialog.OnDateSetListener dateListener = (view, year, month, day) -> setDate(binding.etDob, year, month, day);
    /** The date picked for the second holder's date of birth goes into etDob2 as dd-MM-yyyy. */
    public final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> setDate(binding.etDob2, year, month, day);

    private void setDate(android.widget.TextView field, int year, int month, int day) {
        // The month arrives zero-based from DatePickerDialog, which is what Calendar expects. For
        // example, year 1990, month 0 and day 5 print as "05-01-1990".
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // The Indian English locale keeps the digits Latin, so the text matches the dd-MM-yyyy
        // format that prefill also produces.
        field.setText(new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in")).format(calendar.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment hands back the root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        mBundle = bundle;
        if (bundle != null) {
            String result = bundle.getString("result");
            try {
                // An empty string, the literal "null", or JSON that cannot be parsed all leave an
                // empty object, so every optString in prefill returns "" and no field is set.
                mJsonObject = !TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result) ? new JSONObject(result) : new JSONObject();
            } catch (Exception e) {
                mJsonObject = new JSONObject();
            }
            // String.valueOf turns a missing domain_name into the text "null", and the check below
            // catches that text.
            domainName = String.valueOf(bundle.getString("domain_name"));
            domain = domainName;
            mUccId = bundle.getString("iinid", "");
        }
        // This also covers the case with no arguments at all, where domain is still "".
        if (TextUtils.isEmpty(domain) || "null".equals(domain)) {
            domain = session.getDomainName();
            domainName = domain;
        }
        // The form is filled from the arguments at once. loadDetails may later replace mJsonObject
        // and fill it again, and because setIfPresent never clears a field, the later pass only
        // overwrites fields that it has a value for.
        prefill();
        loadDetails();

        String step = SessionHelper.getOnboardingStep(session);
        // A step of "1" or "2" shows the address panel (llStep2); any other value, including null,
        // shows the holder panel (llStep1).
        boolean addressStep = "1".equals(step) || "2".equals(step);
        binding.llStep1.setVisibility(addressStep ? View.GONE : View.VISIBLE);
        binding.llStep2.setVisibility(addressStep ? View.VISIBLE : View.GONE);

        binding.spinnerHolderType.setAdapter(spinnerAdapter(HOLDING_NAMES));
        binding.spinnerHolderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The spinner position indexes HOLDING_CODES directly, and the joint-holder layout
                // is hidden only for the single holding "SI".
                mHoldingCode = HOLDING_CODES[position];
                binding.jointHolderLayout.setVisibility("SI".equals(mHoldingCode) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.occupationSpinner.setAdapter(spinnerAdapter(OCCUPATION_NAMES));
        OccupationSpinnerListener occupationListener = new OccupationSpinnerListener(this);
        binding.occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // When the view is null the delegate is skipped, yet mOccupationCode is still
                // copied from selectedOccupationCode, which keeps its previous value.
                if (v != null) {
                    occupationListener.onItemSelected(parent, v, position, id);
                }
                // Copied after the delegate runs, so mOccupationCode takes whatever the delegate
                // stored in selectedOccupationCode.
                mOccupationCode = selectedOccupationCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                occupationListener.onNothingSelected(parent);
            }
        });

        // Each holder uses the same verify routine, which only reads and changes the PAN, Verify
        // and error views it is given.
        binding.tvVerifyPan.setOnClickListener(v -> verifyPan(binding.etPan, binding.tvVerifyPan, binding.tvErrorPan));
        binding.tvVerifyPan2.setOnClickListener(v -> verifyPan(binding.etPan2, binding.tvVerifyPan2, binding.tvErrorPan2));
        binding.etDob.setOnClickListener(new MultiActionClickListener(2, this));
        binding.etDob2.setOnClickListener(new OnBoardingClickListener(2, this));
        binding.nextButton.setOnClickListener(new PersonalDetailsClickListener(this, 0));
        binding.btnBack.setOnClickListener(v -> {
            if (onBoardingActivity != null) {
                onBoardingActivity.onBackPressed();
            }
        });
        // The state list is requested only when the address panel is showing, because the state
        // spinner is only needed there.
        if (addressStep) {
            loadStates();
        }
    }

    /** The personal details reply arrived (app.callbacks2.RequestCallback 4): its progress goes. */
    public void onPersonalDetailsLoaded() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** The personal details reply's result fills the form (app.callbacks2.RequestCallback 4). */
    public void setPersonalDetails(JSONObject result) {
        // The whole object is replaced. Keys missing from the reply leave the form's current text
        // in place, because prefill only writes values that are present.
        mJsonObject = result;
        prefill();
    }

    private void prefill() {
        setIfPresent(binding.etName, mJsonObject.optString("investorName"));
        setIfPresent(binding.etPan, mJsonObject.optString("firstHolderPAN"));
        setIfPresent(binding.etEmail, mJsonObject.optString("email"));
        // Every "+91" in the number is removed, not only a leading one.
        setIfPresent(binding.etMobile, mJsonObject.optString("mobileNo").replace("+91", ""));
        String dob = mJsonObject.optString("dob");
        // A year-first date such as "1990-01-05T00:00" becomes "05-01-1990", the same format the
        // date picker writes. Any other format is shown unchanged.
        if (dob.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            dob = dob.substring(8, 10) + "-" + dob.substring(5, 7) + "-" + dob.substring(0, 4);
        }
        setIfPresent(binding.etDob, dob);
        setIfPresent(binding.etAddress1, mJsonObject.optString("address1"));
        setIfPresent(binding.etAddress2, mJsonObject.optString("address2"));
        setIfPresent(binding.etPincode, mJsonObject.optString("pincode"));
        setIfPresent(binding.etCity, mJsonObject.optString("city"));
        // The state is taken from the details only when a stateCode is present.
        if (!valueOrEmpty(mJsonObject.optString("stateCode")).isEmpty()) { // a state picked on the form stays until one is saved
            mState = valueOrEmpty(mJsonObject.optString("state"));
            mStateCode = valueOrEmpty(mJsonObject.optString("stateCode"));
        }
    }

    private static String valueOrEmpty(String value) {
        // Null, an empty string and "null" in any letter case all become "".
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    private static void setIfPresent(android.widget.TextView view, String value) {
        if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
            view.setText(value);
        }
    }

    /**
     * A holder's Verify: the PAN is checked with the KYC registry (VERIFY_PAN); with KYC done its Verify goes
     * (Next then takes the holder), else the error tells why.
     */
    private void verifyPan(android.widget.TextView pan, View verify, android.widget.TextView error) {
        JSONObject body = new JSONObject();
        try {
            // The PAN is trimmed and upper-cased with the root locale, then sent as a one-element
            // array.
            body.put("panNo", new org.json.JSONArray().put(pan.getText().toString().trim().toUpperCase(Locale.ROOT)));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
        } catch (org.json.JSONException e) {
            // If the body cannot be built, no request is sent and no message is shown.
            return;
        }
        String url = "https://" + domain + session.getBasePath() + ApiUrls.VERIFY_PAN;
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(Request.Method.POST, url, body, response -> {
            org.json.JSONArray result = response.optJSONArray("result");
            // The PAN counts as verified only when the first result element has kycStatus "0". A
            // missing array or element counts as not verified.
            boolean verified = result != null && result.optJSONObject(0) != null
                    && "0".equals(result.optJSONObject(0).optString("kycStatus"));
            verify.setVisibility(verified ? View.GONE : View.VISIBLE);
            // When the reply's status is 0, a fixed KYC message is shown; otherwise the server's
            // own message is shown.
            error.setText(verified ? "" : response.optInt("status") == 0 ? "KYC is not done for this PAN" : response.optString("message"));
            error.setVisibility(verified ? View.GONE : View.VISIBLE);
        }, e -> AppUtils.handleVolleyError(e, session, getHostContext(), "")) {
            @Override
            public Map<String, String> getHeaders() {
                // The headers are built for each request from the host context and the session.
                return AppUtils.getRequestHeaders(getHostContext(), session);
            }
        };
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    /**
     * The onboarding's details as the server holds them (GET ONBOARDING_DETAILS by its appid): app.callbacks2.RequestCallback 4
     * fills the form, app.response.ResponseDispatcher 23 reports a failure.
     */
    private void loadDetails() {
        // The appid is taken from the arguments first and from the JSON second. If both are empty,
        // the method returns before showing the loader or sending anything.
        String appid = valueOrEmpty(mBundle == null ? "" : mBundle.getString("appid", ""));
        appid = appid.isEmpty() ? valueOrEmpty(mJsonObject.optString("appid")) : appid;
        if (appid.isEmpty()) {
            return;
        }
        app.dialog.LoadingDialog loader = new app.dialog.LoadingDialog();
        loader.show(R.drawable.loader, getHostContext(), "Loading your details...");
        // The URL is passed in a Ref.ObjectRef holder, because that is what the DocumentRequest
        // constructor takes.
        kotlin.jvm.internal.Ref.ObjectRef<String> url = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // The query parameters are appended straight after ONBOARDING_DETAILS, so that path must
        // already end where a query can begin.
        url.element = "https://" + domain + session.getBasePath() + ApiUrls.ONBOARDING_DETAILS + "onboardingId=" + appid
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        DocumentRequest request = new DocumentRequest(url, this, new app.callbacks2.RequestCallback<>(loader, 4, this),
                new app.response.ResponseDispatcher<>(loader, 23, this));
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    /** Loads the state list; MultiCallback fills stateNames/stateCodes and calls showStates. */
    private void loadStates() {
        // Fresh lists are made before each request, so a second load does not add to the entries
        // from the last one.
        stateNames = new ArrayList<>();
        stateCodes = new ArrayList<>();
        kotlin.jvm.internal.Ref.ObjectRef<String> url = new kotlin.jvm.internal.Ref.ObjectRef<>();
        url.element = "https://" + domain + session.getBasePath() + ApiUrls.STATE_LIST;
        SchemeStringRequest request = new SchemeStringRequest(url, this, new MultiCallback(-1, this),
                new lorvabex.client.home.CallbackDispatcher(14, this));
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    /** Fills the state spinner; the stored state (if any) is selected again. */
    public void showStates(List<String> names) {
        // Returns without touching any views once the fragment is no longer added, since the reply
        // can arrive late.
        if (!isAdded()) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getHostContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.stateSpinner.setAdapter(adapter);
        // indexOf gives -1 when mState is not in the list. Index 0 is also skipped, because the
        // listener below treats position 0 as no state.
        int selected = names.indexOf(mState);
        if (selected > 0) {
            binding.stateSpinner.setSelection(selected);
        }
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The listener reads the stateNames and stateCodes fields, not the names argument,
                // so spinner positions must line up with them. For example, position 3 with five
                // codes takes stateNames[3] and stateCodes[3], while position 0 or any position
                // past the codes clears both fields.
                if (position > 0 && position < stateCodes.size()) {
                    mState = stateNames.get(position);
                    mStateCode = stateCodes.get(position);
                } else {
                    mState = "";
                    mStateCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
