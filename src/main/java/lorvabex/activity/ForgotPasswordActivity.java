package lorvabex.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.callback.DismissDialogListener;
import app.click.ViewClickDispatcher;
import app.databinding.ActivityForgotPasswordBinding;
import app.databinding.DialogForgotPwdSuccesBinding;
import app.util.UserSession;

/**
 * Forgot password: the user types a username and the broker's server mails a reset link
 * (POST FORGOT_PASSWORD, sent by ViewClickDispatcher case 2 through ForgotPasswordRequest).
 * Reached from the login screen with the extra domain_name.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    /** Read by the request and dialog listeners only to make sure this class is initialised. */
    public static final int CLASS_INIT = 0;

    public ActivityForgotPasswordBinding binding;
    public UserSession session;
    /** The broker's sub-domain the reset request goes to. */
    public String subDomain = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        session = UserSession.getInstance(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("domain_name")) {
            subDomain = intent.getStringExtra("domain_name");
        } else {
            subDomain = session.getDomainName();
        }
        // "Generate Again" on the reset screen fills in the user it knows.
        if (intent != null && intent.hasExtra("username")) {
            binding.etUserName.setText(intent.getStringExtra("username"));
        }
        binding.btSubmit.setOnClickListener(new ViewClickDispatcher(2, this));
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /** Logs the reset request (or its reply) for the debug screen. */
    public final void logApiRequest(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    /**
     * Tells the user that the reset link was sent; OK closes the pop-up and goes back to the
     * login screen.
     */
    public final void showResetLinkSent(String message) {
        if (isFinishing()) {
            return;
        }
        DialogForgotPwdSuccesBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_forgot_pwd_succes, null, false);
        // The layout's own text stays when the server sends no message.
        if (message != null && !message.isEmpty()) {
            dialogBinding.tvMessage.setText(message);
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).setCancelable(false).create();
        dialogBinding.btnOk.setOnClickListener(new DismissDialogListener(dialog, 0));
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }
}
