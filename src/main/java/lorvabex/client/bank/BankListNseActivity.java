package lorvabex.client.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback2.RouterListener;
import app.databinding.ActivityBankListNseBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * The NSE investor's saved banks (GET_NSE_BANKS for "nseid"). The add button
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
    public JSONObject mainBank;
    public ActivityResultLauncher<Intent> addBankLauncher;
    private final List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_list_nse);
        session = UserSession.getInstance(this);
        appPreferences = session;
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
        binding.rvBankList.setAdapter(new BankRowAdapter());
        binding.btDone.setOnClickListener(v -> onDonePressed());
        showBanks();
        loadBankList();
    }

    /** Fetches the investor's NSE banks and shows them; the result replaces mainBank. */
    public void loadBankList() {
        String url = AppUtils.buildRequestUrl(session, "https://" + session.getHostName() + session.getPath()
                + ApiUrls.GET_NSE_BANKS + "?iin=" + nseId + "&selectedUser=" + SessionHelper.getSelectedUser(session));
        StringRequest request = new StringRequest(0, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                AppUtils.saveRefreshKey(session);
                if (json.optInt("status") == 0) {
                    Object result = json.opt("result");
                    if (result instanceof JSONArray) {
                        JSONObject banks = new JSONObject();
                        JSONArray array = (JSONArray) result;
                        for (int i = 0; i < array.length(); i++) {
                            banks.put("bank" + (i + 1), array.opt(i));
                        }
                        mainBank = banks;
                    } else if (result instanceof JSONObject) {
                        mainBank = (JSONObject) result;
                    }
                    showBanks();
                } else {
                    AppUtils.showRetrySnackbar(binding.rvBankList, json.optString("message"), this);
                }
            } catch (JSONException e) {
            }
        }, error -> AppUtils.handleVolleyError(error, session, getApplicationContext(), "")) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(BankListNseActivity.this, session);
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    /** Returns the banks to the caller (result -1, "data") and closes the list. */
    public void onDonePressed() {
        Intent intent = new Intent();
        intent.putExtra("data", "" + mainBank);
        setResult(-1, intent);
        finish();
    }

    private void showBanks() {
        rows.clear();
        if (mainBank != null) {
            for (int i = 1; i <= 5; i++) {
                JSONObject bank = mainBank.optJSONObject("bank" + i);
                if (bank != null) {
                    rows.add(bank.optString("bankName", bank.optString("bank_name")) + "\n"
                            + bank.optString("accountNo", bank.optString("acc_no")));
                }
            }
        }
        RecyclerView.Adapter<?> adapter = binding.rvBankList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private final class BankRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
