package lorvabex.common.allprofiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.Map;

import app.callback.BaseActivity;
import app.databinding.ProfileToolBarBinding;
import app.dialog.LoadingDialog;
import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.signature.ProfileDetailsActivity;

/**
 * What the three exchange profile lists share (BseProfileActivity, NseProfileActivity,
 * MfuProfileActivity). Extras: "type" (or "purpose" for NSE) -- "investmentProfile" when a profile
 * is picked for a transaction (the extras then travel on to the exchange's transaction screen with
 * "profileData" and "profileSelected"), "showProfile" when the profiles are only shown (a tap opens
 * the profile's details); "transactionRoute" and "schemeObj" pass through ("transferHolding" opens TransferHoldingActivity instead). "Add a profile" starts
 * onboarding, whose result (profileData) the screen's launcher callback handles.
 */
public abstract class ProfileListActivity extends BaseActivity implements ProfileListAdapter.OnProfileClick {
    public UserSession session;
    public UserSession mSession;
    public Bundle mBundle = new Bundle();
    /** "investmentProfile" or "showProfile". */
    public String callFrom = "";
    public String profileType = "";
    public String transactionRoute = "";
    public boolean resultOk;
    public boolean profileChanged;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public final LoadingDialog progressDialog = loadingDialog;
    public ProfileListAdapter mInvestProfileAdapter;
    public ActivityResultLauncher<Intent> onboardingLauncher;

    /** "1" NSE, "2" BSE, "3" MFU. */
    protected abstract String exchange();

    protected abstract Class<?> transactionActivity();

    protected abstract void loadProfiles();

    /** Registers the launcher for the onboarding of a new profile (each screen has its result handler). */
    protected abstract ActivityResultLauncher<Intent> registerOnboarding();

    /** Reads the extras and the session; subclasses call this after setting their content view. */
    protected void initList(RecyclerView list, ProfileToolBarBinding toolbar, View addButton) {
        session = UserSession.getInstance(this);
        mSession = session;
        if (getIntent().getExtras() != null) {
            mBundle = new Bundle(getIntent().getExtras());
        }
        String type = mBundle.getString("type", mBundle.getString("purpose", "showProfile"));
        callFrom = type;
        profileType = type;
        transactionRoute = mBundle.getString("transactionRoute", "");
        mInvestProfileAdapter = new ProfileListAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mInvestProfileAdapter);
        onboardingLauncher = registerOnboarding();
        if (toolbar != null) {
            toolbar.ivBack.setOnClickListener(v -> onBackPressed());
            toolbar.titleView.setText("investmentProfile".equals(type) ? "Choose a profile" : "Your profiles");
            toolbar.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mInvestProfileAdapter.filter(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    mInvestProfileAdapter.filter(newText);
                    return true;
                }
            });
        }
        if (addButton != null) {
            addButton.setOnClickListener(v -> addProfile());
        }
    }

    protected String baseUrl() {
        return "https://" + session.getDomain() + session.getApiPath();
    }

    protected String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    protected Map<String, String> headers() {
        return AppUtils.getRequestHeaders(this, session);
    }

    /** Starts onboarding for a new profile on this exchange. */
    public void addProfile() {
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.putExtra("exchange", exchange());
        intent.putExtra("call_from", "profileList");
        onboardingLauncher.launch(intent);
    }

    @Override
    public void onProfileClick(JSONObject profile) {
        onProfileSelected(profile);
    }

    /** investmentProfile: on to the transaction screen with the profile; otherwise its details. */
    public void onProfileSelected(JSONObject profile) {
        if ("investmentProfile".equals(profileType)) {
            try {
                if (session.getClientObject().length() == 0) {
                    JSONObject client = new JSONObject(profile.toString());
                    client.put("clientDataType", "directBrokerDashboard");
                    session.setClientObject(client.toString());
                }
            } catch (Exception ignored) {
            }
            mBundle.putString("profileData", profile.toString());
            mBundle.putBoolean("profileSelected", true);
            Intent intent = new Intent(this, transactionActivity());
            intent.putExtras(mBundle);
            if ("transferHolding".equals(transactionRoute)) { // the home's Transfer Holding tile: the holding moves within this profile
                intent = new Intent(this, lorvabex.client.activity.TransferHoldingActivity.class).putExtra("exchange", exchange())
                        .putExtra("investorId", profile.optString("1".equals(exchange()) ? "iinNo" : "2".equals(exchange()) ? "uccNumber" : "mfuid"));
            }
            startActivity(intent);
            afterProfileSelected();
        } else {
            Intent intent = new Intent(this, ProfileDetailsActivity.class);
            intent.putExtra("result", profile.toString());
            intent.putExtra("domain_name", session.getDomainName());
            intent.putExtra("exchange", exchange());
            startActivity(intent);
        }
    }

    /** The list is left once a profile went on to the transaction screen. */
    public void afterProfileSelected() {
        finish();
    }
}
