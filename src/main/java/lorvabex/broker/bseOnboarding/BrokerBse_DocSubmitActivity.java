/*
 * Fetches an account's details and turns them into two row lists, one signature per named holder
 * and one cheque per bank, then tracks each row's upload. loadDetails queues the request. Its
 * reply reaches onDetails, which hands the result object to showDetails to rebuild both lists.
 * Tapping a row stores its position in pendingIndex before opening the upload screen, and
 * onActivityResult writes the returned file name into that row, so the row updated is the one
 * tapped last. The adapters hold these same lists, so every change to them is followed by a notify
 * call.
 */
package lorvabex.broker.bseOnboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.broker.onboarding.StepRetryPolicy;
import app.broker.ui.ClickDispatcher;
import app.callback.BaseActivity;
import app.click.ViewClickDispatcher;
import app.databinding.BrokerDocUploadActivityBinding;
import app.dialog.LoadingDialog;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.broker.bseOnboarding.list.ItemAdapter;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.signature.PreSignatureActivity;
import lorvabex.listeners.ClickRouter;
import lorvabex.activity.AppApplication;

/**
 * The last screen of a broker's onboarding of a client: the holders' signatures and a cancelled
 * cheque of every bank account are uploaded, then Submit sends their file names for the BSE
 * account (bseid) or the NSE IIN (nseid). The holders and banks come from the account's details.
 */
public class BrokerBse_DocSubmitActivity extends BaseActivity
        implements ChequeAdapter.OnChequeActionListener, ItemAdapter.OnItemListener {
    public static final int DEFAULT_CODE = 0;
    /** Request codes of the signature and cheque uploads. */
    public static final int SIGNATURE_REQUEST = 3;
    public static final int CHEQUE_REQUEST = 4;

    public BrokerDocUploadActivityBinding binding;
    public UserSession session;
    /** The same session, under the names the response and error listeners use. */
    public UserSession mSession;
    /**
     * More aliases of session, assigned in onCreate along with mSession.
     */
    public UserSession appPreferences;
    public UserSession userSession;
    public final LoadingDialog loader = new LoadingDialog();
    /** The same loader, under the name the response listeners use. */
    public final LoadingDialog progressBar = loader;
    /**
     * Shared with signatureAdapter. Each row is {name, isSubmitted, image}; addHolder creates it
     * and onActivityResult updates it.
     */
    public final ArrayList<JSONObject> signatures = new ArrayList<>();
    /**
     * Shared with chequeAdapter. Each row is a copy of a bank object plus isSubmitted and image.
     */
    public final ArrayList<JSONObject> cheques = new ArrayList<>();
    /**
     * When bseId is non-empty it selects the UCC details endpoint and is the id given to the
     * cheque upload; otherwise nseId is used for both.
     */
    public String bseId = "";
    public String nseId = "";
    /**
     * Taken from the intent, or from the details' appid when the intent gave none; it is passed to
     * both upload screens.
     */
    public String appId = "";
    /**
     * The domain the details request goes to; onCreate sets it equal to domainName.
     */
    public String host = "";
    public String domainName = "";
    public JSONObject requestJson = new JSONObject();
    /**
     * A copy of the launching intent's extras, forwarded to both upload screens.
     */
    public Bundle mBundle = new Bundle();
    /**
     * The last details result, or an empty object until a reply arrives; its string form is passed
     * to the upload screens.
     */
    public JSONObject details = new JSONObject();
    private ItemAdapter signatureAdapter;
    private ChequeAdapter chequeAdapter;
    /**
     * The position of the row whose upload screen is open. A value of -1 means none, and
     * onActivityResult ignores results while it is -1.
     */
    private int pendingIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.broker_doc_upload_activity);
        session = UserSession.getInstance(this);
        mSession = session;
        appPreferences = session;
        userSession = session;
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            mBundle = new Bundle(intent.getExtras());
        }
        // text() turns both a missing extra and the literal string "null" into "", so the length
        // checks treat them as absent.
        bseId = text(intent.getStringExtra("bseid"));
        nseId = text(intent.getStringExtra("nseid"));
        appId = text(intent.getStringExtra("appid"));
        // A domain_name extra wins even when it maps to ""; only without that extra is the
        // session's domain used.
        domainName = intent.hasExtra("domain_name") ? text(intent.getStringExtra("domain_name")) : session.getDomainName();
        host = domainName;

        // The adapters keep references to these lists, so showDetails and onActivityResult change
        // them in place instead of replacing them.
        signatureAdapter = new ItemAdapter(signatures, this);
        binding.rvSignature.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSignature.setAdapter(signatureAdapter);
        chequeAdapter = new ChequeAdapter(cheques, this);
        binding.rvCheque.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCheque.setAdapter(chequeAdapter);
        binding.btnSubmit.setOnClickListener(new ClickDispatcher(0, this));
        binding.ivBack.setOnClickListener(new ViewClickDispatcher(3, this));
        binding.ivHome.setOnClickListener(new ClickRouter(1, this));
        // Runs last, so both adapters exist before a reply can fill the lists.
        loadDetails();
    }

    /**
     * Example: null gives "", "NULL" gives "", and "abc" stays "abc".
     */
    private static String text(String value) {
        return value == null || "null".equalsIgnoreCase(value) ? "" : value;
    }

    /** The account's details: its holders (one signature each) and its banks (one cheque each). */
    public void loadDetails() {
        String base = "https://" + host + session.getContextPath();
        // The URL is held in a Ref, which is the form DocSubmitRequest takes.
        kotlin.jvm.internal.Ref.ObjectRef<String> url = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // bseId picks the endpoint. With bseId "X" the query is uccid=X; with bseId empty it is
        // iinid=nseId, even when nseId is also empty.
        url.element = AppUtils.appendRefreshKey(session, bseId.length() > 0
                ? base + ApiUrls.UCC_DETAILS + "uccid=" + bseId
                : base + ApiUrls.BROKER_IIN_DETAILS + "iinid=" + nseId);
        // onDetails dismisses this loader, and the error callback receives the same loader.
        loader.show(R.drawable.ic_save, this, "Loading your details...");
        Request<String> request = new app.broker.ui.DocSubmitRequest(url, this, new app.response.ResponseCallback2(this, 2, null),
                new app.response.DispatchingCallback(loader, 2, this));
        request.setRetryPolicy(new StepRetryPolicy());
        AppApplication.requestQueue(this).add(request);
    }

    /** Fills the signature and cheque lists from the details' result. */
    public void showDetails(JSONObject result) {
        details = result;
        // An appid from the intent takes precedence; the result's appid only fills an empty one.
        if (appId.isEmpty()) {
            appId = result.optString("appid");
        }
        // Clearing first makes a repeated reply rebuild the list instead of appending to it.
        signatures.clear();
        // The first holder comes from investorName, or from name when investorName is absent.
        // addHolder drops empty names, so zero to three rows result.
        addHolder(result.optString("investorName", result.optString("name")));
        addHolder(result.optString("JH1Name"));
        addHolder(result.optString("JH2Name"));
        cheques.clear();
        // banks may arrive as an array, taken in order, or as an object keyed bank1 to bank5.
        JSONArray banks = result.optJSONArray("banks");
        if (banks != null) {
            for (int i = 0; i < banks.length(); i++) {
                addCheque(banks.optJSONObject(i));
            }
        } else {
            JSONObject bankMap = result.optJSONObject("banks");
            // Object form, slots 1 to 5. A slot with no bankN entry is rebuilt from the flat
            // fields bankNameN, accountNoN and bankCodeN when accountNoN is set, and skipped
            // otherwise. Example: no banks key and only accountNo2 set gives one cheque, from slot
            // 2, with defaultBankFlag N.
            for (int i = 1; i <= 5; i++) {
                JSONObject bank = bankMap != null ? bankMap.optJSONObject("bank" + i) : null;
                if (bank == null && !TextUtils.isEmpty(result.optString("accountNo" + i))) {
                    bank = new JSONObject();
                    try {
                        bank.put("bankName", result.optString("bankName" + i));
                        bank.put("accountNo", result.optString("accountNo" + i));
                        bank.put("bankCode", result.optString("bankCode" + i));
                        // Only slot 1 is marked as the default bank.
                        bank.put("defaultBankFlag", i == 1 ? "Y" : "N");
                    } catch (JSONException ignored) {
                        // put with a non-null key never throws
                    }
                }
                if (bank != null) {
                    addCheque(bank);
                }
            }
        }
        // A full refresh is used because both lists were rebuilt.
        signatureAdapter.notifyDataSetChanged();
        chequeAdapter.notifyDataSetChanged();
        // The empty view shows only when neither list has a row.
        binding.noDataView.setVisibility(signatures.isEmpty() && cheques.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void addHolder(String name) {
        // Skips empty names and the literal string "null".
        if (TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name)) {
            return;
        }
        try {
            signatures.add(new JSONObject().put("name", name).put("isSubmitted", false).put("image", ""));
        } catch (JSONException ignored) {
            // put with a non-null key never throws
        }
    }

    private void addCheque(JSONObject bank) {
        if (bank == null) {
            return;
        }
        try {
            // Copying through the string form means adding isSubmitted and image does not change
            // the bank object held inside details.
            JSONObject cheque = new JSONObject(bank.toString());
            cheque.put("isSubmitted", false);
            cheque.put("image", "");
            cheques.add(cheque);
        } catch (JSONException ignored) {
            // a bank object always copies
        }
    }

    /** A signature row: the holder's signature is uploaded, drawn or picked (PreSignatureActivity), for the account's appid. */
    @Override
    public void onItemClick(int position, JSONObject item) {
        // Remembered so onActivityResult knows which row to mark.
        pendingIndex = position;
        Intent intent = new Intent(this, PreSignatureActivity.class);
        // This screen's extras go in first, so the explicit extras below override any with the
        // same keys.
        intent.putExtras(mBundle);
        intent.putExtra("comeFrom", "brokerBseDocUpload");
        intent.putExtra("result", details.toString());
        intent.putExtra("domain_name", domainName);
        intent.putExtra("appid", appId);
        startActivityForResult(intent, SIGNATURE_REQUEST);
    }

    /** A cheque row: the bank account's cheque is uploaded. */
    @Override
    public void onAction(int position, String type, JSONObject item) {
        pendingIndex = position;
        Intent intent = new Intent(this, ChequeUploadActivity.class);
        intent.putExtras(mBundle);
        intent.putExtra("comeFrom", "brokerBseDocUpload");
        intent.putExtra("domain_name", domainName);
        // The cheque screen gets bseId under iinid when bseId is set, and nseId otherwise.
        intent.putExtra("iinid", bseId.length() > 0 ? bseId : nseId);
        intent.putExtra("resultData", details.toString());
        intent.putExtra("docs", item.toString());
        intent.putExtra("appid", appId);
        startActivityForResult(intent, CHEQUE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with data counts as a finished upload. Any other result returns early
        // and leaves both the row and pendingIndex unchanged.
        if (resultCode != 2 || data == null || pendingIndex < 0) {
            return;
        }
        try {
            // The bounds check guards against a list that became shorter after the tap.
            if (requestCode == SIGNATURE_REQUEST && pendingIndex < signatures.size()) {
                // The signature row stores the returned filename extra; a missing one becomes "".
                signatures.get(pendingIndex).put("isSubmitted", true).put("image", text(data.getStringExtra("filename")));
                signatureAdapter.notifyItemChanged(pendingIndex);
            } else if (requestCode == CHEQUE_REQUEST && pendingIndex < cheques.size()) {
                // A missing or "null" DOCS string parses as an empty object, so isSubmitted
                // defaults to true and image to "".
                JSONObject docs = new JSONObject(text(data.getStringExtra("DOCS")).isEmpty() ? "{}" : data.getStringExtra("DOCS"));
                cheques.get(pendingIndex).put("isSubmitted", docs.optBoolean("isSubmitted", true)).put("image", docs.optString("image"));
                chequeAdapter.notifyItemChanged(pendingIndex);
            }
        } catch (JSONException e) {
            // A malformed DOCS string is reported, and the row is left as it was.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Reset after every result that passes the check above, including a parse failure.
        pendingIndex = -1;
    }

    /** The details' reply (DocSubmitRequest, ResponseCallback2 kind 2); an error goes to DispatchingCallback kind 2. */
    public void onDetails(String response) {
        // The loader is closed before parsing, so it closes even when the reply is malformed.
        loader.getDialog().dismiss();
        try {
            JSONObject json = new JSONObject(response);
            AppUtils.saveRefreshKey(session);
            // Success means status 0 with a result object; any other reply only shows its message.
            if (json.optInt("status") == 0 && json.optJSONObject("result") != null) {
                showDetails(json.optJSONObject("result"));
            } else {
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON leaves the lists as they were and shows the empty view.
            binding.noDataView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
