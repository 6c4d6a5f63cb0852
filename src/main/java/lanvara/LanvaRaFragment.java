/*
 * Shows the capital gain report. onCreateView inflates the layout and sets up the toolbar and
 * spinner. Unless a re-auth refresh is pending, it also shows a progress dialog and queues one GET
 * through MfLanvaRaRequest, with ClientListResponseListener, GainErrorListener and
 * MfSessionExpiredListener attached. The static populateGainList turns a parsed reply into up to
 * four rows (short- and long-term debt and equity) and switches between the list and the no-data
 * layout. The request, listener and retry classes read the public fields, chiefly session, to
 * build headers and handle cookies.
 */
package lanvara;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ReportAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;


import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import lorvabex.activity.AppApplication;

/**
 * Capital gains report fragment.
 */
public final class LanvaRaFragment extends BaseFragment implements View.OnClickListener {

    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public ReportAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Starts empty; only "broker_menu" selects the shorter URL form in onCreateView.
     */
    public String menuType = "";
    public UserSession session;
    public List<String> clientNames;
    public List<JSONObject> clients;
    public Spinner clientSpinner;
    /**
     * Kept exactly as the constructor receives it.
     */
    public String year;
    public ClientActivity activity;
    /**
     * Held on the fragment; the listeners for the first request receive only the fragment, not
     * this dialog.
     */
    public ProgressDialog progressDialog;

    public LanvaRaFragment(String year) {
        this.year = year;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_lanvara_view_mf, container, false);

        // If the toolbar child fragment is absent, the toolbar is simply not set up.
        ToolbarFragment tf = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if(tf != null) {
            tf.setupToolbar(getResources().getString(R.string.capital_gain), true, false, true, false);
        }

        shimmerLayout = root.findViewById(R.id.shimmer_view_container);
        noDataLayout = root.findViewById(R.id.linerNoData);
        session = UserSession.getInstance(getActivity());
        // The cast requires a ClientActivity host; any other activity throws ClassCastException
        // here.
        activity = (ClientActivity) getActivity();
        activity.registerFragment(this);
        clientSpinner = root.findViewById(R.id.spMfCleint);

        // When a refresh is pending, no dialog or request is made, but the empty list below is
        // still set up.
        if(!AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            progressDialog = ProgressDialog.show(activity, null, null, true, false);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

            String url = "";
            try {
                JSONObject selectedUser = new JSONObject();
                String uid;
                String levelNo;

                // A logged-in broker reports on the current client from getClientJson; anyone else
                // reports on their own investor id.
                if(session.isLoggedIn() && session.getUserType().equals("broker")) {
                    uid = AppUtils.getClientJson(session).optString("uid");
                    levelNo = AppUtils.getClientJson(session).optString("levelNo");
                } else {
                    uid = session.getInvestorUid();
                    levelNo = session.getLevelNo();
                }

                selectedUser.put("uid", uid);
                selectedUser.put("levelNo", levelNo);

                // The non-broker form fixes levelNo=100 and adds the session's investorUid, while
                // selectedUser still carries the levelNo computed above.
                if(menuType.equals("broker_menu")) {
                    url = "https://" + session.getServerHost() + session.getContextPath() +
                          ApiUrls.CAPITAL_GAIN_URL + "levelNo=" + levelNo + "&selectedUser=" + selectedUser.toString();
                } else {
                    url = "https://" + session.getServerHost() + session.getContextPath() +
                          ApiUrls.CAPITAL_GAIN_URL + "levelNo=100" + "&investorUid=" + session.getInvestorUid() +
                          "&selectedUser=" + selectedUser.toString();
                }

                url = AppUtils.appendRefreshKey(session, url);
                // Decoding runs after the refresh key is added, so every percent escape in the URL
                // becomes a raw character and any "+" becomes a space.
                url = URLDecoder.decode(url, "UTF-8");
            } catch(Exception e) {}

            // The response and error listeners get only the fragment, not the progress dialog.
            MfLanvaRaRequest request = new MfLanvaRaRequest(this, url,
                    new ClientListResponseListener(this),
                    new GainErrorListener(this));
            // This policy rethrows every error, so each request gets a single attempt, and a 401
            // also opens the session-expired dialog.
            request.setRetryPolicy(new MfSessionExpiredListener(this));
            // Each call goes on the app's one request queue.
            AppApplication.requestQueue(activity).add(request);
        }

        // Set up after the request is queued; Volley delivers the reply on the main thread later,
        // so the adapter exists by the time it arrives.
        recyclerView = root.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportAdapter(getActivity(), new ArrayList<JSONObject>());
        recyclerView.setAdapter(adapter);

        return root;
    }

    /**
     * Called by LanvaRaResponseListener with the parsed body. Shimmer and no-data views are hidden
     * first, and the finally block then picks list or no-data from gainList alone. Example: only
     * debt.shortTerm.fifo has two rows, so the list shows one "Short Term Debt" entry.
     */
    public static void populateGainList(LanvaRaFragment fragment, JSONObject response) {
        // One entry per MF gain type that has FIFO rows; whatever was collected is shown even if parsing fails.
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(View.GONE);
        ArrayList<JSONObject> gainList = new ArrayList<>();

        try {
            int status = response.optInt("status");
            // A non-zero status or a missing result leaves gainList empty, so the no-data layout
            // appears.
            if(status == 0 && response.has("result")) {
                JSONObject result = response.optJSONObject("result");
                JSONObject debt = result.optJSONObject("debt");
                // If equity is missing, the debt rows are still added and the equity calls then
                // throw into the catch below.
                JSONObject equity = result.optJSONObject("equity");

                JSONObject debtShort = new JSONObject();
                debtShort.put("type", "MF");
                debtShort.put("name", "Short Term Debt");
                // The row holds the whole period object, but it is added only when that period's
                // fifo array has rows.
                debtShort.put("data", debt.optJSONObject("shortTerm"));
                if(debt.optJSONObject("shortTerm").optJSONArray("fifo").length() > 0) {
                    gainList.add(debtShort);
                }

                JSONObject debtLong = new JSONObject();
                debtLong.put("type", "MF");
                debtLong.put("name", "Long Term Debt");
                debtLong.put("data", debt.optJSONObject("longTerm"));
                if(debt.optJSONObject("longTerm").optJSONArray("fifo").length() > 0) {
                    gainList.add(debtLong);
                }

                JSONObject equityShort = new JSONObject();
                equityShort.put("type", "MF");
                equityShort.put("name", "Short Term Equity");
                equityShort.put("data", equity.optJSONObject("shortTerm"));
                if(equity.optJSONObject("shortTerm").optJSONArray("fifo").length() > 0) {
                    gainList.add(equityShort);
                }

                JSONObject equityLong = new JSONObject();
                equityLong.put("type", "MF");
                // Unlike the other rows, this one has no "data" key; it stores the summary and
                // both long-term periods instead.
                equityLong.put("name", "Long Term Equity");

                // Added when longTermAfterJan18 exists and either period has FIFO rows. A null
                // longTermBeforeJan18 falls through to the after-Jan-18 check.
                if(equity.optJSONObject("longTermAfterJan18") != null &&
                   equity.optJSONObject("longTermBeforeJan18") != null &&
                   equity.optJSONObject("longTermBeforeJan18").optJSONArray("fifo").length() > 0) {
                    // Both branches put the same three keys; the condition only decides whether
                    // the row is added. Example: an empty before-fifo and an after-fifo with three
                    // rows fail the first test, pass the second, and are added.
                    equityLong.put("summary", equity.optJSONObject("longTermSummary"));
                    equityLong.put("longTermBeforeJan18", equity.optJSONObject("longTermBeforeJan18"));
                    equityLong.put("longTermAfterJan18", equity.optJSONObject("longTermAfterJan18"));
                    gainList.add(equityLong);
                } else if(equity.optJSONObject("longTermAfterJan18") != null &&
                          equity.optJSONObject("longTermAfterJan18").optJSONArray("fifo").length() > 0) {
                    equityLong.put("summary", equity.optJSONObject("longTermSummary"));
                    equityLong.put("longTermBeforeJan18", equity.optJSONObject("longTermBeforeJan18"));
                    equityLong.put("longTermAfterJan18", equity.optJSONObject("longTermAfterJan18"));
                    gainList.add(equityLong);
                }
            }
        } catch(Exception e) {
        } finally {
            if(gainList.size() > 0) {
                // Re-attaches the same adapter before its data is replaced.
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.adapter.setData(gainList);
            } else {
                // Passing the empty list clears rows from any earlier reply.
                fragment.adapter.setData(gainList);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class behaviour.
        super.onResume();
    }

    /**
     * Clicks are ignored.
     */
    @Override
    public void onClick(View v) {}
}
