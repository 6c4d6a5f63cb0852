/*
 * Collects a four-digit app PIN, either creating it or checking it against the PIN stored in
 * UserSession. For "create", the PIN must be typed twice before it is stored. onCreate picks the
 * mode from the "type" extra and presets RESULT_CANCELED, so leaving by back reports failure.
 * submit sets RESULT_OK and finishes only when the PIN passes.
 */
package lorvabex.common.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import app.util.UserSession;

/**
 * The app PIN. Type "create" asks for a new 4-digit PIN twice and stores it; "verify" and
 * "verifyFromSetting" ask for the stored PIN. Either ends with RESULT_OK on success; back ends
 * with RESULT_CANCELED.
 */
public class PinLockActivity extends AppCompatActivity {
    public static final int PIN_LENGTH = 4;

    public UserSession session;
    public String type = "";
    public EditText pinInput;
    public EditText confirmInput;
    public TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        session = UserSession.getInstance(this);
        // A missing extra means verify, so any type other than "create" checks the stored PIN.
        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "verify";
        pinInput = findViewById(R.id.et_pin);
        confirmInput = findViewById(R.id.et_pin_confirm);
        errorText = findViewById(R.id.tv_pin_error);
        TextView title = findViewById(R.id.tv_pin_title);
        boolean create = "create".equals(type);
        title.setText(create ? R.string.txt_set_app_pin : R.string.txt_enter_app_pin);
        confirmInput.setVisibility(create ? View.VISIBLE : View.GONE);
        Button submit = findViewById(R.id.btn_pin_submit);
        submit.setOnClickListener(v -> submit());
        setResult(RESULT_CANCELED);
    }

    /** Checks (or, for "create", stores) the PIN typed in. */
    public void submit() {
        String pin = pinInput.getText().toString().trim();
        // Input is trimmed first, so " 1234 " passes; "12a4" fails the digits test and "123" fails
        // the length test, both with the same message.
        if (pin.length() != PIN_LENGTH || !TextUtils.isDigitsOnly(pin)) {
            errorText.setText(R.string.txt_pin_four_digits);
            return;
        }
        if ("create".equals(type)) {
            // The confirmation is trimmed the same way; on a mismatch both fields keep their text
            // so the user can correct them.
            if (!pin.equals(confirmInput.getText().toString().trim())) {
                errorText.setText(R.string.txt_pin_mismatch);
                return;
            }
            session.setPin(pin);
        } else if (!pin.equals(session.getPin())) {
            errorText.setText(R.string.txt_pin_incorrect);
            // A wrong PIN clears the field so the next attempt starts empty.
            pinInput.setText("");
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
