/*
 * Reads the step's arguments, works out the IIN id, wires the pickers and radio groups, and then
 * starts two requests at once: one for the holders and one for the country list. The selection
 * fields (tax statuses, residence, codes, country arrays) are only initialised in this class, so
 * their values come from the listeners and callbacks that are given this fragment. submit reads
 * those shared fields, checks the required ones, and posts one JSON body. binding must be inflated
 * in onCreateView before onViewCreated or any other method touches it.
 */
package app.broker.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback2.RouterListener;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackRouter;
import app.click.ViewClickDispatcher;
import app.broker.ui.RadioCheckListener2;
import app.databinding.TaxFragmentBinding;
import app.dialog.LoadingDialog;
import app.response.ResponseCallback;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.utils.BaseFragment;

/**
 * The NSE onboarding's tax step (step 4; the host names it TaxOptionFragment). It lists the
 * account's holders (investor, joint holders 1 and 2) with a tax status each, and asks for the
 * residence (resident, NRI, other), the address type, income range, source of income, occupation,
 * place and country of birth, citizenship, nationality and, for an NRI, the country of tax
 * residence and the TIN. Submit sends them as step 5 of the IIN's onboarding; the reply leads to
 * the host's FATCA declaration.
 */
public class FilterFragment extends BaseFragment {
    /** Sources of income and their codes, index for index. */
    public static final String[] INCOME_SOURCES = {"Salary", "Business Income", "Gift", "Ancestral Property",
            "Rental Income", "Prize Money", "Royalty", "Others"};
    /**
     * Paired with OCCUPATION_CODES by index; both arrays have 11 entries, so "Others" at index 10
     * maps to "99".
     */
    public static final String[] OCCUPATIONS = {"Private Sector Service", "Public Sector Service",
            "Government Service", "Business", "Professional", "Agriculturist", "Retired", "Housewife", "Student",
            "Forex Dealer", "Others"};
    public static final String[] OCCUPATION_CODES = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "99"};

    /**
     * Null until onCreateView inflates it; every method below dereferences it without a check.
     */
    public TaxFragmentBinding binding;
    /**
     * Stays null when the host is another activity; getHostContext and the IIN fallback both allow
     * for that.
     */
    public BrokerNseOnBoardingActivity activity;
    public Context context;
    public UserSession userSession;
    /** The same session, under the name the error dispatchers read. */
    public UserSession session;
    /** The loader shown while the holders load. */
    public final LoadingDialog dialogHolder = new LoadingDialog();
    /**
     * Never filled in this class; its size decides whether the second tax status is required, and
     * its entries are sent as "holders".
     */
    public final ArrayList<JSONObject> holders = new ArrayList<>();
    public Bundle args;
    /**
     * Stays an empty object when the "result" argument is missing, the text "null", or bad JSON,
     * so optString("iinid") then gives "".
     */
    public JSONObject stepResult = new JSONObject();
    public String iinId = "";

    public String selectedStatusForFirst = "";
    public String selectedStatusForSecond = "";
    /** Residence: "N" resident, "Y" NRI, "R" other (the residence radio group, in that order). */
    public String selectedOption = "N";
    /**
     * Copied from selectedOption when submit starts; "Y" adds the tax residence and TIN to the
     * body.
     */
    public String nri = "N";
    /** Whether the holders have a tax residence outside India ("Y"/"N"). */
    public String taxOptionValue = "N";
    /**
     * Sent as addressType; "1" is used unless something else changes it.
     */
    public String residenceType = "1";
    public String incomeRangeCode = "";
    public String selectedIncomeSourceCode = "";
    public String selectedOccupationCode = "";
    /**
     * What countryCodeAt returns for position 0 or an out-of-range position; this class never
     * assigns it, so it is "" unless set elsewhere.
     */
    public String countryCodeIndia = "";
    /**
     * Server country codes in spinner order, offset by one for the India entry at position 0; null
     * until the country reply sets it.
     */
    public String[] mCountryCode;
    public String[] mCountryName;
    public String[] occupationNameList;
    public String[] occupationCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BrokerNseOnBoardingActivity) {
            activity = (BrokerNseOnBoardingActivity) context;
        }
        userSession = UserSession.getInstance(context);
        // Both fields point to the same session object.
        session = userSession;
    }

    /** The host activity, or the attached context when there is none. */
    public Context getHostContext() {
        return activity != null ? activity : context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step5_facta_broker_nse, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        // An empty Bundle stands in for missing arguments, so the reads below get null or their
        // defaults and do not throw.
        args = getArguments() != null ? getArguments() : new Bundle();
        String result = args.getString("result");
        // A literal "null" is treated as absent, like an empty string.
        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
            try {
                stepResult = new JSONObject(result);
            } catch (JSONException e) {
                stepResult = new JSONObject();
            }
        }
        // Precedence runs from the "iinid" argument, to stepResult's "iinid", to the host's iinId.
        // For example, with no argument and an empty result, "" triggers the host fallback.
        iinId = args.getString("iinid", stepResult.optString("iinid"));
        if (TextUtils.isEmpty(iinId) && activity != null) {
            iinId = activity.iinId;
        }
        occupationNameList = OCCUPATIONS;
        occupationCode = OCCUPATION_CODES;

        // Both status fields share one adapter; the index 0 or 1 given to each click listener
        // tells them apart. The cast throws ClassCastException unless this instance is a
        // TaxOptionFragment.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_view_dropdown,
                new ArrayList<>(Arrays.asList(AppUtils.identityProofTypes)));
        binding.actvTaxStatusFirst.setAdapter(statusAdapter);
        binding.actvTaxStatusFirst.setOnItemClickListener(new FilterItemClickListener((TaxOptionFragment) this, 0));
        binding.actvTaxStatusSecond.setAdapter(statusAdapter);
        binding.actvTaxStatusSecond.setOnItemClickListener(new FilterItemClickListener((TaxOptionFragment) this, 1));

        fill(binding.addressTypeSpinner, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.address_type))));
        binding.addressTypeSpinner.setOnItemSelectedListener(new AddressTypeSpinnerListener(this));
        fill(binding.incomeRangeSpinner, new ArrayList<>(Arrays.asList(AppUtils.incomeRangeLabels)));
        binding.incomeRangeSpinner.setOnItemSelectedListener(new ArraySpinnerListener(this));
        fill(binding.incomeSourceSpinner, new ArrayList<>(Arrays.asList(INCOME_SOURCES)));
        binding.incomeSourceSpinner.setOnItemSelectedListener(new IncomeSourceSelectListener(this));
        fill(binding.occupationSpinner, new ArrayList<>(Arrays.asList(OCCUPATIONS)));
        binding.occupationSpinner.setOnItemSelectedListener(new OccupationSelectListener(this));

        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckListener2(2, this));
        binding.optionGroup.setOnCheckedChangeListener(new RadioCheckedListener(0, this));
        binding.btnNriDetails.setOnClickListener(new ViewClickDispatcher(11, this));
        binding.etPlaceOfBirth.addTextChangedListener(new InputErrorClearWatcher(this));
        binding.btnSubmit.setOnClickListener(v -> submit());

        // The two requests are independent and may finish in either order.
        loadHolders();
        loadCountries();
    }

    private void fill(Spinner spinner, ArrayList<String> values) {
        // Closed spinners use spinner_item, and their open list uses spinner_view_dropdown.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
        spinner.setAdapter(adapter);
    }

    private boolean isBroker() {
        // Broker mode needs a logged-in "broker" session with an empty client object; anything
        // else takes the client URLs with selectedUser.
        return userSession != null && userSession.isLoggedIn() && "broker".equals(userSession.getUserType())
                && userSession.getClientObject().length() == 0;
    }

    private String base() {
        // Shared prefix of all three requests: the https scheme, then the session's domain, then
        // its base path.
        return "https://" + userSession.getDomainName() + userSession.getBaseUrl();
    }

    /** The IIN's holders (result.holders.{investor, JH1, JH2}); CallbackDispatcher 17 shows them. */
    public void loadHolders() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        // The broker endpoint needs only the IIN id; the client endpoint also names the selected
        // user.
        url.element = isBroker()
                ? base() + ApiUrls.BROKER_IIN_DETAILS + "iinid=" + iinId
                : base() + ApiUrls.IIN_DETAILS + "iinid=" + iinId + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        // Appended after the query is complete, so the refresh key is added to the final URL.
        url.element = AppUtils.appendRefreshKey(userSession, url.element);
        FormStringRequestAlt request = new FormStringRequestAlt(url, this, new CallbackDispatcher(17, this),
                new ErrorCallback(new ResponseCallback<String>(17, this)));
        request.setRetryPolicy(new StepRetryPolicy());
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    /** The country list; CallbackRouter 14 fills the country spinners from it. */
    public void loadCountries() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Kept disabled while the list loads, so no country can be chosen before the codes exist.
        binding.spinnerCountry.setEnabled(false);
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = AppUtils.appendRefreshKey(userSession, base() + ApiUrls.COUNTRY_LIST);
        FormStringRequest request = new FormStringRequest(url, this, new CallbackRouter(14, this),
                new RouterListener<String>(16, this));
        request.setRetryPolicy(new StepRetryPolicy());
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    public void showNriDetails() {
        binding.layoutNriDetails.setVisibility(View.VISIBLE);
        binding.layoutResidentDetails.setVisibility(View.GONE);
    }

    public void showResidentDetails() {
        binding.layoutNriDetails.setVisibility(View.GONE);
        binding.layoutResidentDetails.setVisibility(View.VISIBLE);
    }

    public void fillCountryOfBirth(ArrayList<String> countries) {
        fill(binding.spinnerCountryOfBirth, countries);
    }

    public void fillCitizenship(ArrayList<String> countries) {
        fill(binding.spinnerCitizenship, countries);
    }

    public void fillNationality(ArrayList<String> countries) {
        fill(binding.spinnerNationality, countries);
    }

    public void fillTaxResidence(ArrayList<String> countries) {
        fill(binding.spinnerTaxResidence, countries);
    }

    /** The code of the country at a spinner position (0 is India, then the server's list). */
    private String countryCodeAt(int position) {
        // Position 0, -1 (nothing selected), or a position past the list gives the India code.
        // With 5 codes, position 3 gives mCountryCode[2], and position 6 fails 6 - 1 >= 5, so it
        // also gives the India code.
        if (position <= 0 || mCountryCode == null || position - 1 >= mCountryCode.length) {
            return countryCodeIndia;
        }
        return mCountryCode[position - 1];
    }

    /** Checks the form, then sends it (stepNo 5) to the onboarding save of the broker or the client. */
    public void submit() {
        // Taken from the radio selection at submit time, so the NRI check below matches what is
        // currently checked.
        nri = selectedOption;
        boolean valid = true;
        // All three checks run before the return, so every missing field shows its error at once,
        // not just the first one.
        if (TextUtils.isEmpty(selectedStatusForFirst)) {
            binding.errorFirst.setVisibility(View.VISIBLE);
            valid = false;
        }
        // A second tax status is required only when more than one holder is loaded.
        if (holders.size() > 1 && TextUtils.isEmpty(selectedStatusForSecond)) {
            binding.errorSecond.setVisibility(View.VISIBLE);
            valid = false;
        }
        String placeOfBirth = String.valueOf(binding.etPlaceOfBirth.getText()).trim();
        if (placeOfBirth.isEmpty()) {
            binding.inputLayout.setErrorEnabled(true);
            binding.inputLayout.setError(getString(R.string.error_place_of_birth));
            valid = false;
        }
        if (!valid) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("stepNo", 5);
            body.put("iinid", iinId);
            body.put("taxStatusFirst", selectedStatusForFirst);
            body.put("taxStatusSecond", selectedStatusForSecond);
            body.put("residentStatus", selectedOption);
            body.put("otherCountryTax", taxOptionValue);
            body.put("addressType", residenceType);
            body.put("incomeSlab", incomeRangeCode);
            body.put("wealthSource", selectedIncomeSourceCode);
            body.put("occupationCode", selectedOccupationCode);
            body.put("placeOfBirth", placeOfBirth);
            body.put("countryOfBirth", countryCodeAt(binding.spinnerCountryOfBirth.getSelectedItemPosition()));
            body.put("citizenship", countryCodeAt(binding.spinnerCitizenship.getSelectedItemPosition()));
            body.put("nationality", countryCodeAt(binding.spinnerNationality.getSelectedItemPosition()));
            // The tax residence and TIN are sent only for an NRI ("Y", in any case); other
            // residents omit both keys.
            if ("Y".equalsIgnoreCase(nri)) {
                body.put("taxResidence", countryCodeAt(binding.spinnerTaxResidence.getSelectedItemPosition()));
                body.put("taxPayerIdNo", String.valueOf(binding.etTin.getText()).trim());
            }
            JSONArray holderArray = new JSONArray();
            for (JSONObject holder : holders) {
                holderArray.put(holder);
            }
            body.put("holders", holderArray);
            String url;
            // The client save also marks the body as the profile section and names the selected
            // user; the broker save sends the body as built.
            if (isBroker()) {
                url = base() + ApiUrls.ONBOARDING_SAVE_PATH;
            } else {
                body.put("isManageProfileSection", true);
                body.put("selectedUser", SessionHelper.getSelectedUser(userSession));
                url = base() + ApiUrls.MANAGE_PROFILE_SAVE_PATH;
            }
            // The loader is shown and Submit disabled until a reply arrives, so a second tap
            // cannot post the step twice.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.btnSubmit.setEnabled(false);
            TaxSaveRequest request = new TaxSaveRequest(url, body, this, new TaxSaveListener(this, url, body),
                    new RouterListener<JSONObject>(16, this));
            request.setRetryPolicy(new StepRetryPolicy());
            AppApplication.requestQueue(getHostContext()).add(request);
        } catch (JSONException e) {
            // A failed body build restores the loader and button, so the user can try again.
            binding.progressBar.setVisibility(View.GONE);
            binding.btnSubmit.setEnabled(true);
        }
    }
}
