/*
 * Records one share or bond purchase or sale for an investor. onAttach takes the session and the
 * host's role, onViewCreated wires the fields and loads the investor list, and submit validates
 * and posts the form. selectedInvestor and selectedScrip are set only when a dropdown label
 * matches a loaded row. Any typed edit of the scrip field clears selectedScrip and starts a new
 * search, whose reply refills scrips through emptyListener. submit posts only once the required
 * picks and fields are filled, and it leaves the screen when the reply's status is 0.
 */
package app.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.broker.ui.RadioCheckListener2;
import app.databinding.AddTransactionBindingBase;
import app.mandate.request.RadioCheckListener;
import app.onboarding.ClickDispatcher;
import app.onboarding.OnBoardingClickListener;
import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.activity.AppApplication;

/**
 * Share / bond purchase or sell entry (frag_add_transaction): investor, transaction date, scrip
 * (searched while typing, ShareBondScripSearch), price and units. The share/bond and
 * purchase/sell radios switch the title and the fields (RadioCheckListener2 and
 * RadioCheckListener, default kinds); the date field opens the picker (onboarding
 * ClickDispatcher, default kind).
 */
public class BondShareFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /** Share / bond transaction path; ApiUrls has no constant for it. */
    public static final String ADD_SHARE_BOND_PATH = "api/v1/client/share-bond/transaction";

    /**
     * Kept if already set before attach; otherwise taken from UserSession in onAttach.
     */
    public UserSession session;
    public Activity hostActivity;
    /**
     * At most one of brokerActivity and clientActivity is set, by the host's type; brokerActivity
     * decides the investor request, the investor check and which rows are used.
     */
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public AddTransactionBindingBase binding;
    /** The broker's investors (null for a client login, whose own applicants are used). */
    public List<JSONObject> items;
    /**
     * Rows of the latest scrip search, replaced whole by each reply; a dropdown pick is matched
     * against them by label.
     */
    public final ArrayList<JSONObject> scrips = new ArrayList<>();
    /** A client's own applicants (CLIENT_INVESTOR_LIST_PATH). */
    public final ArrayList<JSONObject> applicants = new ArrayList<>();
    /**
     * Set only by a scrip dropdown pick; submit refuses to post while it is null.
     */
    public JSONObject selectedScrip;
    /**
     * Set only when a picked label equals an investor's "name"; for a client it may stay null, and
     * submit then uses the session user id.
     */
    public JSONObject selectedInvestor;
    /**
     * While true, scrip field edits keep selectedScrip and start no search.
     */
    public boolean selectingScrip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity; any other context fails this cast.
        hostActivity = (Activity) context;
        if (session == null) {
            session = UserSession.getInstance(context);
        }
        // Checked before ClientActivity, so a host that is both counts as a broker; only a broker
        // gets a non-null items list.
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            items = new ArrayList<>();
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddTransactionBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public AddTransactionBindingBase getBinding() {
        return binding;
    }

    public AddTransactionBindingBase getViewBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title starts as share purchase, whatever the radios show.
        binding.toolbarLayout.titleText.setText(getString(R.string.share_purchase));
        binding.toolbarLayout.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.rgChooseShareOrBond.setOnCheckedChangeListener(new RadioCheckListener2(9, this));
        binding.rgTransactionType.setOnCheckedChangeListener(new RadioCheckListener(6, this));
        binding.acTransactionDate.setOnClickListener(new ClickDispatcher(11, this));
        binding.acSelectInvestor.setOnClickListener(new OnBoardingClickListener(10, this));
        // There is no break, so if two investors share a name the last one in the list is picked;
        // with no match the previous pick stays, though the error is still cleared.
        binding.acSelectInvestor.setOnItemClickListener((parent, item, position, id) -> {
            String label = String.valueOf(parent.getItemAtPosition(position));
            for (JSONObject investor : investorList()) {
                if (label.equals(investor.optString("name"))) {
                    selectedInvestor = investor;
                }
            }
            binding.tilSelectInvestor.setError(null);
        });
        binding.acScrip.setOnClickListener(new app.peltaren.ClickDispatcher(19, this));
        binding.acScrip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every typed edit drops the scrip pick, so a scrip must be chosen from the list
                // again before submit accepts it.
                if (!selectingScrip) {
                    selectedScrip = null;
                    ShareBondScripSearchKt.shareBondScripSearch(BondShareFragment.this, s);
                }
            }
        });
        binding.acScrip.setOnItemClickListener((parent, item, position, id) -> {
            String label = String.valueOf(parent.getItemAtPosition(position));
            for (JSONObject scrip : scrips) {
                // Labels come from "schemename", falling back to "schemeName", the same keys
                // emptyListener uses to build the dropdown, so a picked label can match; the first
                // match wins.
                if (label.equals(scrip.optString("schemename", scrip.optString("schemeName")))) {
                    selectedScrip = scrip;
                    binding.tilScrip.setError(null);
                    break;
                }
            }
        });
        binding.mbAddTransaction.setOnClickListener(v -> submit());
        // The standard fields go first, hiding and unchecking the buy-back flag.
        setupFields();
        // Called last, after every listener is set, so the reply's adapter lands on a wired field.
        loadInvestors();
    }

    private List<JSONObject> investorList() {
        // A broker's items, or a client's applicants; loadInvestors fills whichever one this
        // returns.
        return items != null ? items : applicants;
    }

    /** Purchase, or a bond sale: investor, date, scrip, price and units. */
    public void setupFields() {
        showStandardFields();
    }

    /** A share sale also offers the buy-back flag. */
    public void setupShareSellFields() {
        showShareSellFields();
    }

    public void showStandardFields() {
        if (binding == null) {
            return;
        }
        // Unchecked as well as hidden, because submit reads cbBuyBack.isChecked for every
        // transaction.
        binding.cbBuyBack.setVisibility(View.GONE);
        binding.cbBuyBack.setChecked(false);
        binding.llTransactionType.setVisibility(View.VISIBLE);
    }

    public void showShareSellFields() {
        if (binding == null) {
            return;
        }
        binding.llTransactionType.setVisibility(View.VISIBLE);
        binding.cbBuyBack.setVisibility(View.VISIBLE);
    }

    /** The broker's investors (or the client's applicants) for the investor field. */
    public void loadInvestors() {
        // The broker path ends with an empty nameLike; a client uses levelNo=100 with its own uid
        // and selected user.
        String path = brokerActivity != null
                ? app.util.ApiUrls.BROKER_INVESTOR_SEARCH_PATH + "levelNo=" + SessionHelper.levelNo(session) + "&uid=" + SessionHelper.userId(session) + "&nameLike="
                : app.util.ApiUrls.CLIENT_INVESTOR_LIST_PATH + "levelNo=100&investorUid=" + SessionHelper.userId(session) + "&selectedUser=" + SessionHelper.selectedUser(session);
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getHost() + session.getContextPath() + path);
        // execute takes, in order, the loading callback, the success callback, the failure
        // callback (which is ignored) and the status callback that shows the session dialog on
        // 401.
        new app.network.ApiRequest(requireContext(), session).execute(url, loading -> {
            binding.pbLoadInvestor.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }, response -> {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject result = json.optJSONObject("result");
                // A reply without result or data still clears the rows and sets an empty dropdown.
                JSONArray data = result == null ? null : result.optJSONArray("data");
                // items stays null for a client: a non-null items sends the scrip search to the broker path.
                List<JSONObject> rows = brokerActivity != null ? items : applicants;
                rows.clear();
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    rows.add(data.getJSONObject(i));
                    names.add(data.getJSONObject(i).optString("name"));
                }
                // requireContext throws once the fragment is detached, so the adapter is set only
                // while added.
                if (isAdded()) {
                    binding.acSelectInvestor.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names));
                }
            } catch (Exception ignored) {
            }
            return Unit.INSTANCE;
        }, emptyListenerFunction(), investorListener());
    }

    /** Callbacks of shareBondScripSearch: progress, scrips found, request error, HTTP status. */
    public Function1<Boolean, Object> listener() {
        return loading -> {
            if (binding != null) {
                binding.pbLoadScrip.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
            }
            return Unit.INSTANCE;
        };
    }

    public Function1<String, Object> emptyListener() {
        return response -> {
            if (!isAdded()) {
                return Unit.INSTANCE;
            }
            try {
                JSONObject json = new JSONObject(response);
                JSONObject result = json.optJSONObject("result");
                // Two reply shapes are read: result as an object holding a data array, or result
                // itself as the array.
                JSONArray data = result == null ? json.optJSONArray("result") : result.optJSONArray("data");
                scrips.clear();
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    scrips.add(data.getJSONObject(i));
                    names.add(data.getJSONObject(i).optString("schemename", data.getJSONObject(i).optString("schemeName")));
                }
                binding.acScrip.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names));
                // The list opens only when the search found names and the scrip field still has
                // focus.
                if (!names.isEmpty() && binding.acScrip.hasFocus()) {
                    binding.acScrip.showDropDown();
                }
            } catch (Exception ignored) {
            }
            return Unit.INSTANCE;
        };
    }

    private Function1<VolleyError, Object> emptyListenerFunction() {
        // Investor-list errors are dropped, and the field keeps its current options.
        return error -> Unit.INSTANCE;
    }

    public Function1<VolleyError, Object> filterIssuerListener() {
        return error -> {
            // Errors go to AppUtils.handleVolleyError only while attached, since requireActivity
            // would throw otherwise.
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireActivity(), "");
            }
            return Unit.INSTANCE;
        };
    }

    public Function1<Integer, Object> investorListener() {
        return status -> {
            // Only a 401 while attached shows the session-expired dialog; every other status is
            // ignored.
            if (status == 401 && isAdded()) {
                ((lorvabex.activity.AppApplication) requireActivity().getApplication()).showSessionDialog(requireActivity(),
                        getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
            return Unit.INSTANCE;
        };
    }

    /** Validates the form and posts the transaction. */
    public void submit() {
        // No check returns early, so every missing field shows its error in one tap.
        boolean valid = true;
        // The investor is required only for a broker; a client falls back to the session user id
        // in applicantUid.
        if (selectedInvestor == null && brokerActivity != null) {
            binding.tilSelectInvestor.setError("*Please select a valid investor");
            valid = false;
        }
        if (selectedScrip == null) {
            binding.tilScrip.setError("*Please select a valid scrip");
            valid = false;
        }
        if (TextUtils.isEmpty(binding.etPrice.getText())) {
            binding.tilPrice.setError("Required*");
            valid = false;
        }
        if (TextUtils.isEmpty(binding.etUnit.getText())) {
            binding.tilUnit.setError("Required*");
            valid = false;
        }
        // The date gets no field error here, only a toast.
        if (TextUtils.isEmpty(binding.etDate.getText())) {
            Toast.makeText(requireContext(), "Please select the transaction date", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // A true result from AppUtils.checkAndRefreshReAuth also stops the submit, before any body
        // is built.
        if (!valid || AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // Each radio pair maps to two values: rbShare checked gives "share", otherwise "bond";
            // rbPurchase checked gives "purchase", otherwise "sell".
            body.put("assetType", binding.rbShare.isChecked() ? "share" : "bond");
            body.put("txnType", binding.rbPurchase.isChecked() ? "purchase" : "sell");
            body.put("buyBack", binding.cbBuyBack.isChecked());
            body.put("txnDate", binding.etDate.getText().toString());
            body.put("schid", selectedScrip.optString("schid"));
            body.put("scripName", selectedScrip.optString("schemename", selectedScrip.optString("schemeName")));
            body.put("isin", selectedScrip.optString("isinno"));
            body.put("price", binding.etPrice.getText().toString().trim());
            body.put("unit", binding.etUnit.getText().toString().trim());
            // The picked investor's applicantUid, falling back to its uid; with no pick, the
            // session user id.
            body.put("applicantUid", selectedInvestor != null ? selectedInvestor.optString("applicantUid", selectedInvestor.optString("uid"))
                    : SessionHelper.userId(session));
            body.put("investorUid", SessionHelper.getInvestorUid(session));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
        } catch (Exception ignored) {
        }
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getHost() + session.getContextPath() + ADD_SHARE_BOND_PATH);
        // The progress dialog is hidden in both the success and the error callbacks.
        ProgressHelper.show(requireContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            ProgressHelper.hide();
            // The reply can land after the user has left; requireContext would then throw.
            if (!isAdded()) {
                return;
            }
            Toast.makeText(requireContext(), response.optString("message"), Toast.LENGTH_SHORT).show();
            // Status 0 leaves the screen after the toast; any other status keeps the form open for
            // a retry.
            if (response.optInt("status") == 0) {
                requireActivity().onBackPressed();
            }
        }, error -> {
            ProgressHelper.hide();
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireActivity(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(hostActivity, session);
            }
        };
        AppApplication.requestQueue(requireActivity()).add(request);
    }
}
