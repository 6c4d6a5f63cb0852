/*
 * Shows the investor's portfolio as asset tabs in a ViewPager above a RecyclerView of mutual-fund
 * categories. reloadData queues two requests: the summary by category, whose reply ends up in
 * mSelectedValue for refreshData, and the all-assets request, whose errors go to the parent
 * PortfolioFilterFragment. refreshData parses the categories into the categories list, and
 * refreshList sorts a copy by filterType before handing it to PortfolioAdapter, reapplying
 * expand-all afterwards. The period comes from PortfolioFilterFragment's static startDate and
 * endDate, and reloadData casts the parent fragment, so this fragment has to live inside a
 * PortfolioFilterFragment.
 */
package app.portfolio;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import adapters.PortfolioPagerAdapter;
import app.dashboard.PortfolioAdapter;
import app.dialog.AlertDialogBuilder;
import app.mandate.request.DispatchingCallback;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * The client's portfolio: the asset tabs (mutual funds, shares and bonds, fixed deposits, other
 * assets; built by app.mandate.request.DispatchingCallback case 9 from the all-assets reply) and
 * the mutual funds by category (the summary reply goes through lorvabex CallbackDispatcher case 1
 * into mSelectedValue, then refreshData). The categories sort by the saved "ptFilterType"
 * (FilterTypeListener), expand one by one (ExpandToggleListener, PortfolioAdapter) or all at once, and the report
 * menu e-mails, opens or downloads the summary and valuation (PortfolioMenuListener,
 * PortfolioPdfMenuListener).
 */
public class PortfolioFragment extends Fragment implements PortfolioAdapter.Callback, AlertDialogBuilder.AlertButtonListener {

    public static final int REQUEST_CODE = 0;

    public UserSession userSession;
    /** The same session, under the name the asset-tab callback reads. */
    public UserSession mSession;
    public Context context;
    public Context hostContext;
    /**
     * Stays null when the host is not a ClientActivity.
     */
    public ClientActivity activity;
    public AppApplication application;
    /**
     * Read once in onAttach; reloadData, downloadPdf, shareOnWhatsapp and openReport all use this
     * copy.
     */
    public String investorUid = "";
    /**
     * Overwritten in onAttach from the saved "ptFilterType", which falls back to "category".
     */
    public String filterType = "category";
    public boolean allExpanded = false;
    public PortfolioAdapter portfolioAdapter;
    public ImageView ivExpandAll;
    public TextView tvExpandAll;
    /** The last summary reply (lorvabex CallbackDispatcher case 1). */
    public String mSelectedValue = "";
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public PortfolioPagerAdapter mPagerAdapter;
    /** The asset tab to open: "shareBond", "fixedDeposit", "Others" or "" for mutual funds. */
    public String mSelectedTab = "";
    /**
     * Pages map to 0 "", 1 "shareBond", 2 "fixedDeposit" and 3 "Others"; any higher position also
     * gives "".
     */
    public final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            String[] tabs = {"", "shareBond", "fixedDeposit", "Others"};
            mSelectedTab = position < tabs.length ? tabs[position] : "";
        }
    };
    /**
     * Keeps the reply's order; refreshList sorts a copy, so each new sort starts from this order.
     */
    public final List<JSONObject> categories = new ArrayList<>();
    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started.
     */
    private ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        hostContext = ctx;
        userSession = UserSession.getInstance(ctx);
        mSession = userSession;
        application = (AppApplication) ctx.getApplicationContext();
        if (ctx instanceof ClientActivity) {
            activity = (ClientActivity) ctx;
        }
        investorUid = SessionHelper.getInvestorUid(userSession);
        filterType = userSession.preferences.getString("ptFilterType", "category");
        // A "selectedTab" argument preselects an asset tab; without it mutual funds are meant.
        if (getArguments() != null) {
            mSelectedTab = getArguments().getString("selectedTab", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(1, this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_portfolio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.tlPortfolioAssets);
        mViewPager = view.findViewById(R.id.vpPortfolioAssets);
        ivExpandAll = view.findViewById(R.id.ivExpandAll);
        tvExpandAll = view.findViewById(R.id.tvExpandAll);
        // The callback must be set before any rows are shown so item events reach this fragment.
        portfolioAdapter = new PortfolioAdapter(requireActivity(), new ArrayList());
        portfolioAdapter.callback = this;
        RecyclerView recyclerView = view.findViewById(R.id.rvPortfolioCategories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(portfolioAdapter);
        // Each click flips the state and updates both the adapter and the label.
        view.findViewById(R.id.llExpandAll).setOnClickListener(v -> setAllExpanded(!allExpanded));
        view.findViewById(R.id.ivPortfolioSort).setOnClickListener(v -> showSortDialog());
        view.findViewById(R.id.ivPortfolioReports).setOnClickListener(this::showReportMenu);
        view.findViewById(R.id.ivPortfolioMenu).setOnClickListener(new app.broker.ui.ClickDispatcher(22, this));
        // Loads once when the view exists, since refreshList needs portfolioAdapter.
        reloadData();
    }

    private void setAllExpanded(boolean expanded) {
        allExpanded = expanded;
        portfolioAdapter.setAllExpanded(expanded);
        // Icon and label follow the state, e.g. expanded shows the up arrow and "Collapse All".
        ivExpandAll.setImageResource(expanded ? R.mipmap.home3_up_arrow : R.mipmap.home3_down_arrow);
        tvExpandAll.setText(expanded ? "Collapse All" : "Expand All");
    }

    private void showSortDialog() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_portfolio_sort, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        RadioGroup group = view.findViewById(R.id.rgPortfolioSort);
        // types and ids are index-aligned, so types[i] is the sort key of radio button ids[i].
        String[] types = {"category", "name", "currentValue", "investedValue", "gain", "return", "oneDayChange"};
        int[] ids = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6, R.id.radio7};
        for (int i = 0; i < types.length; i++) {
            // Only the saved key is checked; an unknown saved key leaves every button unchecked.
            if (types[i].equals(filterType)) {
                group.check(ids[i]);
            }
        }
        // Attached after the initial check, so checking the saved option does not fire
        // FilterTypeListener.
        group.setOnCheckedChangeListener(new FilterTypeListener(this, dialog));
        dialog.show();
    }

    private void showReportMenu(View anchor) {
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenuInflater().inflate(R.menu.menu_portfolio_report, menu.getMenu());
        PortfolioMenuListener reports = new PortfolioMenuListener(this);
        PortfolioPdfMenuListener downloads = new PortfolioPdfMenuListener(this);
        // WhatsApp is handled here, the two download items go to PortfolioPdfMenuListener and
        // every other item to PortfolioMenuListener.
        menu.setOnMenuItemClickListener(item -> item.getItemId() == R.id.itemPtSummaryWhatsapp ? shareOnWhatsapp()
                : item.getItemId() == R.id.itemPtSummaryD || item.getItemId() == R.id.itemPtValuationD
                ? downloads.onMenuItemClick(item) : reports.onMenuItemClick(item));
        menu.show();
    }

    private String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getApiPath();
    }

    /** Loads the summary by category and the asset tabs again. */
    public void reloadData() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        // Built from the stored investorUid and the session's selected user, and shared by both
        // requests below.
        String query = "investorUid=" + investorUid + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        // An empty start date is passed as is, e.g. "&startDate=&endDate=" when no period is set.
        StringRequest summary = new HeaderRequest(baseUrl() + ApiUrls.summaryPath + query + "&groupBy=category"
                + "&startDate=" + PortfolioFilterFragment.startDate + "&endDate=" + PortfolioFilterFragment.endDate,
                new lorvabex.ui.callbacks.CallbackDispatcher(1, this));
        summary.setRetryPolicy(new PortfolioSessionErrorHandler(this));
        // requireParentFragment throws when the fragment is not nested, and the cast fails under
        // any other parent type.
        PortfolioFilterFragment filter = (PortfolioFilterFragment) requireParentFragment();
        // Reply errors go to the parent's dispatcher, which closes the progress and reports only
        // while that parent is added.
        StringRequest assets = new PortfolioValuationRequest(filter, baseUrl() + ApiUrls.ALL_ASSETS + query,
                new DispatchingCallback(this, 9), new PortfolioCallbackDispatcher(filter));
        // Volley runs both requests independently, so their replies may arrive in either order.
        AppApplication.requestQueue(requireActivity()).add(summary);
        AppApplication.requestQueue(requireActivity()).add(assets);
    }

    /** A GET with this session's headers; errors go to PerformanceErrorListener. */
    private final class HeaderRequest extends StringRequest {
        HeaderRequest(String url, com.android.volley.Response.Listener listener) {
            super(Request.Method.GET, url, listener, new PerformanceErrorListener(PortfolioFragment.this, null));
            // Caching is off so each reload goes to the network for current values.
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            // Headers are built per request from the current session.
            return AppUtils.getRequestHeaders(context, userSession);
        }
    }

    /** Shows the categories of the last summary reply (mSelectedValue). */
    public void refreshData() {
        // Cleared first, so an unreadable reply still reaches refreshList with no categories.
        categories.clear();
        try {
            JSONObject json = new JSONObject(mSelectedValue);
            // optInt reads a missing status as 0, so only a reply with another status returns
            // here, skipping refreshList.
            if (json.optInt("status") != 0) {
                return;
            }
            JSONObject result = json.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject category = data.optJSONObject(i);
                // Entries that are not objects are skipped rather than failing the whole list.
                if (category != null) {
                    categories.add(category);
                }
            }
        } catch (Exception e) {
            // An unreadable reply shows no categories.
        }
        refreshList();
    }

    /** Sorts the categories by filterType and shows them. */
    public void refreshList() {
        // Null before onViewCreated; categories is kept and shown on the next refresh.
        if (portfolioAdapter == null) {
            return;
        }
        List<JSONObject> sorted = new ArrayList<>(categories);
        Comparator<JSONObject> order;
        switch (filterType) {
            case "category":
            case "name":
                // "category" and "name" both sort ascending by the category's name.
                order = Comparator.comparing(c -> c.optString("name"));
                break;
            default:
                // Two sort keys are renamed for the reply, e.g. "investedValue" reads
                // "purchaseValue" and "return" reads "CAGR"; the others are used as they are.
                String key = filterType.equals("investedValue") ? "purchaseValue"
                        : filterType.equals("return") ? "CAGR" : filterType;
                // Largest first, e.g. currentValue 500 comes before 200; a missing summary or key
                // counts as 0.
                order = Comparator.comparingDouble((JSONObject c) -> summaryValue(c, key)).reversed();
                break;
        }
        Collections.sort(sorted, order);
        // The applicant name comes from the first row of the first sorted category, or "" when
        // there is none.
        JSONArray rows = sorted.isEmpty() ? null : sorted.get(0).optJSONArray("data");
        portfolioAdapter.setData(rows == null || rows.length() == 0 ? "" : rows.optJSONObject(0).optString("applicantName"), sorted);
        // setData replaces the rows, so expand-all is applied again to keep them open.
        if (allExpanded) {
            portfolioAdapter.setAllExpanded(true);
        }
    }

    private static double summaryValue(JSONObject category, String key) {
        JSONObject summary = category.optJSONObject("summary");
        return summary != null ? summary.optDouble(key, 0) : 0;
    }

    /** Downloads the portfolio summary PDF (ending yesterday) for the investor. */
    public void downloadPdf() {
        // Not cancelable; the success and error listeners both receive it so either can close it.
        ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = "";
        try {
            // The report ends yesterday, formatted as yyyy-MM-dd.
            String yesterday = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(AppUtils.getYesterday());
            JSONObject user = new JSONObject();
            user.put("uid", investorUid);
            user.put("levelNo", "100");
            JSONArray filters = new JSONArray();
            filters.put(new JSONObject().put("selectedUser", user));
            filters.put(new JSONObject().put("endDate", yesterday));
            // The filters array is appended as JSON text, e.g.
            // [{"selectedUser":{...}},{"endDate":"..."}].
            url = "https://" + userSession.getServerHost() + userSession.getContextPath() + ApiUrls.FINANCE_SUMMERY_COMMON_ENDPOINT
                    + "filters=" + filters + "&selectedUser=" + user;
            // URLDecoder turns any %xx escapes back into characters and any '+' into spaces across
            // the whole URL.
            url = URLDecoder.decode(AppUtils.appendRefreshKey(userSession, url), "UTF-8");
        } catch (Exception e) {
            // The request goes out with the URL built so far.
        }
        PdfRequest request = new PdfRequest(this, url, new PdfDownloadListener(this, progressDialog),
                new DownloadErrorListener(this, progressDialog));
        // Shares the summary request's retry policy.
        request.setRetryPolicy(new PortfolioSessionErrorHandler(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** Asks for the summary's WhatsApp link; app.invite.ResultHandler opens it, or says WhatsApp is missing. */
    private boolean shareOnWhatsapp() {
        String url = "https://" + userSession.getServerHost() + userSession.getContextPath() + ApiUrls.SEND_REPORT_OPTIONS_ENDPOINT
                + "purpose=Portfolio Summary&purposeVal=PS&mode=whatsapp&investorUid=" + investorUid
                + "&endDate=" + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date());
        // Only the result handler (case 2) acts; the loading and status callbacks do nothing.
        new app.network.ApiRequest(requireContext(), userSession).execute(url, loading -> null, new app.invite.ResultHandler(2, this),
                error -> {
                    // Failures are reported through the common Volley error handling.
                    AppUtils.handleVolleyError(error, userSession, requireContext(), "");
                    return null;
                }, code -> null);
        // Returning true marks the menu click as handled.
        return true;
    }

    /** Asks for storage access; the answer goes to app.portfolio CallbackDispatcher case 1. */
    public void requestStoragePermissions() {
        // Both read and write access are asked for at once.
        permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /** Opens a web report ("portfolioSummary" or "portfolioValuation") of the investor. */
    public static void openReport(PortfolioFragment fragment, String reportKey) {
        UserSession session = fragment.userSession;
        // Unlike the filter fragment's report, no start or end date is sent.
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.PORTFOLIO_REPORT
                + "reportType=" + reportKey + "&investorUid=" + fragment.investorUid
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        Intent intent = new Intent(fragment.requireActivity(), WebActivity.class);
        intent.putExtra("title", reportKey.equals("portfolioValuation") ? "Portfolio Valuation" : "Portfolio Summary");
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }

    /** "Install" on the WhatsApp-missing alert opens its store page. */
    @Override
    public void onClick(Button button) {
        // Only the alert's done button acts; other buttons are ignored.
        if (button.getId() == R.id.btDone) {
            try {
                // Opens the store app first; without one that handles "market:", the web store
                // page opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
            }
        }
    }
}
