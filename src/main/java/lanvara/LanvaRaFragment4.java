/*
 * Capital-gain report screen. On view creation it sets up the toolbar. Unless re-authentication is
 * pending, it also shows a progress dialog and queues a ClientListRequest for mutual-fund
 * capital-gain data. The recycler view starts with an empty ReportAdapter. The static
 * populateGains turns a report JSON into rows for each debt, equity and speculation bucket that
 * has fifo entries, then shows either those rows or the no-data layout. populateGains needs the
 * views and the adapter that onCreateView assigns.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import app.dashboard.ReportAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import helper.SH;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import lorvabex.activity.AppApplication;

public class LanvaRaFragment4 extends BaseFragment implements View.OnClickListener {

    public UserSession session;
    public ClientActivity activity;

    public List<String> clientNames;
    public List<JSONObject> clients;

    public ReportAdapter adapter;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;

    public LinearLayout noDataLayout;

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public String year;

    /**
     * Starts as "", so onCreateView takes the investor branch unless source is set to
     * "broker_menu" beforehand.
     */
    public String source = "";

    public ProgressDialog progressDialog;

    public Spinner clientSpinner;

    public LanvaRaFragment4() {

    }

    public LanvaRaFragment4(String year) {
        this.year = year;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layout = inflater.inflate(R.layout.frag_lanvara_view_mf, container, false);
        // The toolbar child fragment may be absent, hence the null check.
        ToolbarFragment toolbar = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbar != null) {
            toolbar.setUpToolBar(getResources().getString(R.string.capital_gain), true, false, true, false);
        }
        shimmerLayout = layout.findViewById(R.id.shimmer_view_container);
        noDataLayout = layout.findViewById(R.id.linerNoData);

        session = UserSession.getInstance(getActivity());
        // The cast throws ClassCastException if the host activity is not a ClientActivity.
        activity = (ClientActivity) getActivity();
        activity.setCurrentFragment(this);

        clientSpinner = layout.findViewById(R.id.spMfCleint);

        // When re-authentication is pending, no dialog or request is made, but the recycler view
        // is still set up below.
        if (!AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            progressDialog = ProgressDialog.show(activity, null, null, true, false);
            progressDialog.setContentView(R.layout.progress_layout);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            String url = "";
            try {
                // The broker menu takes level and selected user from SH; otherwise the level is
                // fixed at 100 and the investor uid is added.
                if (source.equals("broker_menu")) {
                    url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.MF_CAPITAL_GAIN + "levelNo=" + SH.getLevelNo(session) + "&selectedUser=" + SH.getSelectedUser(session);

                } else {

                    url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.MF_CAPITAL_GAIN + "levelNo=100" + "&investorUid=" + session.getInvestorUid() + "&selectedUser=" + SH.getSelectedUser(session);
                }
                url = AppUtils.appendRefreshKey(session, url);
                // The whole URL, including the appended refresh key, is percent-decoded as UTF-8.
                // A failure here leaves url as last assigned.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
            }

            // Queuing before recyclerView and adapter are assigned still works with Volley's
            // main-thread delivery, because nothing is delivered until onCreateView returns.
            ClientListRequest request = new ClientListRequest(this, url, new ClientListSuccess(this),
                    new ReportErrorResponse(this));
            request.setRetryPolicy(new ReportRetryPolicy(this));
            AppApplication.requestQueue(activity).add(request);
        }

        recyclerView = layout.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new ReportAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);


        return layout;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Each row is a JSONObject with type "SB", a display name and the bucket object as data. Rows
     * are added only when the bucket's fifo array is non-empty, in this order: short-term debt,
     * long-term debt, short-term equity, long-term equity, speculation.
     */
    public static void populateGains(LanvaRaFragment4 fragment, JSONObject jsonObject) {

        // Shimmer and no-data views are reset first, so either outcome below starts from the same
        // state.
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);

        fragment.noDataLayout.setVisibility(View.GONE);

        ArrayList<JSONObject> gainsList = new ArrayList<>();

        try {

            int status = jsonObject.optInt("status");

            // Anything but status 0 with a result object yields an empty list and the no-data
            // view.
            if (status == 0) {
                if (jsonObject.has("result")) {

                    JSONObject result = jsonObject.optJSONObject("result");

                    // optJSONObject and optJSONArray return null for missing keys, so a missing
                    // bucket or fifo throws a NullPointerException that is caught. Rows added
                    // before that point are still shown. For example, a non-empty debt section
                    // with no "equity" key shows only the debt rows.
                    JSONObject debt = result.optJSONObject("debt");
                    JSONObject equity = result.optJSONObject("equity");
                    JSONObject speculation = result.optJSONObject("speculation");

                    JSONObject shortTermDebt = new JSONObject();
                    shortTermDebt.put("type", "SB");
                    shortTermDebt.put("name", "Short Term Debt");
                    shortTermDebt.put("data", debt.optJSONObject("shortTerm"));

                    JSONArray shortTermDebtFifoData;
                    shortTermDebtFifoData = debt.optJSONObject("shortTerm").optJSONArray("fifo");
                    if (shortTermDebtFifoData.length() > 0) {
                        gainsList.add(shortTermDebt);
                    }


                    JSONObject longTermDebt = new JSONObject();
                    longTermDebt.put("type", "SB");
                    longTermDebt.put("name", "Long Term Debt");
                    longTermDebt.put("data", debt.optJSONObject("longTerm"));


                    JSONArray longTermDebtFifoData;
                    longTermDebtFifoData = debt.optJSONObject("longTerm").optJSONArray("fifo");
                    if (longTermDebtFifoData.length() > 0) {
                        gainsList.add(longTermDebt);
                    }

                    JSONObject shortTermEquity = new JSONObject();
                    shortTermEquity.put("type", "SB");
                    shortTermEquity.put("name", "Short Term Equity");
                    shortTermEquity.put("data", equity.optJSONObject("shortTerm"));


                    JSONArray shortTermEquityFifoData;
                    shortTermEquityFifoData = equity.optJSONObject("shortTerm").optJSONArray("fifo");
                    if (shortTermEquityFifoData.length() > 0) {
                        gainsList.add(shortTermEquity);
                    }


                    JSONObject longTermEquity = new JSONObject();
                    longTermEquity.put("type", "SB");
                    longTermEquity.put("name", "Long Term Equity");
                    longTermEquity.put("data", equity.optJSONObject("longTerm"));


                    JSONArray longTermEquityFifoData;
                    longTermEquityFifoData = equity.optJSONObject("longTerm").optJSONArray("fifo");
                    if (longTermEquityFifoData.length() > 0) {
                        gainsList.add(longTermEquity);
                    }

                    JSONObject speculationData = new JSONObject();
                    speculationData.put("type", "SB");
                    speculationData.put("name", "Speculation");
                    // Speculation uses the whole speculation object, not a shortTerm or longTerm
                    // child, and its fifo array is read directly.
                    speculationData.put("data", speculation);


                    JSONArray speculationFifoData;
                    speculationFifoData = speculation.optJSONArray("fifo");
                    if (speculationFifoData.length() > 0) {
                        gainsList.add(speculationData);
                    }
                }
            }
        } catch (Exception ignored) {

        } finally {
            // Runs whether parsing finished or threw. A non-empty list re-attaches the adapter and
            // shows the recycler view; an empty list clears the adapter, hides the recycler view
            // and shows noDataLayout.
            if (gainsList.size() > 0) {
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.adapter.updateList(gainsList);
            } else {
                fragment.adapter.updateList(gainsList);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public final void onClick(View view) {


    }
}
