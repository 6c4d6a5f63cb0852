/*
 * Shows a paged list of pending onboarding profiles for the status given in the "type" argument,
 * fetched from the pending onboarding list API into an InvestProfileAdapter. onCreateView builds
 * the list, attaches PagingScrollListener for later pages and requests page 1. fetchProfiles
 * queues each request, and ProfileSuccessListener and RouterListener take the reply, while
 * populateProfiles merges a response's "data" array into the adapter. Tapping a row either opens
 * IncompleteProfileActivity directly for status "NO" or first requests the row's IIN details. The
 * fragment needs BrokerNsePendingOnboardListActivity as its host, because only then does onAttach
 * fill its session fields.
 */
package app.broker.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;
import lorvabex.common.onboarding.IncompleteProfileActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.databinding.IncompleteOnboardingBinding;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PermissionType;
import app.util.ProgressHelper;
import app.util.UserSession;
import app.click.ViewClickDispatcher;
import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.callbacks2.CallbackDispatcher;
import app.listeners.ProfileSuccessListener;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IncompleteOnboardingFragment extends Fragment implements InvestProfileAdapter.ProfileClickListener {

    public static final int NO_FLAG = 0;

    /**
     * activity, context, appSession, session and mContext are all set only in onAttach, and only
     * for that host type.
     */
    public BrokerNsePendingOnboardListActivity activity;
    public Context context;
    public UserSession appSession;
    /** The same session, under the name the error listener reads. */
    public UserSession session;
    /** The host, under the name the response listener reads. */
    public Context mContext;
    public IncompleteOnboardingBinding binding;
    public LinearLayoutManager layoutManager;

    public Bundle arguments = new Bundle();

    public InvestProfileAdapter profileAdapter;

    /**
     * pageNumber is the page last passed to fetchProfiles, starting at 1.
     */
    public int pageNumber = 1, retryCount, loadedCount, pendingCount;
    public boolean isLoading;

    /**
     * Holds the rows of the latest response only; the adapter keeps the accumulated list.
     */
    public ArrayList<JSONObject> profiles = new ArrayList<>();

    /**
     * onboardingType is sent as the status filter and compared with "NO" when a row is tapped.
     */
    public String searchTerm = "", onboardingType = "";


    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        if (mContext instanceof BrokerNsePendingOnboardListActivity) {
            activity = (BrokerNsePendingOnboardListActivity) mContext;
            context = mContext;
            appSession = UserSession.getInstance(activity);
            session = appSession;
            this.mContext = mContext;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.frag_broker_incomplete_onboarding, container, false);

        layoutManager = new LinearLayoutManager(requireContext());

        binding.noDataLayout.messageView.setVisibility(View.INVISIBLE);

        // requireArguments throws if the fragment was created without arguments; a missing "type"
        // key leaves onboardingType empty, so the request sends an empty status.
        arguments = requireArguments();
        if (arguments.containsKey("type")) {
            onboardingType = Objects.requireNonNull(arguments.getString("type"));
        }

        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is filled by populateProfiles; this fragment receives its
        // row clicks.
        profileAdapter = new InvestProfileAdapter(
                binding.recyclerView.getContext(), Objects.requireNonNull(appSession), new ArrayList<>(), this);
        binding.recyclerView.setAdapter(profileAdapter);

        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));

        // Without the ADD permission on feature44 the empty-state add button is hidden, though its
        // click listener is still attached below.
        if (!AppUtils.hasPermission(appSession, "feature44", PermissionType.ADD)) {
            binding.noDataLayout.addButton.setVisibility(View.GONE);
        }
        binding.noDataLayout.addButton.setOnClickListener(new ViewClickDispatcher(10, this));

        // The first load asks for page 1 with an empty search and does not clear the list.
        fetchProfiles(pageNumber, searchTerm, false);

        return binding.getRoot();
    }

    public void fetchProfiles(int pageNum, String mSearchVelvoZo, boolean mClearList) {
        pageNumber = pageNum;
        binding.noDataLayout.getRoot().setVisibility(View.GONE);
        // From page 2 on, only the pagination loader below the existing rows is shown; page 1
        // shows the main loading view instead.
        if (pageNum > 1) {
            binding.paginationLoader.container.setVisibility(View.VISIBLE);
            binding.paginationLoader.loadingView.stopShimmer();
            binding.loadingView.stopShimmer();
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.loadingView.setVisibility(View.GONE);
            binding.paginationLoader.loadingView.startShimmer();
            binding.loadingView.stopShimmer();
            binding.loadingView.setVisibility(View.VISIBLE);
        }

        final var url = new Ref.ObjectRef<>();

        // Example: search "ab", type "NO", page 2 gives the list endpoint followed by
        // searchFor=ab&status=NO&pageSize=100&currentPage=2&orderBy=name&orderByDesc=false. Only
        // the search text is URI-encoded.
        url.element = "https://" +
                appSession.getDomainName() +
                appSession.getApiPath() +
                ApiUrls.PENDING_ONBOARDING_LIST +
                "searchFor=" +
                android.net.Uri.encode(mSearchVelvoZo) +
                "&status=" +
                onboardingType +
                "&pageSize=100" +
                "&currentPage=" +
                pageNumber +
                "&orderBy=name" +
                "&orderByDesc=" +
                false;

        url.element = AppUtils.buildApiUrl(appSession, (String) url.element);

        // mClearList is handed to the success listener, so the reply decides whether the rows
        // already shown are replaced or extended.
        ProfileSuccessListener profileSuccessListener = new ProfileSuccessListener(this, mClearList);

        RouterListener errorResponseListener = new RouterListener(15, this);

        Request<?> request = new HeadersStringRequestB
                (url, this, profileSuccessListener, errorResponseListener);

        // This list request uses TimeoutRetryPolicy, while the IIN request in onProfileClick uses
        // NoRetryPolicy.
        request.setRetryPolicy(new TimeoutRetryPolicy());
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /**
     * A response without "data" changes nothing. An empty array still clears the adapter when
     * clearlist is set, and it shows the empty-state layout.
     */
    public void populateProfiles(JSONObject jsonObject, boolean clearlist) {
        try {
            JSONArray response = jsonObject.optJSONArray("data");

            // profiles is emptied on each call so that only this response's rows are appended to
            // the adapter.
            if (!profiles.isEmpty()) {
                profiles.clear();
            }
            if (response != null) {
                for (int i = 0; i <= response.length() - 1; i++) {
                    profiles.add(response.getJSONObject(i));
                }

                if (profiles.size() > 0) {
                    if (clearlist) {
                        profileAdapter.items.clear();
                    }
                    profileAdapter.items.addAll(profiles);
                    // status is set on every call, so the adapter always renders with the current
                    // onboardingType.
                    profileAdapter.status = onboardingType;
                    profileAdapter.notifyDataSetChanged();
                    binding.noDataLayout.getRoot().setVisibility(View.GONE);
                } else {
                    if (clearlist) {
                        profileAdapter.items.clear();
                    }
                    profileAdapter.items.addAll(profiles);
                    profileAdapter.status = onboardingType;
                    profileAdapter.notifyDataSetChanged();
                    binding.noDataLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // A "data" element that is not an object raises JSONException, which is rethrown
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onProfileClick(int position) {
        try {
            JSONObject profile = profileAdapter.items.get(position);
            // For status "NO" the profile is saved to the session and passed as the "result"
            // extra, and the onboarding draft, step, status and result held on AppApplication are
            // reset to empty strings before IncompleteProfileActivity starts.
            if (Objects.equals(onboardingType, "NO")) {
                // put changes the JSONObject held in the adapter's own list, so the marker stays
                // on that row.
                profile.put("comingFrom", "directBrokerOnboarding");
                appSession.setOnboardingProfile(profile.toString());
                AppApplication.onboardingDraft = "";
                AppApplication.onboardingStep = "";
                AppApplication.onboardingStatus = "";
                AppApplication.onboardingResult = "";

                Intent intent = new Intent(requireContext(), IncompleteProfileActivity.class);
                intent.putExtra("domain_name", appSession != null ? appSession.getDomainName() : null);
                intent.putExtra("result", profile.toString());
                startActivity(intent);
            } else {

                // For any other status, the IIN details for the row are fetched first. optString
                // returns an empty string when "iinid" is missing, and the URL then ends in
                // "iinid=".
                String iinId = profile.optString("iinid");

                // The progress dialog is shown before the request is queued.
                ProgressHelper.show(requireContext());

                JSONObject o = new JSONObject();
                o.put("componentName", "IINCreation");
                final var url = new Ref.ObjectRef<>();

                url.element = "https://" +
                        (appSession != null ? appSession.getDomainName() : null) +
                        appSession.getApiPath() +
                        ApiUrls.IIN_DETAILS +
                        "iinid=" + iinId;

                url.element = AppUtils.buildApiUrl(appSession, (String) url.element);

                ResponseDispatcher error = new ResponseDispatcher(17, this);

                CallbackDispatcher failureListener = new CallbackDispatcher(13, this);

                Request<?> request = new HeadersStringRequest
                        (url, this, error, failureListener);

                request.setRetryPolicy(new NoRetryPolicy());
                AppApplication.requestQueue(requireContext()).add(request);
            }
        } catch (JSONException e) {
            // Any JSON failure is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onProfileUpdated(int position, JSONObject object) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
