/*
 * Opens a video KYC page in a WebView with JavaScript, DOM storage and gesture-free media playback
 * turned on. First it collects the values that the web view client reads back from the public
 * fields, drawing them from the intent and the session. Each intent value goes through valueOr, so
 * an empty or literal "null" extra falls through to the next source.
 */
package lorvabex.common.onboarding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.databinding.VideoKycBaseBinding;
import app.onboarding.VideoKycWebViewClient;
import app.util.UserSession;

/**
 * Video KYC in a WebView. VideoKycWebViewClient keeps every link inside and, when the page
 * reaches completionUrl, shows the firm's contact details (contactDetails) and leads back to
 * onboarding with kycResult.
 */
public class VideoKycActivity extends AppCompatActivity {
    public VideoKycBaseBinding binding;
    public UserSession session;
    public String completionUrl = "";
    public String domainName = "";
    public String kycResult = "";
    public JSONObject contactDetails = new JSONObject();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_kyc);
        session = UserSession.getInstance(this);
        String url = getIntent().getStringExtra("url");
        // The completion URL prefers redirect_url, then completionUrl, else stays empty.
        completionUrl = valueOr(getIntent().getStringExtra("redirect_url"), valueOr(getIntent().getStringExtra("completionUrl"), ""));
        domainName = valueOr(getIntent().getStringExtra("domain_name"), session.getDomainName());
        kycResult = valueOr(getIntent().getStringExtra("result"), "");
        // JSONObject.put throws a checked JSONException, hence the try; a failure leaves
        // contactDetails with whatever keys were put before it.
        try {
            contactDetails.put("email", session.getContactEmail());
            contactDetails.put("mobileNo1", session.getContactMobile());
            contactDetails.put("website", valueOr(session.getCustomURL(), ""));
        } catch (Exception e) {
            // no contact details to show
        }
        binding.ivBack.setOnClickListener(new app.peltaren.ClickDispatcher(14, this));
        binding.wvKyc.getSettings().setJavaScriptEnabled(true);
        binding.wvKyc.getSettings().setDomStorageEnabled(true);
        // Lets the page start audio and video without a tap.
        binding.wvKyc.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.wvKyc.setWebViewClient(new VideoKycWebViewClient(this));
        // The page URL prefers url, then kyc_url; with neither, an empty URL is loaded.
        binding.wvKyc.loadUrl(valueOr(url, valueOr(getIntent().getStringExtra("kyc_url"), "")));
    }

    private static String valueOr(String value, String fallback) {
        // Example: valueOr("null", "x") and valueOr("", "x") both give "x", while valueOr("a",
        // "x") gives "a".
        return TextUtils.isEmpty(value) || "null".equals(value) ? fallback : value;
    }
}
