/*
 * Takes the one-time code of a two-step sign-in. onCreate reads the token, mobile and domain
 * extras and wires the verify and back buttons. onClick checks the code's length, and verifyOtp
 * sends it through the app's shared request queue. The token and domainName fields are set once in
 * onCreate, and verifyOtp later builds the request from them. The request and its listeners are
 * each given this activity.
 */
package lorvabex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.callback.TwoFactorOtpSessionErrorListener;
import app.callback.TwoFactorOtpVerifyErrorListener;
import app.callback.TwoFactorOtpVerifyListener;
import app.callback.TwoFactorOtpVerifyRequest;
import app.util.ApiUrls;
import app.util.UserSession;

/**
 * The second sign-in factor: a sign-in whose result carried a token asks for the one-time code
 * the server sent. The code goes with the token to the OTP check (TwoFactorOtpVerifyRequest);
 * its reply signs the user in. Extras: token, mobile, domain_name.
 */
public class TwoFactorOTPVerifyActivity extends BaseActivity implements View.OnClickListener {
    public UserSession session;
    public String token = "";
    public String domainName = "";
    public EditText otpInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every Android version except 8.0 (API 26), where the
        // orientation is left to the system.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_two_factor_otp_verify);
        session = UserSession.getInstance(this);
        Intent intent = getIntent();
        token = intent.hasExtra("token") ? intent.getStringExtra("token") : "";
        // Without a domain_name extra, the session's stored domain is used, so verifyOtp still has
        // a host to build its URL from.
        domainName = intent.hasExtra("domain_name") ? intent.getStringExtra("domain_name") : session.getDomainName();
        String mobile = intent.hasExtra("mobile") ? intent.getStringExtra("mobile") : "";
        otpInput = findViewById(R.id.et_otp);
        ((TextView) findViewById(R.id.tvMessage)).setText(mobile == null || mobile.isEmpty()
                ? "Enter the OTP sent to you"
                : "Enter the OTP sent to " + mobile);
        findViewById(R.id.btVerify).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btVerify) {
            // The check is only a minimum of six characters after trimming: "12345" is rejected
            // with a toast, while "1234567" or "12 345" (six with the space) go on to verifyOtp.
            if (otpInput.getText().toString().trim().length() < 6) {
                Toast.makeText(this, "Please enter a valid OTP", Toast.LENGTH_SHORT).show();
                return;
            }
            verifyOtp();
        }
    }

    /** POSTs the code with the token; the reply signs the user in. */
    public final void verifyOtp() {
        // The dialog is indeterminate and the user cannot cancel it; it is handed to both
        // listeners below, which are the only code that holds it afterwards.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.verify), true, false);
        String url = "https://" + domainName + session.getSuffix() + ApiUrls.VERIFY_LOGIN_OTP_PATH;
        TwoFactorOtpVerifyRequest request = new TwoFactorOtpVerifyRequest(this, url,
                new TwoFactorOtpVerifyListener(this, progressDialog, url),
                new TwoFactorOtpVerifyErrorListener(this, progressDialog));
        request.setRetryPolicy(new TwoFactorOtpSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }
}
