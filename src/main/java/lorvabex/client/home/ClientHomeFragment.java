/*
 * Builds another client home screen. onAttach keeps the session, the host and the application.
 * onCreateView copies the layout's views into fields, wires the toggle, title, profile and info
 * taps, sets up the objective tiles and the insurance links, and then queues three requests. The
 * requests are given listener objects built with this fragment. showBalanceSummary reads the
 * amounts from AppApplication.homeBalanceSummary instead of taking them as an argument. Tile taps
 * come back through onItemClick, because this fragment is passed to the tile adapter as its
 * ElssItemListener.
 */
package lorvabex.client.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.callback2.RouterListener;
import app.callbacks2.CallbackRouter;
import app.dashboard.ElssItemListener;
import app.dashboard.ElssRetirement;
import app.dashboard.ElssRetirementAdapter;
import app.databinding.FragClientHome2Binding;
import app.response.ResponseCallback;
import app.response.ResponseDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.BaseFragment;

/**
 * A client home variant: the balance summary (ClientHeaderStringRequest; ResponseDispatcher kind 7
 * shows it, ResponseCallback kind 23 handles errors), the NAV date (NavDataRequest), the amounts
 * toggle (CheckedChangeHandler 0), the investment objectives as tiles (CallbackRouter kind 22 fills
 * elssList; a tile opens the objective's funds), 50 taps on the title for the debug dialog
 * (ClientHomeClickListener 0) and the investment profile (ClientHomeClickListener 1).
 */
public class ClientHomeFragment extends BaseFragment implements ElssItemListener {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = 0;

    public FragClientHome2Binding binding;
    public UserSession session;
    public Context context;
    public Activity mActivity;
    public ClientActivity clientActivity;
    /**
     * errorLogger and application hold the same AppApplication, and contentLayout and contentView
     * hold the same view.
     */
    public AppApplication errorLogger;
    public AppApplication application;
    public TextView navUpdatedText;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout contentLayout;
    public View contentView;
    public View detailsLayout;
    public View container;
    public ContentLoadingProgressBar loader;
    public Dialog dialog;
    public int debugTapCount = 0;
    /**
     * The backing list for the objective tiles; the adapter below is created with this fragment as
     * its click listener.
     */
    public ArrayList<ElssRetirement> elssList = new ArrayList<>();
    public ElssRetirementAdapter adapter;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        session = UserSession.getInstance(ctx);
        context = ctx;
        mActivity = hostActivity;
        // When the host is not a ClientActivity, clientActivity stays null.
        if (ctx instanceof ClientActivity) {
            clientActivity = (ClientActivity) ctx;
        }
        errorLogger = (AppApplication) ctx.getApplicationContext();
        application = errorLogger;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_client_home2, parent, false);
        // The views are copied into fields before any request is sent, because loadBalanceSummary
        // uses shimmerLayout and contentLayout straight away.
        container = binding.container;
        navUpdatedText = binding.navUpdatedText;
        shimmerLayout = binding.shimmerLayout;
        contentLayout = binding.contentLayout;
        contentView = binding.contentLayout;
        detailsLayout = binding.detailsLayout;
        loader = binding.loader;
        // The stored flag sets both the toggle and whether detailsLayout is shown.
        boolean showAmounts = session.isChartExpanded();
        binding.tbAmount.setChecked(showAmounts);
        detailsLayout.setVisibility(showAmounts ? View.VISIBLE : View.GONE);
        binding.tbAmount.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        binding.tvTitle.setOnClickListener(new ClientHomeClickListener(this, 0));
        binding.tvProfile.setOnClickListener(new ClientHomeClickListener(this, 1));
        binding.ivGainInfo.setOnClickListener(v -> showInfoDialog(getString(R.string.dialog_gain_info_dashboard)));
        adapter = new ElssRetirementAdapter(requireActivity(), this);
        // Objective tiles are laid out three per row.
        binding.rvObjectives.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvObjectives.setAdapter(adapter);
        // the broker's other insurance links, each opening in the web view
        binding.rvInsurance.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        app.dashboard.ReportDialog insuranceAdapter = new app.dashboard.ReportDialog(requireActivity(), new OpenWebPageCallback(this));
        binding.rvInsurance.setAdapter(insuranceAdapter);
        insuranceAdapter.setData(SessionHelper.getInsuranceList(session));
        // The links row is hidden when the session holds no insurance links.
        binding.rvInsurance.setVisibility(insuranceAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
        loadBalanceSummary();
        loadNavDate();
        loadObjectives();
        return binding.getRoot();
    }

    String clientQuery() {
        return "?investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    /** GET BAL_SUMMERY: the shimmer shows until ResponseDispatcher kind 7 (or the error) ends it. */
    public void loadBalanceSummary() {
        // The shimmer takes the place of the content until the reply is handled.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        contentLayout.setVisibility(View.GONE);
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getDomainName() + session.getDomainSuffix()
                + ApiUrls.BAL_SUMMERY + clientQuery());
        ClientHeaderStringRequest request = new ClientHeaderStringRequest(this, url,
                new ResponseDispatcher<>(this, 7, url), new ResponseCallback<>(23, this));
        request.setRetryPolicy(new TokenExpiredListener(this));
        // setShouldCache(false) stops Volley from storing or serving a cached copy, so each load
        // goes to the network.
        request.setShouldCache(false);
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** GET the NAV date; NavUpdateResponseListener shows "(as on ...)". */
    public void loadNavDate() {
        // Only the domain is sent, and no refresh key is appended.
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.NAV_UPDATE_DATE
                + "?domain=" + session.getSubdomain();
        NavDataRequest request = new NavDataRequest(this, url, new NavUpdateResponseListener(this),
                new ErrorResponseListener(this));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** GET the client's objectives; CallbackRouter kind 22 keeps the seven known ones in elssList. */
    public void loadObjectives() {
        // The progress indicator is shown before the request is queued.
        ProgressHelper.show(requireActivity());
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.CLIENT_OBJECTIVE_LIST
                + clientQuery();
        StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackRouter(22, this),
                new RouterListener<>(26, this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireContext(), session);
            }
        };
        request.setRetryPolicy(new SessionExpiredErrorListener2(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** The amounts of the summary cached in AppApplication.homeBalanceSummary. */
    public void showBalanceSummary() {
        // Guards against replies that arrive after the view is gone.
        if (binding == null || !isAdded()) {
            return;
        }
        try {
            // An absent or malformed cache throws and is caught, which leaves the amounts
            // unchanged. Only status 0 with a result object is drawn.
            JSONObject json = new JSONObject(AppApplication.homeBalanceSummary);
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("status") != 0 || result == null) {
                return;
            }
            SessionHelper.setAmountText(binding.tvCurrentValue, result.optDouble("currentValue"), requireContext());
            SessionHelper.setAmountText(binding.tvPurchaseValue, result.optDouble("purchaseValue"), requireContext());
            SessionHelper.setAmountText(binding.tvGainValue, result.optDouble("gain"), requireContext());
            // Besides the three amounts, the return percentage is shown, formatted by
            // setPercentText.
            SessionHelper.setPercentText(binding.tvReturn, result.optDouble("returnPercentage"), requireContext());
        } catch (Exception e) {
            // nothing cached yet
        }
    }

    /**
     * Both of these aliases redraw from the cache without sending a request.
     */
    public void updateInvestmentSummary() {
        showBalanceSummary();
    }

    public void updateGainSummary() {
        showBalanceSummary();
    }

    public void showInfoDialog(String message) {
        new AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton("OK", (d, which) -> d.dismiss()).create().show();
    }

    public Context getActivityContext() {
        return hostActivity != null ? hostActivity : requireContext();
    }

    public void startScreen(Intent intent) {
        startActivity(intent);
    }

    /** A tile was tapped: the funds of its objective. */
    @Override
    public void onItemClick(ElssRetirement item) {
        // objId is passed in addition to the title and objective that
        // ClientDashboardFragment.openVelvoZo sends.
        Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
        intent.putExtra("toolBarTitle", item.title);
        intent.putExtra("objective", item.objective);
        intent.putExtra("objId", item.objectiveId);
        startActivity(intent);
    }
}
