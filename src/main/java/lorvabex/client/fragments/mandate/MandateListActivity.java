/*
 * Shows the investor's mandates for the exchange held in the session, and opens the form that
 * creates a new one. onCreate sets up the binding, the toolbar and a MandateAdapter. onResume
 * calls loadMandates, which queues a GET built by get(), so the request carries the session's
 * headers and passes its response cookies to AppUtils before parsing. Success goes to
 * DispatchingCallback kind 1; failure stops the shimmer and goes to ResponseCallback kind -1.
 * downloadMandate and showMandateQr are public and act on one mandate's data.
 */
package lorvabex.client.fragments.mandate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.Map;

import app.callback.BaseActivity;
import app.databinding.MandateListActivityBinding;
import app.mandate.request.DispatchingCallback;
import app.mandate.request.MandateAdapter;
import app.response.ResponseCallback;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The investor's mandates on the current exchange, with activation (BSE e-NACH), the mandate
 * form, its QR and a new mandate (NSE or BSE form). The list answer is DispatchingCallback 1.
 */
public class MandateListActivity extends BaseActivity {
    public static final int CLASS_MARKER = 0;
    public static final int DEFAULT_CODE = 0;
    public static final int FLAGS = 0;

    /**
     * Set in onCreate; every later method reaches its views through it, so none of them may run
     * before onCreate.
     */
    public MandateListActivityBinding binding;
    public UserSession session;
    public MandateAdapter mMandateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.mandate_list_activity);
        session = UserSession.getInstance(this);
        binding.toolbar.tvTitle.setText("Mandates");
        binding.toolbar.layoutSteps.getRoot().setVisibility(View.GONE);
        binding.toolbar.ivBackOnBoard.setOnClickListener(v -> onBackPressed());
        // The adapter takes the session, so it is created only after UserSession.getInstance has
        // filled session above.
        mMandateAdapter = new MandateAdapter(this, session);
        binding.rvMandates.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvMandates.setAdapter(mMandateAdapter);
        binding.btnCreateMandate.setOnClickListener(v -> createMandate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns,
        // for example after a form opened by createMandate closes.
        loadMandates();
    }

    /**
     * getSession and appSession return the same object, the one fetched in onCreate; both give
     * null before onCreate runs.
     */
    public UserSession getSession() {
        return session;
    }

    public UserSession appSession() {
        return session;
    }

    private String base() {
        // Every URL of this screen starts here: https, then the session's domain name and base
        // path joined with nothing between them.
        return "https://" + session.getDomainName() + session.getBasePath();
    }

    /**
     * Volley asks getHeaders each time it sends, so the headers reflect the session at send time,
     * not at the time the request was built.
     */
    private StringRequest get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        return new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's network thread before the body becomes a String, so the
                // session's auth cookies are updated from each response that reaches parsing,
                // before the listener sees it.
                AppUtils.processAuthCookies(session, response, getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
    }

    /** The mandates of the exchange in use. */
    public void loadMandates() {
        // The list is hidden and the shimmer runs while the request is out; this method stops the
        // shimmer itself only on the error path.
        binding.contentLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startShimmer();
        // The exchange, investor uid and selected user are read from the session when the call is
        // made, so the list matches the session as it is at that moment.
        String url = base() + ApiUrls.GET_MANDATE_LIST + "?exchange=" + SessionHelper.getExchangeType(session)
                + "&investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        DispatchingCallback listener = new DispatchingCallback(this, 1);
        ResponseCallback<Object> errorListener = new ResponseCallback<>(-1, this);
        // On failure the shimmer is stopped and hidden first, and only then does the error go to
        // the ResponseCallback, so the loading view does not stay up after an error.
        AppApplication.requestQueue(this).add(get(url, listener, error -> {
            binding.loadingView.stopShimmer();
            binding.loadingView.setVisibility(View.GONE);
            errorListener.onErrorResponse(error);
        }));
    }

    /** A new mandate on the exchange in use. */
    private void createMandate() {
        String exchange = SessionHelper.getExchangeType(session);
        Intent intent;
        JSONObject details;
        // "2".equals(exchange) does not fail on null: a null or unknown exchange falls through to
        // the NSE form. "2" opens the BSE form with bseClientDetails, and "3" the MFU form with
        // profileJson.
        if ("2".equals(exchange)) {
            intent = new Intent(this, BseMandateFormActivity.class);
            details = AppApplication.bseClientDetails;
        } else if ("3".equals(exchange)) {
            intent = new Intent(this, MfuMandateFormActivity.class);
            details = AppApplication.profileJson;
        } else {
            intent = new Intent(this, NseMandateFormActivity.class);
            details = AppApplication.nseClientDetails;
        }
        // The chosen details go to the form as a JSON string under "result"; the MFU and NSE forms
        // parse that extra in their onCreate.
        intent.putExtra("result", details.toString());
        startActivity(intent);
    }

    /** Opens the mandate form (PDF) of a mandate in the device's viewer. */
    public void downloadMandate(JSONObject mandate) {
        // optString gives "" for a missing key. Only the file name passes through Uri.encode, so
        // its spaces or ampersands cannot split the query; appid is appended as it is.
        String url = base() + ApiUrls.fileDownload + "fileHandle=1&fileName=" + Uri.encode(mandate.optString("fileName"))
                + "&appid=" + mandate.optString("appid") + "&downloadType=PDF";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no installed app can view the URL, a snackbar is shown instead, rather than starting
        // an activity that nothing would handle.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            AppUtils.showErrorSnackbar(binding.rvMandates, getString(R.string.txt_no_pdf_viewer_installed), this);
        }
    }

    /** Shows the mandate's identifiers for scanning or quoting at the bank. */
    public void showMandateQr(String mandateId, String code) {
        // A plain message dialog; the null listener on OK only closes it.
        new AlertDialog.Builder(this)
                .setTitle("Mandate")
                .setMessage("Mandate id: " + mandateId + "\nReference: " + code)
                .setPositiveButton(R.string.Ok, null)
                .show();
    }
}
