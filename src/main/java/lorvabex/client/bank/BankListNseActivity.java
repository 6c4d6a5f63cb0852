/*
 * Keeps one shared bank map, mainBank, keyed bank1, bank2 and so on. onCreate seeds it from the
 * "mainBankObject" extra, loadBankList replaces it with the server's list, showBanks turns it into
 * adapter rows and onDonePressed sends it back as a string. The list is drawn twice on start:
 * first from the extra, so saved banks show at once, and again when the fetch answers. A row's
 * Activate goes to activateBank through the adapter's listener, and that request's outcome is
 * handled by the two callbacks built with the loading dialog.
 */
package lorvabex.client.bank;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.callback2.RouterListener;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.RequestCallback;
import app.databinding.ActivityBankListNseBinding;
import app.dialog.LoadingDialog;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import bank.BankAccountAdapter;
import lorvabex.activity.AppApplication;

/**
 * The NSE investor's saved banks (NSE_BANK_ACCOUNTS for "nseid", rows of bank.BankAccountAdapter whose Activate
 * sends ACTIVATE_NSE_BANK, answered by RequestCallback 11). The add button
 * (app.broker.ui.ClickDispatcher 13) opens AddBankActivity through addBankLauncher; its result
 * (app.callback2.RouterListener 21) reloads the list; done (CallbackRouter, btDone) returns the banks (also CallbackRouter.onClick on btDone).
 * Extras: "appid", "nseid", "mainBankObject" (the saved banks, bank1..bank5).
 */
public class BankListNseActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public UserSession session;
    /** The same session, under the name the request callbacks read. */
    public UserSession appPreferences;
    public ActivityBankListNseBinding binding;
    public String appId = "";
    public String nseId;
    /**
     * Null when the extra is missing, is the text "null" or is not valid JSON; showBanks then
     * shows no rows and onDonePressed returns the text "null".
     */
    public JSONObject mainBank;
    public ActivityResultLauncher<Intent> addBankLauncher;
    public final BankAccountAdapter adapter = new BankAccountAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list_nse);
        session = UserSession.getInstance(this);
        appPreferences = session;
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity starts; each returned result gets a fresh
        // RouterListener 21.
        addBankLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> new RouterListener<Object>(21, this).onActivityResult(result));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appId = extras.getString("appid", "");
            nseId = extras.getString("nseid");
            String saved = extras.getString("mainBankObject");
            if (saved != null && !saved.equals("null")) {
                try {
                    mainBank = new JSONObject(saved);
                } catch (JSONException e) {
                    mainBank = null;
                }
            }
        }
        binding.rvBankList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBankList.setAdapter(adapter);
        // Each row's Activate passes that row's bank object to activateBank.
        adapter.listener = this::activateBank;
        binding.btDone.setOnClickListener(v -> onDonePressed());
        // Draws the banks from the extra before the network reply arrives, so the screen is not
        // empty while loadBankList runs.
        showBanks();
        loadBankList();
    }

    /** Fetches the investor's NSE banks and shows them; the result replaces mainBank. */
    public void loadBankList() {
        String url = AppUtils.buildRequestUrl(session, "https://" + session.getHostName() + session.getPath()
                + ApiUrls.NSE_BANK_ACCOUNTS + "?iin=" + nseId + "&selectedUser=" + SessionHelper.getSelectedUser(session));
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                // The refresh key is saved for every reply that parses as JSON, whatever its
                // status.
                AppUtils.saveRefreshKey(session);
                if (json.optInt("status") == 0) {
                    Object result = json.opt("result");
                    // An array reply is renamed into the same bank1..bankN shape the extras use;
                    // for example, two accounts become {"bank1": first, "bank2": second}.
                    if (result instanceof JSONArray) {
                        JSONObject banks = new JSONObject();
                        JSONArray array = (JSONArray) result;
                        for (int i = 0; i < array.length(); i++) {
                            banks.put("bank" + (i + 1), array.opt(i));
                        }
                        // mainBank is replaced only for an array or object result; any other
                        // result keeps the previous banks but still redraws.
                        mainBank = banks;
                    } else if (result instanceof JSONObject) {
                        mainBank = (JSONObject) result;
                    }
                    showBanks();
                } else {
                    // A non-zero status shows the server's message with a retry action bound to
                    // this activity.
                    AppUtils.showRetrySnackbar(binding.rvBankList, json.optString("message"), this);
                }
            } catch (JSONException e) {
                AppUtils.showRetrySnackbar(binding.rvBankList, getString(R.string.txt_something_wrong_try_again_later), this);
            }
        }, error -> AppUtils.handleVolleyError(error, session, getApplicationContext(), "")) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(BankListNseActivity.this, session);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }

    /** Returns the banks to the caller (result -1, "data") and closes the list. */
    public void onDonePressed() {
        Intent intent = new Intent();
        // Concatenation with "" turns a null map into the text "null", which AddBankActivity reads
        // as no saved banks.
        intent.putExtra("data", "" + mainBank);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Asks NSE to activate one of the IIN's accounts (the row's Activate). */
    public void activateBank(JSONObject bank) {
        LoadingDialog loading = new LoadingDialog();
        loading.show(R.drawable.loader, this, "Please wait...");
        JSONObject body = new JSONObject();
        try {
            // A bank without accountNo sends an empty string, since optString falls back to "".
            body.put("iin", nseId).put("accountNo", bank.optString("accountNo"));
        } catch (JSONException e) {
        }
        String url = "https://" + session.getHostName() + session.getPath() + ApiUrls.ACTIVATE_NSE_BANK;
        // The same loading dialog goes to both the success callback (RequestCallback 11) and the
        // failure callback (ActivityResponseCallback 6).
        AppApplication.requestQueue(this).add(new JsonObjectRequest(Request.Method.POST, url, body, new RequestCallback<JSONObject>(loading, 11, this),
                new ActivityResponseCallback(loading, 6, this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(BankListNseActivity.this, session);
            }
        });
    }

    private void showBanks() {
        ArrayList<JSONObject> rows = new ArrayList<>();
        if (mainBank != null) {
            // Only the keys bank1 to bank5 are read. A reply with six or more accounts is stored
            // whole, but entries from the sixth on get no row; a missing key is skipped without
            // leaving a gap.
            for (int i = 1; i <= 5; i++) {
                JSONObject bank = mainBank.optJSONObject("bank" + i);
                if (bank != null) {
                    rows.add(bank);
                }
            }
        }
        adapter.replaceItems(rows);
    }
}
