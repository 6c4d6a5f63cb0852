/*
 * Shows the activity_incomplete_profile layout. Its message text is replaced by the "message"
 * field of the JSON in the "result" extra, but only when that field is non-empty. The domain comes
 * from the "domain_name" extra, falling back to the session's domain, and getDomainName exposes it
 * to code holding this activity. The back icon's click goes to OnBoardingClickListener and the
 * complete button's click goes to MultiActionClickListener, each with code 0 and this activity.
 */
package lorvabex.common.onboarding;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.databinding.ActivityIncompleteProfileBinding;
import app.onboarding.MultiActionClickListener;
import app.onboarding.OnBoardingClickListener;
import app.util.UserSession;

/**
 * Tells the investor that the investment profile is incomplete and leads to its details
 * (ProfileDetailsActivity) to complete it.
 */
public class IncompleteProfileActivity extends AppCompatActivity {
    public ActivityIncompleteProfileBinding binding;
    public UserSession session;
    public JSONObject mJSONObject = new JSONObject();
    private String domainName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incomplete_profile);
        session = UserSession.getInstance(this);
        domainName = getIntent().getStringExtra("domain_name");
        // An empty or missing extra falls back to the session's domain, so getDomainName returns
        // the session value in that case.
        if (TextUtils.isEmpty(domainName)) {
            domainName = session.getDomainName();
        }
        try {
            String result = getIntent().getStringExtra("result");
            // An absent or empty extra gives an empty object, and malformed JSON is caught below
            // with the same result. In both cases optString returns "" and the layout's own
            // message stays.
            mJSONObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        String message = mJSONObject.optString("message");
        if (!TextUtils.isEmpty(message)) {
            binding.tvMessage.setText(message);
        }
        binding.ivBack.setOnClickListener(new OnBoardingClickListener(0, this));
        binding.btnComplete.setOnClickListener(new MultiActionClickListener(0, this));
    }

    /**
     * Returns the domain chosen in onCreate; before onCreate runs it is "".
     */
    public String getDomainName() {
        return domainName;
    }
}
