/*
 * Lists the user's orders, fetched with an authenticated GET that carries the order type, the
 * status filter and the session's investor and selected-user ids. Picking a filter row goes
 * through MultiCallback and back into onValueSelected, which calls loadOrders. The reply goes
 * through MandateCallbacks to processResponse, errors go through CallbackDispatcher kind 9, and
 * retries go through SessionExpiredListenerA. selectedValue and responseData decide whether a
 * filter pick starts a new load.
 */
package app.order.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.callbacks.MultiCallback;
import app.mandate.request.MandateCallbacks;
import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;
import lorvabex.activity.AppApplication;

/**
 * Order list of the user (argument "orderType": "all_orders" for the BSE order book, otherwise the
 * exchange's own orders). A status filter narrows the list (MultiCallback kind 3 stores the value
 * and calls onValueSelected); the reply (MandateCallbacks) is kept in responseData and shown by
 * processResponse through OrderListAdapter, which also refreshes payment status and pays/authorises
 * single orders.
 */
public class OrderFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    /** Order list path; ApiUrls has no constant for it. */
    public static final String ORDER_LIST_PATH = "api/v1/transact/orders?";
    /**
     * The labels and the values are parallel arrays indexed by spinner position. For example,
     * position 3 shows "Pending" and sends status "started", while "All" sends an empty status
     * parameter.
     */
    public static final String[] FILTER_LABELS = {"All", "Success", "Failed", "Pending"};
    public static final String[] FILTER_VALUES = {"", "success", "failed", "started"};

    public UserSession session;
    public Activity hostActivity;
    public OrderListAdapter adapter;
    public RecyclerView orderList;
    public ProgressBar progress;
    public TextView emptyView;
    /**
     * The empty defaults keep URL building and the equals check in the spinner listener free of
     * null.
     */
    public String orderType = "";
    public String selectedValue = "";
    public String responseData = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. The reference is kept for building
        // requests and handling the session after attach.
        hostActivity = (Activity) context;
        session = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, or no "orderType" key, orderType stays empty and the URL sends an
        // empty orderType.
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType", "");
        }
        orderList = view.findViewById(R.id.olOrderList);
        progress = view.findViewById(R.id.olProgress);
        emptyView = view.findViewById(R.id.olEmptyView);
        adapter = new OrderListAdapter(requireActivity());
        orderList.setLayoutManager(new LinearLayoutManager(requireContext()));
        orderList.setAdapter(adapter);
        Spinner filter = view.findViewById(R.id.olFilterSpinner);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, FILTER_LABELS);
        filterAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        filter.setAdapter(filterAdapter);
        // One callback is created per view and reused for every spinner selection.
        MultiCallback filterCallback = new MultiCallback(3, this);
        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // The spinner reports its initial selection too. Because responseData is still
                // empty at that point, that first report starts the initial load. Picking the
                // filter that is already active after a reply has arrived is ignored.
                if (!FILTER_VALUES[position].equals(selectedValue) || responseData.isEmpty()) {
                    filterCallback.onResponse(FILTER_VALUES[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** A filter value was picked (MultiCallback kind 3 stored it in selectedValue): reload. */
    public void onValueSelected(String value) {
        loadOrders();
    }

    public void loadOrders() {
        // When the re-auth check returns true, nothing is requested and the progress bar is left
        // as it was.
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        String url = "https://" + session.getHost() + session.getContextPath() + ORDER_LIST_PATH
                + "orderType=" + orderType + "&status=" + selectedValue
                + "&investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        // The refresh key is appended after all the query parameters.
        url = AppUtils.appendRefreshKey(session, url);
        progress.setVisibility(View.VISIBLE);
        // Method 0 is Volley's GET.
        StringRequest request = new StringRequest(0, url, new MandateCallbacks(this), new CallbackDispatcher(9, this)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(hostActivity, session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Cookies are handed to the session before the body is decoded.
                AppUtils.processAuthCookies(session, response, hostActivity);
                return super.parseNetworkResponse(response);
            }
        };
        // The retry policy decides the timeout and the retry behaviour for this request.
        request.setRetryPolicy(new SessionExpiredListenerA(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** Orders of the reply (result.data) into the list; an empty list shows the empty view. */
    public void processResponse(String response) {
        // The reply can arrive after the fragment is detached. Returning early then avoids
        // touching views or calling requireContext.
        if (!isAdded()) {
            return;
        }
        progress.setVisibility(View.GONE);
        ArrayList<JSONObject> orders = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            // Status 0 collects the rows from result.data, -1 shows the message as a toast, and
            // any other status leaves the list empty.
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result == null ? null : result.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, so the list
                    // can contain null entries.
                    orders.add(data.optJSONObject(i));
                }
            } else if (json.optInt("status") == -1) {
                Toast.makeText(requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
        // Even a failed or unreadable reply reaches this line with an empty list, so the old rows
        // are replaced and the empty view shows.
        adapter.setOrders(orderType, orders);
        emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
