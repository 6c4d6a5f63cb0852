/*
 * Loads and shows the fixed-deposit portfolio summary for one user inside a parent filter
 * fragment. onAttach captures the host activity and session. onCreateView binds the views, builds
 * the list adapter, derives levelNo and then calls fetchSummary. fetchSummary reads the date
 * range, selected user and user list kept as static state of PortfolioFilterFragment, sends one
 * GET through Volley, fills the header totals and the adapter from the reply, and reports tab 2 to
 * the parent as loaded or empty. Clicks open either another screen or the add-transaction flow.
 */
package app.portfolio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.debugmode.db.ApiDataBase;
import lorvabex.utils.BaseFragment;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.dashboard.FdListAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import dates.DateUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FdSummaryFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ApiDataBase apiDataBase;
    public ClientActivity activity;
    public FdListAdapter adapter;
    public MaterialButton addTransactionButton;
    public ArrayList<JSONObject> items;
    /**
     * Sent to the adapter with each list update; onCreateView overwrites this default before the
     * first fetch, choosing between "1005" and "100".
     */
    public String levelNo = "1005";
    public TextView nameView;
    public TextView currentValueView;
    public TextView realizedView;
    public TextView unrealizedView;
    public TextView xirrView;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout topLayout;
    public UserSession user;
    public PortfolioFilterFragment parentListener;

    @SuppressLint("RestrictedApi")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                this.activity.displayView(62, null);
                break;
            case R.id.mbAddTransaction:
                // Marks the add-transaction screen as opened from the portfolio and passes tab
                // position 2, the same index this fragment reports to its parent.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromPortfolio", true);
                bundle.putInt("tabPos", 2);
                this.activity.openAddTransaction(bundle);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a ClientActivity host sets activity and user; onCreateView and fetchSummary read
        // both, so the fragment relies on being attached to that activity.
        if (context instanceof ClientActivity) {
            this.activity = (ClientActivity) context;
            this.user = UserSession.getInstance(this.activity);
            AppApplication application = (AppApplication) this.activity.getApplication();
        }
    }

    /**
     * Sends the summary request and updates the views from its reply. It uses the views bound in
     * onCreateView, so it must run after them. It is called on creation and whenever the radio
     * filter changes.
     */
    public final void fetchSummary() {
        // When the helper returns true the fetch is skipped and the current views stay as they
        // are.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), user)) {
            return;
        }
        // Hides the totals and shows the shimmer placeholder until a reply arrives, and tells the
        // parent that tab 2 is empty for the duration of the load.
        this.topLayout.setVisibility(View.GONE);
        this.shimmerContainer.setVisibility(View.VISIBLE);
        this.shimmerContainer.startShimmer();
        PortfolioFilterFragment portfolioFilterFragment = parentListener;
        if (portfolioFilterFragment != null)
            portfolioFilterFragment.onTabDataEmpty(2);
        String requestUrl = "";
        try {
            String selectedUserUid;
            String selectedUserLevelNo;
            JSONObject selectedUserJson = new JSONObject();
            JSONArray filtersArray = new JSONArray();
            // Equal start and end dates send only an endDate of today in yyyy-MM-dd form, so the
            // filters become that single endDate followed by casArnOption. Otherwise both stored
            // bounds are passed as they are.
            if (PortfolioFilterFragment.startDate.equals(PortfolioFilterFragment.endDate)) {
                JSONObject endDateObject = new JSONObject();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
                String endDateString = simpleDateFormat.format(new Date());
                endDateObject.put("endDate", endDateString);
                filtersArray.put(endDateObject);
            }else {
            JSONObject startDateObject = new JSONObject();
            startDateObject.put("startDate", PortfolioFilterFragment.startDate);
            filtersArray.put(startDateObject);
            JSONObject endDateObject = new JSONObject();
            endDateObject.put("endDate", PortfolioFilterFragment.endDate);
                filtersArray.put(endDateObject);
            }
            JSONObject casArnOption = new JSONObject();
            casArnOption.put("casArnOption", "0");
            filtersArray.put(casArnOption);
            // Position 0 means the session's own investor: a broker in client mode uses the client
            // record's uid and levelNo, and anyone else uses their own. Any other position is
            // shifted down by one into userList, so position 3 reads userList.get(2).
            if (PortfolioFilterFragment.selectedUserPosition == 0) {
                if (this.user.isClientMode() && this.user.getUserType().equals("broker")) {
                    selectedUserUid = AppUtils.getClientJson(this.user).optString("uid");
                    selectedUserLevelNo = AppUtils.getClientJson(this.user).optString("levelNo");
                } else {
                    selectedUserUid = this.user.getUid();
                    selectedUserLevelNo = this.user.getLevelNo();
                }
                selectedUserJson.put("uid", selectedUserUid);
                selectedUserJson.put("levelNo", selectedUserLevelNo);
            } else {
                JSONObject clientObject = new JSONObject();
                JSONObject clientObjectJson = new JSONObject();
                JSONObject selectedUserJsonTemp = (JSONObject) PortfolioFilterFragment.userList.get(PortfolioFilterFragment.selectedUserPosition - 1);
                clientObjectJson.put("levelNo", selectedUserJsonTemp.optString("levelNo"));
                selectedUserUid = selectedUserJsonTemp.optString("uid");
                clientObjectJson.put("uid", selectedUserUid);
                clientObject.put("selectedUser", clientObjectJson);
                selectedUserJson = clientObjectJson;
                }
            if (levelNo.equals("100")) {
            }
            // Asks for page 1 with up to 100 rows grouped by fixedAssetTxnid. The filters and
            // selectedUser are appended as raw JSON text.
            requestUrl = "https://" + this.user.getDomain() + this.user.getBasePath() +
                    ApiUrls.portfolioSummaryPath + "filters=" + filtersArray + "&groupBy=" + "fixedAssetTxnid" + "&pageSize=" + "100"
                    + "&currentPage=" + 1 + "&investorUid=" + selectedUserUid + "&selectedUser=" + selectedUserJson.toString();
        } catch (Exception ignored) {
        }
        // The final copy lets the anonymous listener log the exact URL that was requested.
        final String mainUrl = requestUrl;
        // Method 0 is a GET. The response listener, the error listener and the overridden header
        // and parsing hooks below all belong to this one request.
        StringRequest stringRequest = new StringRequest(0, requestUrl,
                new Response.Listener<String>() {
                    @Override // com.android.volley.Response.Listener
                            public void onResponse(String body) {
                        // Each reply body is logged with its URL into the local API database
                        // before any parsing. The insert runs on a background executor, so the UI
                        // thread never waits on it.
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent(mainUrl, "GET API CONTAINS REQUEST IN URL", body, "Portfolio FD", DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.portfolioSummaryPath);
                        AppExecutors.getInstance().executor.execute(() -> apiDataBase.apiDataDao().insert(analyticsEvent));
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                        topLayout.setVisibility(View.VISIBLE);
                        // items is rebuilt for each reply. A reply that fails to parse or has a
                        // non-zero status therefore leaves it empty and falls through to the
                        // no-data branch below.
                        noDataLayout.setVisibility(View.GONE);
                        items = new ArrayList<>();
                        try {
                            JSONObject jSONObject = new JSONObject(body);
                            // Status 0 marks success; result.data holds the rows and
                            // result.summary holds the totals.
                            if (jSONObject.optInt("status") == 0) {
                                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                                JSONArray jSONArray = optJSONObject.getJSONArray("data");
                                JSONObject optJSONObject2 = optJSONObject.optJSONObject("summary");
                                // The header name comes from the client record for a broker in
                                // client mode and from the session otherwise. Level "98" shows the
                                // family-total label instead of a name.
                                if (user.isClientMode() && user.getUserType().equals("broker")) {
                                    if (AppUtils.getClientJson(user).optString("levelNo").equals("98")) {
                                        nameView.setText(getString(R.string.family_total));
                                    } else {
                                        nameView.setText(AppUtils.getClientJson(user).optString("name"));
                                    }
                                }else {
                                if (user.getLevelNo().equals("98")) {
                                    nameView.setText(getString(R.string.family_total));
                                } else {
                                    nameView.setText(user.getName());
                                }
                                }
                                // Amounts use the en-IN currency format with no decimals, so
                                // 12345.6 is shown as 12,346 with the locale's currency symbol.
                                NumberFormat instance = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                                instance.setMinimumFractionDigits(0);
                                instance.setMaximumFractionDigits(0);
                                currentValueView.setText(instance.format(optJSONObject2.optDouble("currentValue")));
                                double gain = optJSONObject2.optDouble("gain");
                                String strFormat = instance.format(gain);
                                // A zero gain counts as positive and is shown in green.
                                if (gain >= 0.0d) {
                                    unrealizedView.setTextColor(ContextCompat.getColor(activity, R.color.marketGreen));
                                } else {
                                    unrealizedView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                                }
                                unrealizedView.setText(strFormat);
                                // The realized view shows purchaseValue from the summary.
                                realizedView.setText(instance.format(optJSONObject2.optDouble("purchaseValue")));
                                double cagr = optJSONObject2.optDouble("CAGR");
                                // CAGR is shown with two decimals and a percent sign, so 8.5 reads
                                // "8.50%".
                                xirrView.setText(String.format("%.2f", Double.valueOf(cagr)) + "%");
                                // DEFAULT_INDEX is 0, so every row of data is copied in order.
                                for (int i = DEFAULT_INDEX; i < jSONArray.length(); i++) {
                                    items.add(jSONArray.optJSONObject(i));
                                }
                            }
                        } catch (Exception ignored) {
                        } catch (Throwable th) {
                            // If something other than an Exception escapes parsing, the same list
                            // update and parent notification still run before it is rethrown.
                            if (!items.isEmpty()) {
                                noDataLayout.setVisibility(View.GONE);
                                adapter.updateList(levelNo, items);
                                if (parentListener != null)
                                    parentListener.onTabDataLoaded(2);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                topLayout.setVisibility(View.GONE);
                                adapter.updateList(levelNo, items);
                                if (parentListener != null)
                                    parentListener.onTabDataEmpty(2);
                            }
                            throw th;
                        }
                        // A non-empty list shows the rows and tells the parent that tab 2 has
                        // data. An empty one shows the no-data layout, hides the totals, clears
                        // the adapter and reports tab 2 as empty.
                        if (!items.isEmpty()) {
                            noDataLayout.setVisibility(View.GONE);
                            adapter.updateList(levelNo, items);
                            if (parentListener != null)
                                parentListener.onTabDataLoaded(2);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            topLayout.setVisibility(View.GONE);
                            adapter.updateList(levelNo, items);
                            if (parentListener != null)
                                parentListener.onTabDataEmpty(2);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override // com.android.volley.Response.ErrorListener
                    public final void onErrorResponse(VolleyError volleyError) {
                        // The error is reported only while isAdded() is true.
                        if (!FdSummaryFragment.this.isAdded()) {
                            return;
                        }
                        AppUtils.handleVolleyError(volleyError, user, hostActivity, "");
                    }
                }
        ) {
            @Override // com.android.volley.Request
            public final Map<String, String> getHeaders() {
                // Headers are rebuilt from the session on each call rather than stored with the
                // request.
                return AppUtils.getRequestHeaders(FdSummaryFragment.this.hostActivity, user);
            }

            @Override // com.android.volley.toolbox.StringRequest
            public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                // Auth cookies from the reply are applied to the session before the body is parsed
                // into a String. Volley calls this off the main thread.
                AppUtils.processAuthCookies(user, networkResponse, hostActivity);
                return super.parseNetworkResponse(networkResponse);
            }
        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override // com.android.volley.RetryPolicy
            public void retry(VolleyError volleyError) throws VolleyError {
                // A 401 shows the session-expired dialog. Every error is then rethrown, which
                // makes Volley give up after the first attempt, so the retry count below never
                // leads to a retry.
                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
                    ((AppApplication) getActivity().getApplication()).showSessionExpiredDialog(getActivity(), getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                throw volleyError;
            }

            @Override // com.android.volley.RetryPolicy
            public int getCurrentTimeout() {
                // Each attempt may wait 50000 ms before timing out.
                return 50000;
            }

            @Override // com.android.volley.RetryPolicy
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        // Each fetch goes on the app's one request queue.
        AppApplication.requestQueue(getActivity()).add(stringRequest);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frag_pt_summary_fd, viewGroup, false);
        // The database handle uses the activity captured in onAttach.
        this.apiDataBase = ApiDataBase.getInstance(this.activity.getApplicationContext());
        this.shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        this.topLayout = view.findViewById(R.id.top_layout);
        this.nameView = view.findViewById(R.id.tvName);
        this.currentValueView = view.findViewById(R.id.tvCurrent);
        this.realizedView = view.findViewById(R.id.tvRealized);
        this.unrealizedView = view.findViewById(R.id.tvUnrealized);
        this.xirrView = view.findViewById(R.id.tvXIRR);
        this.noDataLayout = view.findViewById(R.id.linerNoData);
        this.addTransactionButton = view.findViewById(R.id.mbAddTransaction);
        this.addTransactionButton.setOnClickListener(this);
        view.findViewById(R.id.ivRight).setOnClickListener(this);
        this.recyclerView = view.findViewById(R.id.recycleView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        androidx.fragment.app.FragmentActivity fragmentActivity = getActivity();
        ArrayList<JSONObject> arrayList = new ArrayList<>();
        // The adapter starts with an empty list; fetchSummary later replaces its contents through
        // updateList.
        FdListAdapter.AdapterItemListener adapterItemListener1 = new FdAdapterItemListenerImpl();
        FdListAdapter tRTolResultsAdapter = new FdListAdapter(fragmentActivity, arrayList, adapterItemListener1);
        this.adapter = tRTolResultsAdapter;
        this.recyclerView.setAdapter(tRTolResultsAdapter);
        // The radio group is hidden. If either of its two buttons becomes checked, the summary is
        // fetched again; any other id returns without fetching.
        RadioGroup radioGroup = view.findViewById(R.id.rgFolioFilter);
        radioGroup.setVisibility(View.GONE);
        RadioButton rbFilter1 = (RadioButton) radioGroup.findViewById(R.id.radioFolio1);
        RadioButton rbFilter2 = (RadioButton) radioGroup.findViewById(R.id.radioFolio2);
        rbFilter1.setText(getString(R.string.Show_active_Asserts));
        rbFilter2.setText(getString(R.string.Show_All_Asserts));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override // android.widget.RadioGroup.OnCheckedChangeListener
            public final void onCheckedChanged(RadioGroup radioGroup2, int i) {
                switch (i) {
                    case R.id.radioFolio1:
                        break;
                    case R.id.radioFolio2:
                        break;
                    default:
                        return;
                }
                FdSummaryFragment.this.fetchSummary();
            }
        });
        // levelNo swaps the investor's level: "100" becomes "1005", and anything else becomes
        // "100". A broker in client mode is judged by the client record, and everyone else by the
        // session.
        if (this.user.isClientMode() && this.user.getUserType().equals("broker")) {
            if (AppUtils.getClientJson(this.user).optString("levelNo").equals("100")) {
                this.levelNo = "1005";
            } else {
                this.levelNo = "100";
            }
        } else if (this.user.getLevelNo().equals("100")) {
            this.levelNo = "1005";
        } else {
            this.levelNo = "100";
        }
        // The parent must be a PortfolioFilterFragment or null. It decides whether the
        // add-transaction button shows, and it receives the tab 2 notifications.
        parentListener = (PortfolioFilterFragment) getParentFragment();
        if (parentListener != null)
            this.addTransactionButton.setVisibility(parentListener.showAddTransaction ? View.VISIBLE : View.GONE);
        // The first fetch runs last, once every view, the adapter, levelNo and parentListener are
        // set.
        fetchSummary();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }
}
