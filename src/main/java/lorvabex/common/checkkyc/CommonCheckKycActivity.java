/*
 * Checks a typed PAN against a local pattern, posts it to the server's PAN verification endpoint
 * and shows whether KYC is complete, showing the Do-KYC button only when it is not. onCreate sets
 * the binding and session that KycHelper reads. It also attaches KycCheckFragment without a
 * container view, then sets its exchange and wires the button to it. KycHelper.start sends the
 * request on the app's shared Volley queue and updates the progress bar, status text and button
 * from the reply or the error.
 */
package lorvabex.common.checkkyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import app.databinding.ActivityCommonCheckKycBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;
import app.click.ViewClickDispatcher;
import kyc.KycCheckFragment;
import lorvabex.listeners.ClickRouter;
import lorvabex.activity.AppApplication;

/**
 * Checks a PAN's KYC status on the server and, when KYC is not done, offers the Do-KYC form.
 * The check itself is kycHelper (started from the check button); Do KYC is kycCheck's.
 */
public class CommonCheckKycActivity extends AppCompatActivity {
    public ActivityCommonCheckKycBinding binding;
    public UserSession session;
    /**
     * As an inner class instance it reads this activity's binding and session, so start works only
     * after onCreate has set them.
     */
    public final KycHelper kycHelper = new KycHelper();
    public final KycCheckFragment kycCheck = new KycCheckFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_check_kyc);
        session = UserSession.getInstance(this);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.btnCheck.setOnClickListener(new ClickRouter(27, this));
        // The Do-KYC step (kyc.KycCheckFragment, for the session's exchange): app.click.ViewClickDispatcher 8.
        getSupportFragmentManager().beginTransaction().add(kycCheck, "kycCheck").commitNow();
        kycCheck.exchange = session.getExchange();
        binding.btnDoKyc.setOnClickListener(new ViewClickDispatcher(8, kycCheck));
    }

    /** Sends the PAN check and shows the answer. */
    public final class KycHelper {
        public void start() {
            // Trimmed and upper-cased before the pattern check, so surrounding spaces or lower
            // case in the field do not fail the check, and the same normalized text is sent.
            String pan = String.valueOf(binding.etPan.getText()).trim().toUpperCase();
            if (!PanPatterns.panPattern().matcher(pan).matches()) {
                binding.etPan.setError(getString(R.string.wrong_pan_format));
                // A PAN that fails the pattern stops here, before any UI change or network call.
                return;
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // Hides a Do-KYC button left from an earlier check until this reply decides again.
            binding.btnDoKyc.setVisibility(View.GONE);
            String url = "https://" + session.getDomainName() + session.getBasePath() + ApiUrls.VERIFY_PAN;
            JSONObject body = new JSONObject();
            try {
                // The PAN is sent as a one-element array; the reply's result array is read at
                // index 0 for it.
                body.put("panNo", new JSONArray().put(pan));
                body.put("selectedUser", SessionHelper.getSelectedUser(session));
            } catch (Exception e) {
                return;
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
                binding.progressBar.setVisibility(View.GONE);
                // One row a PAN sent: {pan, kycStatus ("0" done), name}.
                JSONArray rows = response.optJSONArray("result");
                JSONObject result = rows != null ? rows.optJSONObject(0) : null;
                // Success needs status 0 and a first result row; otherwise the server's message is
                // shown and Do KYC stays hidden.
                if (response.optInt("status") == 0 && result != null) {
                    // Only kycStatus "0" counts as done; any other value, including a missing one,
                    // shows not complete and offers Do KYC.
                    boolean done = "0".equals(result.optString("kycStatus"));
                    binding.tvStatus.setText(done ? "KYC is complete for " + pan : "KYC is not complete for " + pan);
                    binding.btnDoKyc.setVisibility(done ? View.GONE : View.VISIBLE);
                } else {
                    binding.tvStatus.setText(response.optString("message"));
                }
            }, error -> {
                binding.progressBar.setVisibility(View.GONE);
                // The error path hides the progress bar but leaves the status text as it was.
                AppUtils.handleVolleyError(error, session, getApplicationContext(), "");
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // Built each time Volley sends the request, so the current session headers are
                    // used.
                    return AppUtils.getRequestHeaders(getApplicationContext(), session);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    // Volley calls this on its worker thread before the listener runs, so cookies
                    // from this reply reach the session first.
                    AppUtils.processAuthCookies(session, response, getApplicationContext());
                    return super.parseNetworkResponse(response);
                }
            };
            AppApplication.requestQueue(CommonCheckKycActivity.this).add(request);
        }
    }
}
