/*
 * Loads the user's transactions one page at a time from TRANSACTION_DETAILS into a RecyclerView.
 * Three static loaders store their filters on the fragment and then call fetch. fetch merges the
 * overlapping filter fields into one query and sends a GET through the app's Volley queue, with
 * session headers and cookie handling. onTransactions receives the reply and replaces or extends
 * the shared transactions list before handing it to the adapter. Each loader pages with its own
 * counter: page, currentPage or pageNo.
 */
package app.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import app.databinding.TransactionListBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.Pair;
import lorvabex.activity.AppApplication;

/**
 * Transaction list of the user (TransactionListBinding): status (matured / running, the toggle),
 * type, category, date range and search filters, paged. Refreshing (MultiCallback onRefresh,
 * client/home CallbackDispatcher onRefresh) restarts from page 1 with the current filters;
 * the status radio (RadioCheckListener) reloads with the picked status.
 *
 * The load methods keep the Kotlin default-argument form their callers use: the last int is the
 * mask of arguments left at their default (bit n = argument n of the call, counted from 0 after
 * the fragment); a defaulted argument keeps the fragment's current value.
 */
public class TransactionListFragment extends Fragment {
    public static final int FLAGS = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Rows requested per page, sent as pageSize.
     */
    public static final int PAGE_SIZE = 20;

    public UserSession session;
    public Activity hostActivity;
    public AppApplication appApplication;
    public TransactionListBinding binding;

    /**
     * Page numbers read by loadData, loadTransactions and loadTransactionsWithDefaults
     * respectively. Each starts at 1.
     */
    public int page = 1;
    public int pageNo = 1;
    public int currentPage = 1;
    /**
     * Sent as status. The toggle sets 1 when checked and 0 otherwise.
     */
    public int transactionStatus = 0;
    public String transactionHead = "";
    /**
     * These six are set by loadTransactionsWithDefaults, and filterType also by loadData. In
     * fetch, a non-empty value here wins over the other groups. filterStatus and filterCategory
     * have no fallback. All filter strings must be non-null, because fetch calls isEmpty on them.
     */
    public String filterFrom = "";
    public String filterTo = "";
    public String filterType = "";
    public String filterStatus = "";
    public String filterCategory = "";
    public String filterQuery = "";
    /**
     * Set by loadTransactions. fetch uses them only when filterFrom or filterTo is empty.
     */
    public String fromDate = "";
    public String toDate = "";
    /**
     * Set by loadData. These are the last fallback for the date range and the search text.
     */
    public String startDate = "";
    public String endDate = "";
    public String searchQuery = "";
    /**
     * One extra query parameter from loadTransactions. When it is null, nothing is added.
     */
    public Pair<String, String> filterPair;
    /**
     * The rows on screen. onTransactions clears it or appends to it, then passes it to the
     * adapter.
     */
    public final ArrayList<JSONObject> transactions = new ArrayList<>();
    public final app.portfolio.BaseFragment2.TransactionAdapter adapter = new app.portfolio.BaseFragment2.TransactionAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity whose application is an AppApplication, or these casts
        // throw.
        hostActivity = (Activity) context;
        session = UserSession.getInstance(context);
        appApplication = (AppApplication) hostActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new app.callbacks.MultiCallback(0, this));
        // Flipping the toggle reloads with status 1 (checked) or 0 and keeps the loadData filters.
        // Mask 0 means every argument is applied.
        binding.toggleSwitch.setOnCheckedChangeListener((button, checked) -> loadData(this, checked ? 1 : 0,
                filterType, startDate, endDate, searchQuery, 0));
        // The first load takes its status from the toggle as it stands at this point.
        loadData(this, binding.toggleSwitch.isChecked() ? 1 : 0, filterType, startDate, endDate, searchQuery, 0);
    }

    public TransactionListBinding getBinding() {
        return binding;
    }

    /**
     * Example: mask 18 (binary 10010) defaults arguments 1 and 4. For loadData, that keeps
     * filterType and searchQuery and applies status, start and end.
     */
    private static boolean defaulted(int mask, int argument) {
        return (mask & (1 << argument)) != 0;
    }

    /** Status, type, date range and search (client/home CallbackDispatcher). */
    public static void loadData(TransactionListFragment fragment, int status, String type, String start, String end,
                                String query, int mask) {
        fragment.transactionStatus = defaulted(mask, 0) ? fragment.transactionStatus : status;
        fragment.filterType = defaulted(mask, 1) ? fragment.filterType : type;
        fragment.startDate = defaulted(mask, 2) ? fragment.startDate : start;
        fragment.endDate = defaulted(mask, 3) ? fragment.endDate : end;
        fragment.searchQuery = defaulted(mask, 4) ? fragment.searchQuery : query;
        // Fetches the loadData page with append false, so the rows shown are replaced.
        fragment.fetch(fragment.page, false);
    }

    /** Status, head (type), date range and an extra key/value filter (RadioCheckListener). */
    public static void loadTransactions(TransactionListFragment fragment, int status, String head, String from, String to,
                                        Pair<String, String> pair, int mask) {
        fragment.transactionStatus = defaulted(mask, 0) ? fragment.transactionStatus : status;
        fragment.transactionHead = defaulted(mask, 1) ? fragment.transactionHead : head;
        fragment.fromDate = defaulted(mask, 2) ? fragment.fromDate : from;
        fragment.toDate = defaulted(mask, 3) ? fragment.toDate : to;
        fragment.filterPair = defaulted(mask, 4) ? fragment.filterPair : pair;
        // Same pattern as loadData, but it pages by currentPage and always replaces the rows.
        fragment.fetch(fragment.currentPage, false);
    }

    /** The full filter set; append adds the page to the rows already shown (MultiCallback). */
    public static void loadTransactionsWithDefaults(TransactionListFragment fragment, String from, String to, String type,
                                                    String status, String category, String query, boolean append, int mask) {
        fragment.filterFrom = defaulted(mask, 0) ? fragment.filterFrom : from;
        fragment.filterTo = defaulted(mask, 1) ? fragment.filterTo : to;
        fragment.filterType = defaulted(mask, 2) ? fragment.filterType : type;
        fragment.filterStatus = defaulted(mask, 3) ? fragment.filterStatus : status;
        fragment.filterCategory = defaulted(mask, 4) ? fragment.filterCategory : category;
        fragment.filterQuery = defaulted(mask, 5) ? fragment.filterQuery : query;
        // Appending needs bit 6 clear and append true. For example, mask 64 applies all six
        // filters and still replaces the rows, even when append is true.
        fragment.fetch(fragment.pageNo, !defaulted(mask, 6) && append);
    }

    /**
     * A null value becomes an empty string. URL encoding turns spaces into + and & into %26, so a
     * filter value cannot split the query. Any encoding failure yields an empty value.
     */
    private static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** One page of transactions with every filter set on the fragment. */
    public void fetch(int pageNumber, boolean append) {
        // Nothing is sent when the fragment is detached or when checkAndRefreshReAuth returns
        // true.
        if (!isAdded() || AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        // Each merged value takes its first non-empty source. For example, filterFrom "", fromDate
        // "A" and startDate "B" give from = "A". type prefers filterType over transactionHead, and
        // query prefers filterQuery over searchQuery.
        String type = !filterType.isEmpty() ? filterType : transactionHead;
        String from = !filterFrom.isEmpty() ? filterFrom : !fromDate.isEmpty() ? fromDate : startDate;
        String to = !filterTo.isEmpty() ? filterTo : !toDate.isEmpty() ? toDate : endDate;
        String query = !filterQuery.isEmpty() ? filterQuery : searchQuery;
        // Status and page are sent as plain numbers, and every text filter goes through enc. The
        // host and context path come from the session.
        StringBuilder url = new StringBuilder("https://").append(session.getHost()).append(session.getContextPath())
                .append(ApiUrls.TRANSACTION_DETAILS)
                .append("?status=").append(transactionStatus)
                .append("&type=").append(enc(type))
                .append("&txnStatus=").append(enc(filterStatus))
                .append("&category=").append(enc(filterCategory))
                .append("&fromDate=").append(enc(from))
                .append("&toDate=").append(enc(to))
                .append("&query=").append(enc(query))
                .append("&currentPage=").append(pageNumber)
                .append("&pageSize=").append(PAGE_SIZE);
        // When a pair is set, its key and value are both encoded and added as one more parameter.
        if (filterPair != null) {
            url.append('&').append(enc(filterPair.getFirst())).append('=').append(enc(filterPair.getSecond()));
        }
        // The investor and selected-user values from SessionHelper are appended exactly as
        // returned.
        url.append("&investorUid=").append(SessionHelper.getInvestorUid(session))
                .append("&selectedUser=").append(SessionHelper.getSelectedUser(session));
        // The refresh key is added to the finished URL, after every other parameter.
        String requestUrl = AppUtils.appendRefreshKey(session, url.toString());
        // Method 0 is Volley's GET. A reply goes to onTransactions with the same append flag. On
        // error, while the fragment is attached, the spinner stops and handleVolleyError takes the
        // error.
        StringRequest request = new StringRequest(0, requestUrl, response -> onTransactions(response, append), error -> {
            if (isAdded()) {
                binding.swipeRefresh.setRefreshing(false);
                AppUtils.handleVolleyError(error, session, hostActivity, "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built from the session for each request.
                return AppUtils.getRequestHeaders(hostActivity, session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Auth cookies in each reply reach the session before the body is parsed as a
                // string.
                AppUtils.processAuthCookies(session, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** Rows of result.data replace (or extend) the list that is shown. */
    public void onTransactions(String response, boolean append) {
        // A reply that arrives after detaching is dropped, since requireContext needs an attached
        // fragment.
        if (!isAdded()) {
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            // Status 0 is success. Status -1 shows the server's message and leaves the list as it
            // is. Any other status only stops the spinner.
            if (json.optInt("status") == 0) {
                // Rows are cleared only on a success reply, so a failed reply keeps the old rows.
                if (!append) {
                    transactions.clear();
                }
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result == null ? null : result.optJSONArray("data");
                // A missing result or data array adds no rows, so a load that does not append then
                // shows an empty list.
                for (int i = 0; data != null && i < data.length(); i++) {
                    // If a row is not an object, getJSONObject throws and the catch ends the
                    // method. Rows added before it stay in transactions, but the adapter is not
                    // updated.
                    transactions.add(data.getJSONObject(i));
                }
                // The adapter receives a new empty list first and then the shared transactions
                // list.
                adapter.updateData(new ArrayList<>(), transactions);
            } else if (json.optInt("status") == -1) {
                Toast.makeText(requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }
}
