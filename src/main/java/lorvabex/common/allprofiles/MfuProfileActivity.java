/*
 * Lists the investor's MFU profiles in the same shape as the BSE screen, with exchange "3",
 * MfuTransactionActivity and a shimmer instead of the loader. The reply is not parsed in this
 * class; the callbacks named above receive it. The request URL is wrapped in a Ref.ObjectRef so
 * the success callback holds the same URL the request used.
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

import java.util.Map;

import app.databinding.MfuProfileBinding;
import app.mandate.request.DispatchingCallback;
import app.portfolio.CallbackDispatcher;
import app.util.ApiUrls;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.activity.AppApplication;

/**
 * The investor's MFU profiles (CANs): listed by app.response.DispatchingCallback kind 16 (errors:
 * app.mandate.request.DispatchingCallback kind 18); a profile onboarded from here comes back
 * through app.portfolio.CallbackDispatcher's activity-result branch.
 */
public class MfuProfileActivity extends ProfileListActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 103;

    public MfuProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_on_board_mfu_profile);
        // layoutHeader serves as the toolbar, so initList wires its back button, title and search
        // to the shared adapter.
        initList(binding.rvOnBoardMfuProfile, binding.layoutHeader, binding.btnAddProfile);
        binding.layoutNoData.btnCreateProfile.setOnClickListener(v -> addProfile());
        loadProfiles();
    }

    @Override
    protected String exchange() {
        // The base class sends "3" to onboarding, and it picks "mfuid" as the Transfer Holding
        // investor id.
        return "3";
    }

    @Override
    protected Class<?> transactionActivity() {
        return MfuTransactionActivity.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ActivityResultLauncher<Intent> registerOnboarding() {
        // CallbackDispatcher kind 0 handles the onboarding result.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(0, this));
    }

    @Override
    protected void loadProfiles() {
        // When checkAndRefreshReAuth returns true, nothing is sent and the shimmer stays as it
        // was.
        if (AppUtils.checkAndRefreshReAuth(this, session)) {
            return;
        }
        binding.shimmerMfuProfile.setVisibility(View.VISIBLE);
        // This method only starts the shimmer; stopping it is left to the reply handlers.
        binding.shimmerMfuProfile.startShimmer();
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.GET_UCC_LIST + "?exchange=3&" + userQuery());
        // There are two different DispatchingCallback classes: app.response's, written out in
        // full, handles success, and the imported app.mandate.request one handles errors.
        StringRequest request = new StringRequest(Request.Method.GET, url.element, new app.response.DispatchingCallback<String>(this, 16, url),
                new DispatchingCallback(this, 18)) {
            @Override
            public Map<String, String> getHeaders() {
                return headers();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Each network response is handed to processAuthCookies with the session before
                // its body is parsed.
                AppUtils.processAuthCookies(session, response, MfuProfileActivity.this);
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }
}
