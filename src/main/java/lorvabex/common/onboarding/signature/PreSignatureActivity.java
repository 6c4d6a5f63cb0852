/*
 * Offers two buttons for giving the signature, and both start SignatureUploadActivity with a copy
 * of this screen's extras. The upload button adds onscreen=false. When the screen was reached from
 * the broker BSE document upload, it starts the upload for a result, and onActivityResult hands
 * that result back to the caller before finishing.
 */
package lorvabex.common.onboarding.signature;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import app.databinding.PreSignBaseBinding;
import app.invite.ClickListenerDispatcher;
import app.onboarding.MultiActionClickListener;
import app.util.UserSession;

/**
 * Lets the investor choose how to give the signature: drawn on the screen or an uploaded image.
 * Both open SignatureUploadActivity with this screen's extras.
 */
public class PreSignatureActivity extends AppCompatActivity {
    public PreSignBaseBinding binding;
    public UserSession session;
    public String source = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_signature);
        session = UserSession.getInstance(this);
        String comeFrom = getIntent().getStringExtra("comeFrom");
        // A missing comeFrom becomes empty, so the comparison below never sees null.
        source = comeFrom != null ? comeFrom : "";
        binding.ivBackPreSign.setOnClickListener(new MultiActionClickListener(6, this));
        // This intent is built once, here, with the extras this screen had at creation.
        binding.btnOnScreenSign.setOnClickListener(new ClickListenerDispatcher(signatureIntent(), 16, this));
        binding.btnUploadSign.setOnClickListener(v -> {
            Intent intent = signatureIntent();
            intent.putExtra("onscreen", "false");
            if ("brokerBseDocUpload".equals(source)) {
                // Request code 3 is the one that onActivityResult below matches.
                startActivityForResult(intent, 3);
            } else {
                startActivity(intent);
            }
        });
    }

    private Intent signatureIntent() {
        Intent intent = new Intent(this, SignatureUploadActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except a cancel is passed up unchanged and this screen closes; a cancel keeps
        // the investor here to choose again.
        if (requestCode == 3 && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
