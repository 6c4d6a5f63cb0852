/*
 * Lists the investor's NSE profiles in two requests. loadProfiles GETs the client info under a
 * progress dialog, and the kind 17 reply handler leads on to fetchProfile, which GETs the
 * application's IINs under a shimmer. The list request, the IIN request and the activation check
 * all go through get, which adds the session headers and hands each response's cookies to the
 * session. Picking an IIN whose activationStatus is set but not "yes" runs checkActivation instead
 * of the base flow. showActivationResult reloads the list once the IIN is active.
 */
package lorvabex.common.allprofiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.Map;

import app.callbacks.MultiCallback;
import app.callbacks2.RequestCallback;
import app.databinding.BseProfileBinding;
import app.response.DispatchingCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.client.home.CallbackDispatcher;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.activity.AppApplication;

/**
 * The investor's NSE profiles (IINs). The client info gives the onboarding application id
 * (app.response.DispatchingCallback kind 17), whose IINs are then listed (RequestCallback kind 19);
 * an IIN not yet activated can have its activation checked (MultiCallback kind 6).
 */
public class NseProfileActivity extends ProfileListActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 101;

    public BseProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_onboard_nse_profile);
        initList(binding.rvOnBoardBseProfile, binding.searchLayout, binding.btnAddProfile);
        binding.layoutNoData.btnCreateProfile.setOnClickListener(v -> addProfile());
        loadProfiles();
    }

    @Override
    protected String exchange() {
        // The base class sends "1" to onboarding, and it picks "iinNo" as the Transfer Holding
        // investor id.
        return "1";
    }

    @Override
    protected Class<?> transactionActivity() {
        return NseTransactionActivity.class;
    }

    @Override
    protected ActivityResultLauncher<Intent> registerOnboarding() {
        // Onboarding is handled inline here. RESULT_OK marks profileChanged and reloads the list;
        // any other result code, such as a cancel, leaves the list as it is.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                profileChanged = true;
                loadProfiles();
            }
        });
    }

    /**
     * The shared GET builder: headers come from the session on each call, and each response's
     * cookies go to processAuthCookies before parsing.
     */
    private StringRequest get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return headers();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                AppUtils.processAuthCookies(session, response, NseProfileActivity.this);
                return super.parseNetworkResponse(response);
            }
        };
    }

    /** The client info first: its application id leads to the IINs (fetchProfile). */
    @Override
    protected void loadProfiles() {
        // When checkAndRefreshReAuth returns true, nothing is sent and no dialog is shown.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        // The dialog stays up until fetchProfile dismisses it.
        progressDialog.show(R.drawable.loader, this, "Loading your profiles...");
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.GET_CLIENT_INFO_API + "?exchange=1&" + userQuery());
        // The same Ref holds the URL for the kind 17 handler. Errors go to lorvabex.client.home's
        // CallbackDispatcher kind 10, which all three NSE requests share.
        AppApplication.requestQueue(this).add(get(url.element, new DispatchingCallback<String>(url, 17, this), new CallbackDispatcher(10, this)));
    }

    /** The IINs of the onboarding application appId. */
    public void fetchProfile(String appId) {
        // progressDialog is the same LoadingDialog instance as loadingDialog, so this closes
        // whichever of them is showing.
        progressDialog.dismiss();
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        // appId is inserted as given, for example "?appid=A1&investorUid=…&selectedUser=…".
        url.element = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.GET_IIN_BY_APP_ID_API + "?appid=" + appId + "&" + userQuery());
        AppApplication.requestQueue(this).add(get(url.element, new RequestCallback<String>(this, 19, url), new CallbackDispatcher(10, this)));
    }

    /** An IIN not activated yet: its activation is checked first; an active one goes on as usual. */
    @Override
    public void onProfileSelected(JSONObject profile) {
        // optString gives "" for a missing key. An empty value, the literal "null" or "yes" in any
        // case counts as active; a value such as "no" or "pending" goes to checkActivation.
        String activation = profile.optString("activationStatus");
        if (!activation.isEmpty() && !"null".equals(activation) && !"yes".equalsIgnoreCase(activation)) {
            checkActivation(profile);
            return;
        }
        super.onProfileSelected(profile);
    }

    public void checkActivation(JSONObject profile) {
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        // This is the same dialog instance that loadProfiles shows.
        loadingDialog.show(R.drawable.loader, this, "Checking the activation...");
        // customerid is used whenever that key exists, even with an empty value; only otherwise is
        // iinNo read.
        String iin = profile.has("customerid") ? profile.optString("customerid") : profile.optString("iinNo");
        String url = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.IIN_DETAILS + "iin=" + iin + "&" + userQuery());
        // MultiCallback kind 6 receives the IIN details reply.
        AppApplication.requestQueue(this).add(get(url, new MultiCallback(6, this), new CallbackDispatcher(10, this)));
    }

    /** The activation check's answer; an activated IIN reloads the list. */
    public void showActivationResult(String message, String activationStatus) {
        // equalsIgnoreCase on the literal gives false for a null activationStatus, so null counts
        // as not active.
        boolean active = "yes".equalsIgnoreCase(activationStatus);
        new AlertDialog.Builder(this)
                .setTitle(active ? getString(R.string.text_congratulations) : "Activation pending")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // OK reloads the list only when the IIN is active; for a pending IIN it just
                    // closes the dialog.
                    if (active) {
                        // profileChanged is set before the reload, the same as after a successful
                        // onboarding.
                        profileChanged = true;
                        loadProfiles();
                    }
                })
                .show();
    }
}
