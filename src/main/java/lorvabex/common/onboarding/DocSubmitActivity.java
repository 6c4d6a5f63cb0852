/*
 * Lists the documents an onboarding application still needs, records uploads into that list, and
 * handles the BSE submit reply. onCreate resolves the ids from the extras, falling back to the
 * parsed "result" JSON, and shares the adapter's item list through AppApplication.documentList.
 * onResume reloads the list each time the screen returns. The exchange type from SessionHelper
 * ("2" BSE, "3" MFU, otherwise NSE) picks both the id key and the endpoint. A successful BSE reply
 * is logged to the debug database and opens the success screen in a cleared task.
 */
package lorvabex.common.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.adapters.ChequeListAdapter;
import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.click.ViewClickDispatcher;
import app.databinding.DocSubmitBinding;
import app.dialog.LoadingDialog;
import app.onboarding.DocSubmitCallbacks;
import app.onboarding.DocSubmitStringRequestC;
import app.peltaren.ClickDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.ui.callbacks.CallbackDispatcher;

/**
 * The documents step of onboarding: the bank proofs still to upload (one line per document,
 * ChequeListAdapter), the signature (PreSignatureActivity) and the final submit of the whole
 * application (ViewClickDispatcher), whose answer ends in onDocumentsSubmitted.
 */
public class DocSubmitActivity extends AppCompatActivity {
    /**
     * Request code for the upload screen; onActivityResult counts its answer only when the result
     * code is 2.
     */
    public static final int UPLOAD_REQUEST = 22;

    public DocSubmitBinding binding;
    /** The one session and loader, under each name the listeners read them by. */
    public UserSession session;
    public UserSession mSession;
    public UserSession userSession;
    public final LoadingDialog loadingHelper = new LoadingDialog();
    /**
     * These four names all refer to the same LoadingDialog object.
     */
    public final LoadingDialog mProgress = loadingHelper;
    public final LoadingDialog progressHelper = loadingHelper;
    public final LoadingDialog loadingDialog = loadingHelper;
    /** The extras the screen was opened with; a restart (ResponseDispatcher kind 22) passes them on. */
    public Bundle mBundle = new Bundle();
    public ArrayList<JSONObject> bankHolderList = new ArrayList<>();
    /**
     * onActivityResult writes isSubmitted and image into whatever object this field holds at that
     * moment.
     */
    public JSONObject currentDocument = new JSONObject();
    public ChequeListAdapter chequeListAdapter;
    /**
     * The parsed "result" extra; it is an empty object when that extra is missing or is not valid
     * JSON.
     */
    public JSONObject mJsonObject = new JSONObject();
    public JSONObject requestJson = new JSONObject();
    public String domainName = "";
    public String subDomain = "";
    public String appId = "";
    public String nseId = "";
    /** The investor account id the screen was opened for (extra "iinid", else the nse id). */
    public String iinId = "";
    public String memberId = "";
    public String signatureName = "";
    public String chequeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doc_submit);
        session = UserSession.getInstance(this);
        mSession = session;
        userSession = session;
        Intent intent = getIntent();
        // valueOr treats an empty value and the literal text "null" as missing, so the session's
        // domain is used instead.
        domainName = valueOr(intent.getStringExtra("domain_name"), session.getDomainName());
        // loadDocuments builds the request host from subDomain, which here is the same as
        // domainName.
        subDomain = domainName;
        try {
            String result = intent.getStringExtra("result");
            // Bad JSON is caught below, so the optString calls that follow return "" instead of
            // throwing.
            mJsonObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJsonObject = new JSONObject();
        }
        // The extra wins over the JSON: if the extra is absent and the JSON appid is "A1", the
        // result is "A1"; if both are missing, optString gives "".
        appId = valueOr(intent.getStringExtra("appid"), mJsonObject.optString("appid"));
        nseId = valueOr(intent.getStringExtra("nseid"), mJsonObject.optString("nseid"));
        signatureName = valueOr(intent.getStringExtra("signFile"), "");
        // Falls back to nseId, so nseId must be resolved before this line.
        iinId = valueOr(intent.getStringExtra("iinid"), nseId);
        if (intent.getExtras() != null) {
            // Replaced only when extras exist; otherwise the empty bundle stays.
            mBundle = intent.getExtras();
        }
        String exchange = SessionHelper.getExchangeType(session);
        // "2" gives "bseid" and "3" gives "mfuid"; anything else, including null, gives "nseid".
        String idKey = "2".equals(exchange) ? "bseid" : "3".equals(exchange) ? "mfuid" : "nseid";
        // Lookup order is JSON, then extra, then nseId: with exchange "3", no mfuid in the JSON
        // and the extra "M9", the result is "M9".
        memberId = valueOr(mJsonObject.optString(idKey), valueOr(intent.getStringExtra(idKey), nseId));

        chequeListAdapter = new ChequeListAdapter(this);
        binding.rvChequeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvChequeList.setAdapter(chequeListAdapter);
        // Assigns a reference, not a copy, so edits made through either name show in the other.
        AppApplication.documentList = (java.util.ArrayList<org.json.JSONObject>) chequeListAdapter.items;
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivReUploadSign.setVisibility(View.VISIBLE);
        binding.ivReUploadSign.setOnClickListener(new ClickDispatcher(8, this));
        binding.btnSubmit.setOnClickListener(new ViewClickDispatcher(-1, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the upload or signature screens, so the
        // list reflects the server's current state.
        loadDocuments();
    }

    private static String valueOr(String value, String fallback) {
        // valueOr("null", "x") returns "x", valueOr("", "x") returns "x", and valueOr("abc", "x")
        // returns "abc".
        return TextUtils.isEmpty(value) || "null".equals(value) ? fallback : value;
    }

    /** The documents still needed; DocSubmitCallbacks fills the list. */
    public void loadDocuments() {
        binding.progressBar.setVisibility(View.VISIBLE);
        String exchange = SessionHelper.getExchangeType(session);
        String path = "2".equals(exchange) ? ApiUrls.BSE_DOC_SUBMIT : "3".equals(exchange) ? ApiUrls.MFU_DOC_SUBMIT : ApiUrls.NSE_DOC_SUBMIT;
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = "https://" + subDomain + session.getBasePath() + path + "?appid=" + appId
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        // DocSubmitCallbacks receives the reply; CallbackDispatcher kind 18 receives errors.
        DocSubmitStringRequestC request = new DocSubmitStringRequestC(url, this, new DocSubmitCallbacks(this),
                new CallbackDispatcher(18, this));
        AppApplication.requestQueue(this).add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 counts; RESULT_OK (-1) or a cancel leaves the list unchanged.
        if (requestCode == UPLOAD_REQUEST && resultCode == 2) {
            try {
                // isSubmitted is set even when no file name comes back; image changes only when a
                // "filename" extra is present.
                currentDocument.put("isSubmitted", true);
                if (data != null && data.getStringExtra("filename") != null) {
                    chequeName = data.getStringExtra("filename");
                    currentDocument.put("image", chequeName);
                }
            } catch (Exception e) {
                // the list is reloaded on resume anyway
            }
            // Redraws so the changed item shows its new state before the next reload.
            chequeListAdapter.notifyDataSetChanged();
        }
    }

    /** Stores one API call in the local debug log table, off the UI thread. */
    public void logApiRequest(String url, String method, String response, String dateTime, String apiName) {
        // The screen name recorded is the class's simple name.
        AnalyticsEvent event = new AnalyticsEvent(url, method, response, getClass().getSimpleName(), dateTime, apiName);
        ApiDataBase database = ApiDataBase.getInstance(getApplicationContext());
        // The insert runs on the AppExecutors executor because Room refuses queries on the main
        // thread by default.
        AppExecutors.getInstance().executor.execute(() -> database.apiDataDao().insert(event));
    }

    /** The application is complete: the success screen takes over. */
    /** The BSE submit's answer (ResponseCallback2 21): logged, then the application is done; a refusal shows its message. */
    public void onBseSubmitted(String url, JSONObject reply) {
        // Dismissed first so that both the error path and the success path close the loader.
        loadingHelper.getDialog().dismiss();
        // optInt returns 0 when status is absent, so a reply without a status counts as success.
        if (reply.optInt("status") != 0) {
            app.util.AppUtils.showErrorSnackbar(binding.rvChequeList, reply.optString("message"), this);
            return;
        }
        // The timestamp is epoch milliseconds as text, and the endpoint constant serves as the API
        // name.
        logApiRequest(url, "POST", reply.toString(), String.valueOf(System.currentTimeMillis()), ApiUrls.BSE_DOC_SUBMIT);
        onDocumentsSubmitted();
    }

    public void onDocumentsSubmitted() {
        Intent intent = new Intent(this, DocSuccessActivity.class);
        intent.putExtra("resonse_message", "Your application has been submitted.");
        // Clearing the task removes the onboarding screens, so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
