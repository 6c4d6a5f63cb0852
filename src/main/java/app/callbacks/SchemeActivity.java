/*
 * Lists one fund's schemes and starts a purchase for the tapped one. onAttach stores the host
 * activity and session, which every later method reads. onViewCreated then reads the fund id,
 * wires the list and starts the loads, with the ARN list loaded only for broker users. Each load
 * checks re-authentication, builds a URL carrying the refresh key, shows a progress dialog that it
 * hands to its listeners, and queues the request on the app-wide queue. refreshList and
 * populateArnList rebuild the list and spinner from the data given to them.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import tasks.SaveEventTask;

/**
 * Schemes of one fund (argument "fundid") to start a new purchase from, with the broker's ARN list
 * above them (shown when there is more than one ARN). Picking a scheme and an exchange
 * (selectNse / selectBse / selectMfu) opens that exchange's purchase screen with the scheme fixed.
 */
public class SchemeActivity extends Fragment {
    public static final String SCREEN_NAME = "Scheme List";

    public UserSession userSession;
    public Activity hostActivity;
    public View llToolbar;
    public Spinner arnSpinner;
    public ListView schemeListView;
    /**
     * List positions index straight into this list, so it must stay aligned with the adapter that
     * refreshList builds.
     */
    public ArrayList<JSONObject> schemeResults = new ArrayList<>();
    public ArrayList<JSONObject> arnDataList = new ArrayList<>();
    /**
     * Set by a list tap and read by open. It is null until the first tap, and open does nothing
     * while it is null.
     */
    public JSONObject selectedScheme;
    /**
     * Stays empty when the fragment has no arguments, and the scheme request is then sent with an
     * empty fundid.
     */
    public String fundId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        userSession = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_scheme_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        llToolbar = view.findViewById(R.id.slArnToolbar);
        arnSpinner = view.findViewById(R.id.slArnSpinner);
        schemeListView = view.findViewById(R.id.slSchemeList);
        if (getArguments() != null) {
            fundId = getArguments().getString("fundid", "");
        }
        // The tapped position maps straight into schemeResults. "exchange" defaults to "nse" and
        // is lowercased, so "BSE" opens the BSE screen, and any other value such as "xyz" falls
        // through to NSE.
        schemeListView.setOnItemClickListener((parent, item, position, id) -> {
            selectedScheme = schemeResults.get(position);
            String exchange = selectedScheme.optString("exchange", "nse").toLowerCase();
            if ("bse".equals(exchange)) {
                selectBse(false);
            } else if ("mfu".equals(exchange)) {
                selectMfu(false);
            } else {
                selectNse(false);
            }
        });
        if ("broker".equals(userSession.getUserType())) {
            loadArnList();
        }
        loadSchemes();
    }

    private String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getContextPath();
    }

    /**
     * A shared query part such as "investorUid=u1&selectedUser=s1". Callers join it with "&" after
     * their own parameters.
     */
    private String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    private ProgressDialog progress() {
        // The dialog is indeterminate and cannot be cancelled, with a null title and message. The
        // custom layout and transparent background replace its default look.
        ProgressDialog dialog = ProgressDialog.show(hostActivity, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public void loadArnList() {
        // Returns before any dialog is shown, so needing re-authentication never leaves a dialog
        // open.
        if (AppUtils.checkAndRefreshReAuth(hostActivity, userSession)) {
            return;
        }
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_ARN_LIST_NSE + "?exchange=1&" + userQuery());
        ProgressDialog dialog = progress();
        StringRequest request = new StringRequest(Request.Method.GET, url, new ArnListListener(this, dialog),
                new ProgressErrorListener(this, dialog)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(hostActivity, userSession);
            }
        };
        request.setRetryPolicy(new SessionExpiryRetryPolicyAlt(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    public void loadSchemes() {
        if (AppUtils.checkAndRefreshReAuth(hostActivity, userSession)) {
            return;
        }
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + ApiUrls.GET_FUND_SCHEAMES + "?fundid=" + fundId + "&" + userQuery());
        ProgressDialog dialog = progress();
        // Emptied before the request is queued. The rows on screen keep their old names until
        // refreshList runs again.
        schemeResults.clear();
        FundListRequest request = new FundListRequest(this, url, new FundListResponseHandler(this, url, dialog),
                new ReferenceErrorHandler(this, dialog));
        request.setRetryPolicy(new SessionExpiryRetryPolicyAlt(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    public void refreshList() {
        // Replies can arrive after the fragment is detached, and requireContext below would throw
        // then.
        if (!isAdded()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (JSONObject scheme : schemeResults) {
            // The name falls back from "schemeName" to "name" and then to "". A null entry also
            // gives "", so names stays index-aligned with schemeResults.
            names.add(scheme == null ? "" : scheme.optString("schemeName", scheme.optString("name")));
        }
        schemeListView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, names));
    }

    public static void populateArnList(SchemeActivity screen, ArrayList<String> arns) {
        ArrayList<String> items = new ArrayList<>(arns);
        // A placeholder at position 0, so spinner position n matches arns index n - 1. For
        // example, two ARNs give three rows.
        items.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(screen.requireContext(), R.layout.spinner_dropdown, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        screen.arnSpinner.setAdapter(adapter);
    }

    private void open(Class<?> screen) {
        if (selectedScheme == null) {
            return;
        }
        Intent intent = new Intent(hostActivity, screen);
        // The scheme is passed as its JSON text, together with a fixed route tag of "schemeList".
        intent.putExtra("schemeObj", selectedScheme.toString());
        intent.putExtra("transactionRoute", "schemeList");
        startActivity(intent);
    }

    public void selectNse(boolean confirmed) {
        open(NseTransactionActivity.class);
    }

    public void selectBse(boolean confirmed) {
        open(BseTransactionActivity.class);
    }

    public void selectMfu(boolean confirmed) {
        open(MfuTransactionActivity.class);
    }

    public static void trackApiEvent(SchemeActivity screen, String url, String request, String response,
                                     String time, String endPoint) {
        // Prefers hostActivity, then the fragment's context. When neither exists the event is
        // dropped.
        Context context = screen.hostActivity != null ? screen.hostActivity : screen.getContext();
        if (context == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        // Saving runs on the shared executor instead of the calling thread.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(context, event));
    }
}
