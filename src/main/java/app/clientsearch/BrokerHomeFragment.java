package app.clientsearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.callback2.RouterListener;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackRouter;
import app.dashboard.CategoryAdapter;
import app.dashboard.PopularFundAdapter;
import app.dashboard.QuickAccessAdapter;
import app.dashboard.QuickAccessItem;
import app.databinding.FragmentBrokerHomeBinding;
import app.listener.VelvoZoClickListener;
import app.util.ApiUrls;
import app.util.AppUtils;
import goal.ui.GoalItemListener;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * The broker's home (tab 0 of BrokerActivity). It loads the dashboard (AuthRequest, reply in
 * CallbackDispatcher case 9: setupBrokerData, the NAV date, loadCards), the NAV "as on" date
 * (RouterListener case 11) and the popular funds (ActivityResponseCallback case 2:
 * populatePopularFunds). The quick-access tiles go through MenuActionHandler; an announcement from
 * the dashboard reply shows once a load until "don't show again" is ticked. The goal tiles (the
 * reply's goals) open the goals screen (49), as the goals tile of quick access does.
 */
public class BrokerHomeFragment extends HomeHostFragment implements GoalItemListener {

    public static final int DEFAULT_CODE = 0;

    /** The context the fragment is attached to (the share-link callback's fallback for mActivity). */
    public Context mContext;
    public FragmentBrokerHomeBinding binding;
    public Dialog dialog;
    public String popupKey = "";
    public QuickAccessAdapter quickAccessAdapter;
    public PopularFundAdapter popularFundAdapter;
    public CategoryAdapter categoryAdapter;
    /** The "result" of the last dashboard reply. */
    public JSONObject dashboard = new JSONObject();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_broker_home, container, false);
        binding = new FragmentBrokerHomeBinding(null, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.header.titleText.setText(userSession.getCompanyName());
        quickAccessAdapter = new QuickAccessAdapter(requireActivity(), new MenuActionHandler(this));
        quickAccessAdapter.items = quickAccessItems();
        binding.rvQuickAccess.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvQuickAccess.setAdapter(quickAccessAdapter);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        popularFundAdapter = new PopularFundAdapter(requireActivity(), new FundSelection(this), metrics.widthPixels);
        popularFundAdapter.selectedPeriod = "1Year";
        popularFundAdapter.items = new ArrayList<>();
        binding.popularFundsSection.rvPopularFunds.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.popularFundsSection.rvPopularFunds.setAdapter(popularFundAdapter);
        categoryAdapter = new CategoryAdapter(requireActivity(), this);
        binding.rvGoalCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvGoalCategories.setAdapter(categoryAdapter);

        loadDashboard();
        fetchAsOnDate();
        // The investment objectives, the broker's version of the client home's objective tiles.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.objectivesContainer, new DebugMonitor()).commit();
        }
    }

    /** The tiles, numbered as MenuActionHandler reads them; 10 is the referral link. */
    private ArrayList<QuickAccessItem> quickAccessItems() {
        ArrayList<QuickAccessItem> items = new ArrayList<>();
        items.add(new QuickAccessItem(R.mipmap.new_investment, 1, getString(R.string.broker_home_nfo), getString(R.string.broker_home_nfo_desc)));
        items.add(new QuickAccessItem(R.mipmap.home3_triangle_growth, 2, getString(R.string.nav), getString(R.string.broker_home_nav_desc)));
        items.add(new QuickAccessItem(R.mipmap.mysip, 3, getString(R.string.dashboard_top_sip_title), getString(R.string.broker_home_top_sip_desc)));
        items.add(new QuickAccessItem(R.mipmap.ic_fund_pick, 4, getString(R.string.txt_fund_pick_name), getString(R.string.broker_home_fund_pick_desc)));
        items.add(new QuickAccessItem(R.mipmap.gold_funds, 5, getString(R.string.broker_home_gold), getString(R.string.broker_home_gold_desc)));
        items.add(new QuickAccessItem(R.mipmap.home3_equity, 6, getString(R.string.broker_home_global), getString(R.string.broker_home_global_desc)));
        items.add(new QuickAccessItem(R.mipmap.goal, 7, getString(R.string.broker_home_goals), getString(R.string.broker_home_goals_desc)));
        items.add(new QuickAccessItem(R.mipmap.my_watch_list, 8, getString(R.string.broker_home_market), getString(R.string.broker_home_market_desc)));
        items.add(new QuickAccessItem(R.mipmap.risk_profile, 9, getString(R.string.broker_home_calculators), getString(R.string.broker_home_calculators_desc)));
        items.add(new QuickAccessItem(R.drawable.cas_new_icon, 11, getString(R.string.txt_import_external_funds), getString(R.string.txt_import_external_funds)));
        items.add(new QuickAccessItem(R.mipmap.ic_dashboard_contact, 10, getString(R.string.broker_home_refer), getString(R.string.broker_home_refer_desc)));
        return items;
    }

    /** The broker's dashboard; the reply goes to CallbackDispatcher case 9. */
    public void loadDashboard() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = AppUtils.appendRefreshKey(userSession, baseUrl() + app.utils.ApiPaths.BROKER_DASHBOARD
                + "brokerUid=" + userSession.getBrokerUid());
        AuthRequest request = new AuthRequest(url, this, new CallbackDispatcher(9, this), new DocumentFragment(this));
        request.setRetryPolicy(new PortfolioFilterFragment(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The date the NAVs were last updated; the reply goes to RouterListener case 11. */
    public void fetchAsOnDate() {
        String url = baseUrl() + ApiUrls.NAV_UPDATE_DATE;
        sendGet(url, new RouterListener(11, this), new CallbackRouter(12, this));
    }

    /** The popular funds; the reply goes to ActivityResponseCallback case 2. */
    public void loadPopularFunds() {
        String url = baseUrl() + ApiUrls.BROKER_TOP_SCHEMES_URL + "?pageSize=10&currentPage=1";
        StringRequest request = new StringRequest(Request.Method.GET, url, new ActivityResponseCallback(this, 2, url),
                new ErrorCallback(this, 0)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireHostContext(), userSession);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                AppUtils.processAuthCookies(userSession, response, requireHostContext());
                return super.parseNetworkResponse(response);
            }
        };
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /**
     * Reads the dashboard reply kept in AppApplication.lastResponse: the business summary, the NAV
     * date (into ApiUrls.asOnDate) and the announcement. The header shows the firm's name.
     */
    public void setupBrokerData() {
        if (!isViewReady()) {
            return;
        }
        binding.header.titleText.setText(userSession.getCompanyName());
        if (TextUtils.isEmpty(AppApplication.lastResponse)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(AppApplication.lastResponse);
            if (json.optInt("status") != 0) {
                AppUtils.showRetrySnackbar(binding.getRoot(), json.optString("message"), requireHostContext());
                return;
            }
            JSONObject result = json.optJSONObject("result");
            dashboard = result != null ? result : new JSONObject();
            binding.tvAum.setText(getString(R.string.broker_home_aum) + "\n" + dashboard.optString("aum"));
            binding.tvClients.setText(getString(R.string.broker_home_clients) + "\n" + dashboard.optString("clients"));
            binding.tvSipBook.setText(getString(R.string.broker_home_sip_book) + "\n" + dashboard.optString("sipBook"));
            String navDate = dashboard.optString("navUpdatedUpTo");
            if (!TextUtils.isEmpty(navDate) && !navDate.equalsIgnoreCase("null")) {
                ApiUrls.asOnDate = "(as on " + AppUtils.formatIsoToDayMonthYear(navDate) + ")";
            }
            ArrayList<JSONObject> goals = new ArrayList<>();
            JSONArray data = dashboard.optJSONArray("goals");
            for (int i = 0; data != null && i < data.length(); i++) {
                goals.add(data.getJSONObject(i));
            }
            categoryAdapter.setItems(goals);
        } catch (JSONException e) {
            // An unreadable reply leaves the summary empty.
        }
    }

    /** No NAV date is known. */
    public void showEmptyDate() {
        if (isViewReady()) {
            binding.header.dateText.setText(R.string.broker_home_no_date);
        }
    }

    /** The dashboard is in: the loading views go, the announcement and the popular funds come. */
    public void loadCards() {
        if (!isViewReady()) {
            return;
        }
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.includedLayout.overlayView.animate().alpha(0f).setDuration(300L)
                .setListener(new HideAnimationListener(this));
        showPopup(dashboard.optJSONObject("popup"));
        loadPopularFunds();
    }

    /** Shows the popular funds of the reply's data array. */
    public void populatePopularFunds(JSONObject result) {
        if (!isViewReady()) {
            return;
        }
        ArrayList<JSONObject> funds = new ArrayList<>();
        JSONArray data = result.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject fund = data.optJSONObject(i);
                if (fund != null) {
                    funds.add(fund);
                }
            }
        }
        popularFundAdapter.items = funds;
        popularFundAdapter.notifyDataSetChanged();
        binding.popularFundsSection.root.setVisibility(funds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The announcement {popupKey, popupURL, popupImagePath, message}, unless its key was dismissed
     * with "don't show again".
     */
    public void showPopup(JSONObject popup) {
        if (popup == null || getActivity() == null) {
            return;
        }
        popupKey = popup.optString("popupKey");
        if (TextUtils.isEmpty(popupKey) || popupKey.equals(userSession.getSeenPopupImage())) {
            return;
        }
        dialog = new Dialog(requireActivity());
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_broker_popup, null);
        dialog.setContentView(view);
        ImageView image = view.findViewById(R.id.ivPopupImage);
        String imagePath = popup.optString("popupImagePath");
        if (TextUtils.isEmpty(imagePath) || imagePath.equalsIgnoreCase("null")) {
            image.setVisibility(View.GONE);
        } else {
            Picasso.get().load(imagePath.startsWith("http") ? imagePath : "https://" + imagePath).into(image);
            image.setOnClickListener(new ClickHandler(this, popup, 0));
        }
        ((TextView) view.findViewById(R.id.tvPopupMessage)).setText(popup.optString("message"));
        ((CheckBox) view.findViewById(R.id.cbPopupDontShow)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        View open = view.findViewById(R.id.btnPopupOpen);
        String link = popup.optString("popupURL");
        if (TextUtils.isEmpty(link) || link.equalsIgnoreCase("null")) {
            open.setVisibility(View.GONE);
        } else {
            open.setOnClickListener(new ActionClickListener(requireActivity(), popup, this, 0));
        }
        view.findViewById(R.id.ivPopupClose).setOnClickListener(new DialogClickListener(this, 0));
        dialog.show();
    }

    /** A goal tile was tapped: the goals screen opens. */
    @Override
    public void onItemClick(JSONObject item) {
        brokerActivity.openScreen(49, new Bundle());
    }

    /** Opens the top schemes of one category (quick-access tiles 5 and 6). */
    public void openVelvoZo(String title, String category) {
        Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
        intent.putExtra("toolBarTitle", title);
        intent.putExtra("filter", category);
        startActivity(intent);
    }

    /** logApiEvent under the name app.response.DispatchingCallback (kind 6) calls. */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        logApiEvent(url, method, response, dateTime, apiName);
    }

    /** Keeps one API call in the local log of the debug screen. */
    public void logApiEvent(String url, String method, String response, String dateTime, String apiName) {
        if (brokerActivity != null) {
            brokerActivity.saveApiLog(url, method, response, dateTime, apiName);
        }
    }

    /** True while the fragment is attached and its views exist. */
    public boolean isViewReady() {
        return isAdded() && binding != null && getView() != null;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        binding.includedLayout.overlayView.animate().setListener(null).cancel(); // a fade not yet ended no longer reaches the binding
    }

    /** A popular fund was tapped: its fact sheet opens from the top-scheme screen. */
    static final class FundSelection implements VelvoZoClickListener {
        private final BrokerHomeFragment fragment;

        FundSelection(BrokerHomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFundSelected(JSONObject fund) {
            fragment.openTopScheme(fund);
        }
    }
}
