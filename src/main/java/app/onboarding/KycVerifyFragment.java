/*
 * Lets one or two joint holders each verify a PAN before leaving the screen. Each holder's verify
 * button checks the PAN length and the re-auth state. It then shows that holder's spinner,
 * disables its button and POSTs the PAN with the selected user. Replies go to DispatchingCallback
 * tagged with the holder, and a failure restores the spinner and button. Continue leaves only once
 * the status fields say so. setKycDetails prefills names and PANs from a details reply.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.databinding.FragKycVerifyBinding;
import app.response.DispatchingCallback;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The joint holders' KYC check: each holder's PAN is verified (app.response.DispatchingCallback
 * kind 4 with "jh1"/"jh2" fills the holder's name and KYC status); the last status read is kycStatus.
 */
public class KycVerifyFragment extends Fragment {
    public FragKycVerifyBinding binding;
    public UserSession mSession;
    /** The context the fragment is attached to (the KYC callback toasts on it). */
    public Context mContext;
    /**
     * All three statuses start empty, so Continue refuses to leave until something outside this
     * class sets kycStatusJh1 (and kycStatusJh2 when needed) to "Y".
     */
    public String kycStatus = "";
    public String kycStatusJh1 = "";
    public String kycStatusJh2 = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSession = UserSession.getInstance(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragKycVerifyBinding(null, inflater.inflate(R.layout.frag_kyc_verify, container, false));
        binding.btnVerifyJh1.setOnClickListener(v -> verify("jh1"));
        binding.btnVerifyJh2.setOnClickListener(v -> verify("jh2"));
        binding.btnContinue.setOnClickListener(v -> {
            // The comparison ignores case. Example: kycStatusJh1 "y", kycStatusJh2 "" and etPanJh2
            // holding "   ", which trims to empty, pops the back stack. The same state with
            // etPanJh2 "ABCDE1234F" shows the toast.
            if ("Y".equalsIgnoreCase(kycStatusJh1)
                    && ("Y".equalsIgnoreCase(kycStatusJh2) || binding.etPanJh2.getText().toString().trim().isEmpty())) {
                getParentFragmentManager().popBackStack();
            } else {
                Toast.makeText(requireContext(), "Verify the KYC of the joint holders first", Toast.LENGTH_SHORT).show();
            }
        });
        return binding.getRoot();
    }

    /** POSTs the holder's PAN to the PAN/KYC check; the holder's button waits for the answer. */
    public void verify(String holder) {
        // Any holder string other than "jh1" is treated as the second holder.
        boolean first = "jh1".equals(holder);
        String pan = (first ? binding.etPanJh1 : binding.etPanJh2).getText().toString().trim();
        // The check is on the trimmed length only, with no format check. Example: a 9-character
        // entry gives the toast and sends nothing.
        if (pan.length() != 10) {
            Toast.makeText(requireContext(), getString(R.string.person_details_error_pan), Toast.LENGTH_SHORT).show();
            return;
        }
        // When this returns true nothing is shown or sent; the spinner stays hidden and the button
        // stays enabled.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), mSession)) {
            return;
        }
        (first ? binding.progressJh1 : binding.progressJh2).setVisibility(View.VISIBLE);
        (first ? binding.btnVerifyJh1 : binding.btnVerifyJh2).setEnabled(false);
        JSONObject body = new JSONObject();
        try {
            body.put("pan", pan);
            body.put("selectedUser", SessionHelper.getSelectedUser(mSession));
        } catch (JSONException ignored) {
        }
        // The URL is rebuilt on every call by plain concatenation, so the domain, the API path and
        // VERIFY_PAN must carry their own separators.
        String url = "https://" + mSession.getDomain() + mSession.getApiPath() + ApiUrls.VERIFY_PAN;
        JsonObjectRequest request = new JsonObjectRequest(1, url, body, new DispatchingCallback<JSONObject>(this, 4, holder), error -> {
            // An error can arrive after the fragment is detached; without this guard,
            // requireActivity below would throw.
            if (!isAdded()) {
                return;
            }
            (first ? binding.progressJh1 : binding.progressJh2).setVisibility(View.GONE);
            (first ? binding.btnVerifyJh1 : binding.btnVerifyJh2).setEnabled(true);
            AppUtils.handleVolleyError(error, mSession, requireActivity(), "");
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are computed when Volley sends the request, from the current session.
                return AppUtils.getRequestHeaders(requireActivity(), mSession);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Cookies are stored before the default JSON parse, so they are kept even when the
                // body fails to parse.
                AppUtils.processAuthCookies(mSession, response, requireActivity());
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The session under the name app.callbacks2.RequestCallback (kind 28 and its default) reads. */
    public UserSession getAppPreferences() {
        return mSession;
    }

    /** Fills the holders' names and PANs from a KYC details reply (JH1Name/JH1PANNo, JH2Name/JH2PANNo). */
    public void setKycDetails(JSONObject result) {
        binding.tvNameJh1.setText(result.optString("JH1Name"));
        binding.etPanJh1.setText(result.optString("JH1PANNo"));
        binding.tvNameJh2.setText(result.optString("JH2Name"));
        binding.etPanJh2.setText(result.optString("JH2PANNo"));
    }
}
