package lorvabex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.callback.InitiateOnBoardingErrorListener;
import app.callback.InitiateOnBoardingRequest;
import app.callbacks2.CallbackRouter;
import app.databinding.ActivityInitiateOnBoardingBinding;
import app.response.ResponseCallback;
import app.util.ApiUrls;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;

/**
 * The signed-up user's onboarding begins: a waiting screen while the user's application is fetched
 * (GET APP_DETAILS). ResponseCallback kind 6 stores its appid and opens the NSE onboarding;
 * CallbackRouter kind 4 reports an error. Extras: result, logoPath, pass, domain_name.
 */
public class InitiateOnBoardingActivity extends BaseActivity {
    public ActivityInitiateOnBoardingBinding binding;
    public UserSession session;
    public String domainName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_initiate_on_boarding);
        session = UserSession.getInstance(this);
        Intent intent = getIntent();
        domainName = intent != null && intent.hasExtra("domain_name") ? intent.getStringExtra("domain_name") : session.getDomainName();
        fetchApplication();
    }

    /** GETs the user's onboarding application. */
    public final void fetchApplication() {
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = "https://" + domainName + session.getDomainSuffix() + ApiUrls.APP_DETAILS;
        InitiateOnBoardingRequest request = new InitiateOnBoardingRequest(url, this, new ResponseCallback(6, this),
                new CallbackRouter(4, this));
        request.setRetryPolicy(new InitiateOnBoardingErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }
}
