/*
 * Shows which bank proof document is due and wires the back and proceed buttons to handlers that
 * take this activity. It keeps a copy of every extra it was started with in mBundle. The document
 * arrives as JSON text in the "docs" extra.
 */
package lorvabex.common.onboarding.cheque;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONObject;

import app.ui.click.ClickActionRouter;
import app.databinding.ActivityPreChequeBinding;
import app.onboarding.ClickDispatcher;
import app.util.UserSession;

/**
 * Explains the bank proof to upload for one document of the documents step, then opens
 * ChequeUploadActivity with this screen's extras (ClickActionRouter 4).
 */
public class PreChequeActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public ActivityPreChequeBinding binding;
    public UserSession session;
    public String domain = "";
    public String iinId = "";
    public Bundle mBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_cheque);
        session = UserSession.getInstance(this);
        if (getIntent().getExtras() != null) {
            // With no extras, mBundle stays an empty Bundle and every lookup below takes its
            // default.
            mBundle = new Bundle(getIntent().getExtras());
        }
        // The domain falls back to the session's only when the extra is absent.
        domain = mBundle.getString("domain_name", session.getDomainName());
        iinId = mBundle.getString("iinid", "");
        try {
            // The name is documentName, else bankName; when both are missing or docs is not valid
            // JSON, the layout's own text stays.
            JSONObject document = new JSONObject(mBundle.getString("docs", "{}"));
            String name = document.optString("documentName", document.optString("bankName"));
            if (!TextUtils.isEmpty(name)) {
                binding.tvDocument.setText(name);
            }
        } catch (Exception e) {
            // no document details to show
        }
        binding.ivBack.setOnClickListener(new ClickDispatcher(5, this));
        binding.btnProceed.setOnClickListener(new ClickActionRouter(4, this));
    }
}
