/*
 * Shows a paged list of BSE broker profiles and opens the onboarding for a tapped one.
 * loadProfiles builds the URL for a page and search text and queues the request.
 * BrokerProfileResponseListener receives the reply together with the refresh flag. populateProfile
 * either replaces or extends profileList, and ProfileAdapter reads that list directly. The scroll
 * listener and both search listeners are given this activity; loadPage is the entry the scroll
 * listener uses, and isLoading and the page counters are public state they can read.
 */
package lorvabex.broker.bseOnboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.broker.onboarding.StepRetryPolicy;
import app.broker.ui.BrokerProfileResponseListener;
import app.broker.ui.BrokerProfileScrollListener;
import app.broker.ui.BrokerProfileStringRequest;
import app.broker.ui.ClickDispatcher;
import app.broker.ui.ProfileSearchListener;
import app.broker.ui.SearchFocusChangeListener;
import app.callback.BaseActivity;
import app.callbacks2.CallbackRouter;
import app.databinding.BrokerProfileBinding;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

/**
 * The broker's BSE client profiles, 20 a page, loaded as the list scrolls and searchable by name
 * or PAN; a profile opens its BSE onboarding where it stopped.
 */
public class BrokerBse_ProfileBrokerActivity extends BaseActivity {
    /**
     * The request code for the onboarding screen opened from a row.
     */
    public static final int REQUEST_CODE = 2001;
    public static final int DEFAULT_CODE = 0;
    /**
     * Rows asked for per request, sent as pageSize.
     */
    public static final int PAGE_SIZE = 20;

    public BrokerProfileBinding binding;
    public UserSession userSession;
    /** The same session, under the name the error listeners use. */
    public UserSession session;
    /**
     * Set true when a request starts; the listeners that receive this activity can read it.
     */
    public boolean isLoading;
    public String searchQuery = "";
    public final ArrayList<JSONObject> profileList = new ArrayList<>();
    /**
     * loadProfiles sets currentPage and pageNumber to the same value: the page last requested.
     */
    public int currentPage = 1;
    public int pageNumber = 1;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    private ProfileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bse_profiles_broker_activity);
        userSession = UserSession.getInstance(this);
        session = userSession;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.profileList.setLayoutManager(layoutManager);
        adapter = new ProfileAdapter();
        binding.profileList.setAdapter(adapter);
        // The scroll listener receives the layout manager along with this activity.
        binding.profileList.addOnScrollListener(new BrokerProfileScrollListener(this, layoutManager));
        binding.ivBack.setOnClickListener(new ClickDispatcher(1, this));
        // Tapping the title swaps it for the search box, and setIconified(false) opens the box
        // ready for typing.
        binding.titleView.setOnClickListener(v -> {
            binding.titleView.setVisibility(View.GONE);
            binding.searchView.setVisibility(View.VISIBLE);
            binding.searchView.setIconified(false);
        });
        binding.searchView.setOnQueryTextListener(new ProfileSearchListener(this));
        binding.searchView.setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(this, 0));
        // Loads the first page with empty search text, replacing any rows shown.
        loadProfiles(1, searchQuery, true);
    }

    /** Loads a page of profiles for the search text; refresh replaces the rows shown. */
    public void loadProfiles(int page, String query, boolean refresh) {
        // Both counters move to the requested page before its reply arrives.
        pageNumber = page;
        currentPage = page;
        isLoading = true;
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.loadingIndicator.show();
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        // Example: page 3 with query "a b" gives searchFor=a%20b&pageSize=20&currentPage=3, sorted
        // by name ascending; Uri.encode escapes the search text.
        url.element = AppUtils.appendRefreshKey(userSession, "https://" + userSession.getDomainName()
                + userSession.getContextPath() + ApiUrls.GET_BSE_BROKER_PROFILE_API + "?searchFor=" + android.net.Uri.encode(query)
                + "&pageSize=" + PAGE_SIZE + "&currentPage=" + page + "&orderBy=name&orderByDesc=false");
        // The response listener gets the same URL holder and the refresh flag, and errors go to
        // CallbackRouter kind 10.
        BrokerProfileStringRequest request = new BrokerProfileStringRequest(url, this,
                new BrokerProfileResponseListener(this, url, refresh), new CallbackRouter(10, this));
        request.setRetryPolicy(new StepRetryPolicy());
        AppApplication.requestQueue(this).add(request);
    }

    /** The next page, as the scroll listener asks for it. */
    public void loadPage(int page, String query, boolean refresh) {
        loadProfiles(page, query, refresh);
    }

    /** Shows a page's rows (result.data); refresh replaces the rows shown so far. */
    public void populateProfile(JSONObject result, boolean refresh) {
        // With refresh the rows are cleared first, so page 1 of a new search replaces the old
        // results; otherwise the rows are appended.
        if (refresh) {
            profileList.clear();
        }
        JSONArray data = result.optJSONArray("data");
        // A reply with no data array adds nothing, which can leave the list empty.
        for (int i = 0; data != null && i < data.length(); i++) {
            profileList.add(data.optJSONObject(i));
        }
        adapter.notifyDataSetChanged();
        boolean empty = profileList.isEmpty();
        // The empty title shows, and the content hides, exactly when no rows remain.
        binding.emptyLayout.emptyTitle.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Logs a call for the debug screen. */
    public void logApiCall(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    /**
     * Returns key's value, or otherKey's when that is missing, empty or the literal "null"; the
     * same test on otherKey yields "". Example: name absent and investorName "X" gives "X", and
     * both empty gives "".
     */
    private static String text(JSONObject row, String key, String otherKey) {
        String value = row.optString(key);
        if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
            value = row.optString(otherKey);
        }
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    /** A profile opens the BSE onboarding at the step it stopped at. */
    void openProfile(JSONObject profile) {
        // The whole profile row is sent as JSON under result, together with the session's domain.
        Intent intent = new Intent(this, BrokerBseOnBoardingActivity.class);
        intent.putExtra("result", profile.toString());
        intent.putExtra("domain_name", userSession.getDomainName());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Reads profileList directly. Rows change only through populateProfile, which notifies this
     * adapter.
     */
    final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broker_doc_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The row is captured by the click listener, so a tap opens the profile bound here.
            JSONObject row = profileList.get(position);
            holder.name.setText(text(row, "name", "investorName"));
            // Joins the client code and status, e.g. uccid "C1" and stepName "KYC" give "C1 KYC".
            // A missing code leaves a leading space.
            holder.status.setText(text(row, "uccid", "clientCode") + " " + text(row, "status", "stepName"));
            holder.itemView.setOnClickListener(v -> openProfile(row));
        }

        @Override
        public int getItemCount() {
            return profileList.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView status;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tvDocName);
                status = view.findViewById(R.id.tvDocStatus);
            }
        }
    }
}
