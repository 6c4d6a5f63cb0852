/*
 * Lists the investor's BSE profiles. onCreate binds the layout, wires the shared list through
 * initList and calls loadProfiles. loadProfiles GETs the UCC list, and the reply lands in
 * onProfiles, which fills the shared adapter and switches between the list and the empty state.
 * Exchange "2" and BseTransactionActivity plug into ProfileListActivity's pick and add flows.
 * Profiles that are only shown go to nominee authentication instead of the base details screen.
 */
package lorvabex.common.allprofiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.broker.ui.SearchFocusChangeListener;
import app.callbacks.MultiCallback;
import app.databinding.BseProfileBinding;
import app.portfolio.CallbackDispatcher;
import app.util.ApiUrls;
import app.util.AppUtils;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.activity.AppApplication;

/** The investor's BSE profiles (UCCs): pick one for a transaction, or look at them. */
public class BseProfileActivity extends ProfileListActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 102;

    public BseProfileBinding binding;
    /**
     * The URL of the latest list request, kept so onProfiles can log it next to the reply; each
     * loadProfiles overwrites it.
     */
    private String lastUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_on_board_bse_profile);
        // initList also registers the onboarding launcher, and registerForActivityResult has to
        // run before the activity is started, which is why this happens in onCreate.
        initList(binding.rvOnBoardBseProfile, binding.searchLayout, binding.btnAddProfile);
        binding.layoutNoData.btnCreateProfile.setOnClickListener(v -> addProfile());
        binding.searchLayout.searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this, 1));
        // This comes after initList because onProfiles writes into mInvestProfileAdapter, which
        // initList creates.
        loadProfiles();
    }

    @Override
    protected String exchange() {
        // The base class sends "2" as the onboarding "exchange" extra, and it picks "uccNumber" as
        // the Transfer Holding investor id.
        return "2";
    }

    @Override
    protected Class<?> transactionActivity() {
        return BseTransactionActivity.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ActivityResultLauncher<Intent> registerOnboarding() {
        // The onboarding result is handled by MultiCallback kind 0, not inline as on the NSE
        // screen.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(0, this));
    }

    /**
     * Shown profiles ("showProfile"): a profile opens its nominee authentication, whose back and submit
     * open this list again (NomineeAuthBseActivity.onBackPressed, ActionDialogClickListener 0).
     */
    @Override
    public void onProfileSelected(JSONObject profile) {
        // Only investmentProfile keeps the base flow to the transaction screen; any other type,
        // showProfile included, goes to nominee authentication.
        if ("investmentProfile".equals(profileType)) {
            super.onProfileSelected(profile);
            return;
        }
        startActivity(new Intent(this, lorvabex.client.activity.NomineeAuthBseActivity.class)
                .putExtra("resultBse", profile.toString()).putExtra("comefrom", ""));
        // Finishing drops this list from the back stack, so a fresh list is opened later rather
        // than this one being resumed.
        finish();
    }

    /** GET the UCC list of the investor on BSE; errors: app.portfolio.CallbackDispatcher kind 7. */
    @Override
    protected void loadProfiles() {
        // When checkAndRefreshReAuth returns true, nothing is sent and the loader is not shown.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        binding.loader.setVisibility(View.VISIBLE);
        binding.loader.show();
        String url = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.GET_UCC_LIST + "?exchange=2&" + userQuery());
        lastUrl = url;
        StringRequest request = new StringRequest(Request.Method.GET, url, this::onProfiles, new CallbackDispatcher(7, this)) {
            @Override
            public Map<String, String> getHeaders() {
                return headers();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Each network response is handed to processAuthCookies with the session before
                // its body is parsed.
                AppUtils.processAuthCookies(session, response, BseProfileActivity.this);
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }

    private void onProfiles(String body) {
        // The loader and shimmer are hidden first, so they go away even when the body fails to
        // parse.
        binding.loader.hide();
        binding.loader.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.GONE);
        ArrayList<JSONObject> profiles = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(body);
            saveApiLog(lastUrl, "GET REQUEST API CONTAINS REQ IN URL", body, String.valueOf(System.currentTimeMillis()), ApiUrls.GET_UCC_LIST);
            // Status 0 is success. Any other status shows the reply's message in a snackbar and
            // leaves the list empty.
            if (json.optInt("status") == 0) {
                JSONArray result = json.optJSONArray("result");
                // result may be an array itself or an object holding a "data" array, as in
                // {"status":0,"result":{"data":[…]}}.
                if (result == null && json.optJSONObject("result") != null) {
                    result = json.optJSONObject("result").optJSONArray("data");
                }
                // The null test in the loop condition covers a reply with neither shape.
                for (int i = 0; result != null && i < result.length(); i++) {
                    // getJSONObject throws on an entry that is not an object. The catch swallows
                    // that, keeping the profiles added before it.
                    profiles.add(result.getJSONObject(i));
                }
            } else {
                AppUtils.showErrorSnackbar(binding.rvOnBoardBseProfile, json.optString("message"), this);
            }
        } catch (Exception ignored) {
        }
        // setData runs even after an error or a parse failure, so the list always shows what was
        // collected, possibly nothing.
        mInvestProfileAdapter.setData(false, "client", profiles);
        binding.layoutNoData.llNoData.setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvOnBoardBseProfile.setVisibility(profiles.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
