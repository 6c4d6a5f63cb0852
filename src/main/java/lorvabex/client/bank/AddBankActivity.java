package lorvabex.client.bank;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.callbacks2.CallbackRouter;
import app.click.ViewClickDispatcher;
import app.databinding.ActivityAddBankBinding;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.listeners.ClickRouter;

/**
 * Adds a bank to the investor's NSE profile: the IFSC is looked up (IFSC_DETAILS) to fill the bank,
 * branch and address; the cancelled cheque is picked (ViewClickDispatcher 15) and uploaded
 * (app.response.DispatchingCallback 8 shows its file name); the add button (ClickRouter 12) checks
 * the form and sends every bank with the new one (NSE_ADD_BANK); the answer (RouterListener 20)
 * returns bankDetails to the bank list as "data".
 * Extras: "appid", "nseid", "mainBankObject" (the banks already saved, as bank1..bank5).
 */
public class AddBankActivity extends AppCompatActivity {
    public ActivityAddBankBinding binding;
    public UserSession userSession;
    /** The same session, under the names the callbacks read. */
    public UserSession session;
    public UserSession mSession;
    public AppApplication appApplication;
    /** The saved banks (bank1..bank5), the new one added by the add button. */
    public JSONObject banks = new JSONObject();
    /** What goes back to the bank list: the banks sent. */
    public JSONObject bankDetails = new JSONObject();
    public boolean ifscFound = false;
    /** -1 until an IFSC lookup names a bank. */
    public int selectedBankPosition = -1;
    public String accountType = "SB";
    public String bankCode = "";
    public String nseId = "";
    public String appId = "";
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank);
        userSession = UserSession.getInstance(this);
        session = userSession;
        mSession = userSession;
        appApplication = (AppApplication) getApplication();
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackRouter(16, this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appId = extras.getString("appid", "");
            nseId = extras.getString("nseid", "");
            String saved = extras.getString("mainBankObject");
            if (saved != null && !saved.equals("null")) {
                try {
                    banks = new JSONObject(saved);
                } catch (JSONException e) {
                    banks = new JSONObject();
                }
            }
        }
        bankDetails = banks;
        binding.tvUploadChequeBook.setOnClickListener(new ViewClickDispatcher(15, this));
        binding.btnAddBank.setOnClickListener(new ClickRouter(12, this));
        binding.etIfsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ifscFound = false;
                selectedBankPosition = -1;
                if (s.toString().trim().length() == 11) {
                    lookUpIfsc(s.toString().trim());
                }
            }
        });
    }

    /** Fills the bank, branch and address from the IFSC; ifscFound tells whether it was known. */
    public void lookUpIfsc(String ifsc) {
        String url = AppUtils.buildRequestUrl(userSession, "https://" + userSession.getHostName()
                + userSession.getPath() + ApiUrls.IFSC_DETAILS + "?ifsc=" + ifsc);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject result = json.optJSONObject("result");
                JSONObject bank = result != null ? result : json;
                String name = bank.optString("BANK");
                if (json.optInt("status") == 0 && !TextUtils.isEmpty(name) && !name.equals("null")
                        && ifsc.equals(binding.etIfsc.getText().toString().trim())) {
                    ifscFound = true;
                    selectedBankPosition = 0;
                    bankCode = bank.optString("BANKCODE");
                    binding.tvBankName.setText(name);
                    binding.etBranch.setText(bank.optString("BRANCH"));
                    binding.etAddress.setText(bank.optString("ADDRESS"));
                }
            } catch (JSONException e) {
                ifscFound = false;
            }
        }, error -> ifscFound = false) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(AddBankActivity.this, userSession);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }
}
