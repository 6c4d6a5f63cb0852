/*
 * Shows a paged, searchable client list inside a BrokerActivity host. onAttach picks up the
 * activity and its UserSession, and onViewCreated wires the search toolbar, shimmer views and list
 * before loading page 1. Typing is debounced through searchTimer into SearchDebounceTask and
 * SearchRunnable, which set searchQuery and reload from page 1. Scrolling to the end lets
 * InfiniteScrollListener call loadPage for the next page. loadPage sends a SearchRequest, and its
 * SearchResponseListener replaces or extends the adapter's items and clears isLoading.
 */
package app.clientsearch;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import app.callbacks2.CallbackRouter;
import app.invite.InviteAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.SearchAnimationToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientSearchFragment extends BaseFragment implements View.OnClickListener, SearchQueryListener {

    public BrokerActivity brokerActivity;
    public UserSession config;

    public InviteAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SearchAnimationToolbar searchToolbar;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout fullScreenLayout;
    public RelativeLayout singleShadowLayout;
    public TextView loadingText;

    /**
     * InfiniteScrollListener sets this before it asks for a page, and SearchResponseListener
     * clears it, so scrolling does not start a second next-page request while one is pending.
     */
    public boolean isLoading       = false;
    /**
     * Pages are numbered from 1. InfiniteScrollListener compares this value with the item count
     * divided by 30.
     */
    public int     currentPage     = 0;
    public int     pageSize        = 30;
    public int     visibleItemCount;
    public int     firstVisibleItem;
    public int     totalItemCount;
    /**
     * Holds the pending debounce task and is replaced on every query change.
     */
    public Timer   searchTimer     = new Timer();
    public String  searchQuery     = "";

    public static final int DEFAULT_INDEX = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search action opens the animated search bar and expands its menu item. Other ids
        // return false so the host can handle them.
        if (item.getItemId() == R.id.action_search) {
            searchToolbar.openSearch(true);
            searchToolbar.searchMenuItem.expandActionView();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onStop() {
        super.onStop();
        // getCurrentFocus() can be null when nothing has focus. The resulting exception is
        // swallowed by the catch below, so leaving the screen does not fail on hiding the
        // keyboard.
        try {
            if (getActivity() != null) {
                InputMethodManager iMEService = (InputMethodManager) getActivity().getSystemService("input_method");
                IBinder windowToken = getActivity().getCurrentFocus().getWindowToken();
                if (iMEService.isAcceptingText() && windowToken != null) {
                    iMEService.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Exception unused) {
            // no-op
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadPage(int page) {
        // A response or timer can call this after the fragment is detached, and requireActivity
        // would then throw, so the method returns first.
        if (!isAdded()) return;
        // When the session needs re-authentication, nothing is requested and the loading views are
        // left unchanged.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), this.config)) {
            return;
        }
        currentPage = page;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // Page 1 covers the whole screen with the loading overlay. Later pages use the single
        // shadow instead.
        if (page > 1) {
            singleShadowLayout.setVisibility(View.VISIBLE);
            fullScreenLayout.setVisibility(View.GONE);
        } else {
            singleShadowLayout.setVisibility(View.GONE);
            fullScreenLayout.setVisibility(View.VISIBLE);
        }

        String url = "";
        try {
            JSONArray  filters  = new JSONArray();
            JSONObject nameFilter = new JSONObject();
            nameFilter.put("name", this.searchQuery);
            filters.put(nameFilter);
            JSONObject componentInfo = new JSONObject();
            componentInfo.put("componentName", "ClientFinder");
            // Example: searchQuery "ram" on page 2 ends the URL with
            // filters=%5B%7B%22name%22%3A%22ram%22%7D%5D&pageSize=30&currentPage=2, and the
            // refresh key is appended after that.
            url = "https://" + this.config.getHost() + this.config.getHostingPath()
                    + ApiUrls.CLIENT_FINDER_PATH
                    + "orderByDesc=false&orderBy=name&filters=";
            // The base URL is decoded, so any %xx sequence in it becomes the character it
            // encodes. The filters value is encoded as one parameter.
            url = URLDecoder.decode(url, "UTF-8")
                    + URLEncoder.encode(filters.toString(), "UTF-8")
                    + "&pageSize=" + this.pageSize
                    + "&currentPage=" + page;
            url = AppUtils.appendRefreshKey(this.config, url);
        } catch (UnsupportedEncodingException | JSONException e) {
            // url stays as far as it was built
        }

        // SearchResponseListener keeps the page number so it can choose between replacing and
        // appending. Errors go to CallbackRouter.
        SearchRequest searchRequest = new SearchRequest(this, url,
                new SearchResponseListener(this, page),
                new CallbackRouter(11, this));
        // This policy never retries: each failure is rethrown to the error listener, and a 401
        // also shows the session-expired prompt.
        searchRequest.setRetryPolicy(new SearchErrorListener(this));
        // Every call goes on the app's one queue, and responses are not cached, so every page comes
        // from the network.
        RequestQueue requestQueue = AppApplication.requestQueue(this.brokerActivity);
        searchRequest.setShouldCache(false);
        requestQueue.add(searchRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In any other host, brokerActivity and config stay null, and loadPage reads config to
        // build the URL.
        if (context instanceof BrokerActivity) {
            this.brokerActivity = (BrokerActivity) context;
            this.config = UserSession.from(this.brokerActivity);
            AppApplication application = (AppApplication) this.brokerActivity.getApplication();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.frag_client_search, viewGroup, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceStateSafe) {
        searchToolbar = rootView.findViewById(R.id.toolbar);
        // The fragment gets query changes and expand/collapse events from the toolbar and also
        // from BrokerActivity.
        searchToolbar.setSupportActionBar((AppCompatActivity) getActivity());
        searchToolbar.setOnSearchQueryChangedListener(this);
        if (this.brokerActivity != null) {
            this.brokerActivity.setSearchListener(this);
        }
        this.shimmerLayout      = rootView.findViewById(R.id.shimmer_view_container);
        this.fullScreenLayout   = rootView.findViewById(R.id.fullScreenShedow);
        this.singleShadowLayout = rootView.findViewById(R.id.singleShedow);
        this.loadingText        = rootView.findViewById(R.id.tvLoading);
        this.loadingText.setVisibility(View.GONE);
        this.recyclerView       = rootView.findViewById(R.id.recycleView);
        this.recyclerView.setNestedScrollingEnabled(true);
        this.layoutManager      = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The adapter starts empty, and SearchResponseListener fills it through adapter.update.
        this.adapter = new InviteAdapter(getActivity(), new ArrayList());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        loadPage(1);
    }

    @Override
    public void onSearchCancelled() {
        System.out.getClass();
    }

    @Override
    public void onSearchQueryChanged(String str) {
        // A cancelled java.util.Timer cannot take new tasks, so a fresh one is made. If "a" and
        // then "ab" are typed within a second, the first task is cancelled, and only "ab" is
        // searched, 1000 ms after the last change.
        this.searchTimer.cancel();
        Timer timer = new Timer();
        this.searchTimer = timer;
        timer.schedule(new SearchDebounceTask(this, str), 1000L);
    }

    @Override
    public void onSearchCollapsed() {
        this.searchQuery = "";
        // Clearing the query reloads only when the list is empty. A list that still has rows is
        // kept as shown.
        if (this.adapter.items.size() == 0) {
            loadPage(1);
        }
    }

    @Override
    public void onSearchExpanded() {
        // Nothing is reloaded here. The next loadPage call sends an empty name filter.
        this.searchQuery = "";
    }
}
