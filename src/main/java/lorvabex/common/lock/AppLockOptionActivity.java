package lorvabex.common.lock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import app.ui.click.ClickActionRouter;
import app.peltaren.ClickDispatcher;
import app.util.UserSession;
import lorvabex.activity.DomainActivity;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * The app lock. With type "verify_lock" (from the splash screen) it asks for the lock the user
 * chose: the device's screen lock ("default", request 99) or the app PIN ("pin", PinLockActivity,
 * request 100), then opens the home of the user type; without a secure screen lock on the device
 * the app lock is turned off. Otherwise it offers the three options (1 screen lock, 2 PIN,
 * 3 nothing) and saves the one picked.
 */
public class AppLockOptionActivity extends AppCompatActivity {
    public static final int REQUEST_DEVICE_CREDENTIAL = 99;
    public static final int REQUEST_PIN = 100;
    public static final int REQUEST_CREATE_PIN = 101;

    public UserSession session;
    public String type = "";
    public String callFrom = "";
    /** "default", "pin" or "nothing". */
    public String selectedLock = "";
    public ImageView radio1Check;
    public ImageView radio2Check;
    public ImageView radio3Check;
    // The same check marks under the names the other listener uses.
    public ImageView checkMark1;
    public ImageView checkMark2;
    public ImageView checkMark3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(this);
        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
        callFrom = getIntent().getStringExtra("callFrom") != null ? getIntent().getStringExtra("callFrom") : "";
        setContentView(R.layout.activity_app_lock_option);
        radio1Check = findViewById(R.id.iv_radio_1_check);
        radio2Check = findViewById(R.id.iv_radio_2_check);
        radio3Check = findViewById(R.id.iv_radio_3_check);
        checkMark1 = radio1Check;
        checkMark2 = radio2Check;
        checkMark3 = radio3Check;
        findViewById(R.id.cl_radio_1).setOnClickListener(new ClickActionRouter(1, this));
        findViewById(R.id.cl_radio_2).setOnClickListener(v -> selectPin());
        findViewById(R.id.cl_radio_3).setOnClickListener(new ClickDispatcher(7, this));
        if ("verify_lock".equals(type)) {
            findViewById(R.id.ll_lock_options).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_lock_title)).setText(R.string.txt_use_your_screen_lock_pattern_to_login);
            if (savedInstanceState == null) {
                verifyLock();
            }
        } else {
            markSelected(session.getLockType());
        }
    }

    /** Asks for the chosen lock; a lock the device cannot ask for is turned off. */
    public void verifyLock() {
        if ("pin".equalsIgnoreCase(session.getLockType()) && !session.getPin().isEmpty()) {
            Intent intent = new Intent(this, PinLockActivity.class);
            intent.putExtra("type", "verify");
            startActivityForResult(intent, REQUEST_PIN);
            return;
        }
        KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = keyguard != null && keyguard.isKeyguardSecure()
                ? keyguard.createConfirmDeviceCredentialIntent(getString(R.string.app_name),
                getString(R.string.txt_use_your_screen_lock_pattern_to_login))
                : null;
        if (intent == null) {
            session.setAppLockEnabled(false);
            Toast.makeText(this, R.string.text_no_screen_lock, Toast.LENGTH_LONG).show();
            openHome(this, session);
            return;
        }
        startActivityForResult(intent, REQUEST_DEVICE_CREDENTIAL);
    }

    /** Option 2: the app PIN, set first on its own screen. */
    public void selectPin() {
        selectedLock = "pin";
        markSelected(selectedLock);
        Intent intent = new Intent(this, PinLockActivity.class);
        intent.putExtra("type", "create");
        startActivityForResult(intent, REQUEST_CREATE_PIN);
    }

    private void markSelected(String lock) {
        radio1Check.setImageResource("default".equals(lock) ? R.drawable.ic_check_mark_active : R.drawable.ic_check_mark);
        radio2Check.setImageResource("pin".equals(lock) ? R.drawable.ic_check_mark_active : R.drawable.ic_check_mark);
        radio3Check.setImageResource("nothing".equals(lock) ? R.drawable.ic_check_mark_active : R.drawable.ic_check_mark);
        findViewById(R.id.cl_radio_1).setBackgroundResource("default".equals(lock) ? R.drawable.bg_screen_lock_selected : R.drawable.bg_screen_lock);
        findViewById(R.id.cl_radio_2).setBackgroundResource("pin".equals(lock) ? R.drawable.bg_screen_lock_selected : R.drawable.bg_screen_lock);
        findViewById(R.id.cl_radio_3).setBackgroundResource("nothing".equals(lock) ? R.drawable.bg_screen_lock_selected : R.drawable.bg_screen_lock);
    }

    /**
     * Saves selectedLock: "nothing" turns the app lock off; "default" needs a secure screen lock on
     * the device; "pin" is saved once its PIN has been set (onActivityResult).
     */
    public void saveLockOption() {
        if ("default".equals(selectedLock)) {
            KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard == null || !keyguard.isKeyguardSecure()) {
                Toast.makeText(this, R.string.text_no_screen_lock, Toast.LENGTH_LONG).show();
                return;
            }
            session.setLockType("default");
            session.setAppLockEnabled(true);
        } else if ("pin".equals(selectedLock)) {
            session.setLockType("pin");
            session.setAppLockEnabled(true);
        } else {
            session.setLockType("nothing");
            session.setAppLockEnabled(false);
        }
        setResult(RESULT_OK);
        finish();
    }

    public void saveLockSelection() { saveLockOption(); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_PIN) {
            if (resultCode == RESULT_OK) {
                saveLockOption();
            } else {
                markSelected(session.getLockType());
            }
            return;
        }
        if (requestCode == REQUEST_DEVICE_CREDENTIAL || requestCode == REQUEST_PIN) {
            if (resultCode == RESULT_OK) {
                openHome(this, session);
            } else {
                // The lock was not passed: the app closes.
                finishAffinity();
            }
        }
    }

    /**
     * Opens the home of the signed-in user type (client, admin, else broker), or the domain screen
     * when nobody is signed in, and closes the calling screen.
     */
    public static void openHome(Activity activity, UserSession session) {
        Class<?> target;
        if (!session.isLoggedIn()) {
            target = DomainActivity.class;
        } else if ("client".equals(session.getUserType())) {
            target = ClientActivity.class;
        } else if ("admin".equals(session.getUserType())) {
            target = AdminActivity.class;
        } else {
            target = BrokerActivity.class;
        }
        Intent intent = new Intent(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
