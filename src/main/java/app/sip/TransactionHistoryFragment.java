/*
 * Fragment that lists transaction history from a JSON string passed in its "data" argument rather
 * than loaded here. onCreateView sets the toolbar title and attaches a SipListAdapter to the
 * RecyclerView. It then parses the string's "data" array into JSONObject rows, sorts them with
 * PriorityComparator on "scheme" and hands them to the adapter. tvLoading is shown only when no
 * rows result. onAttach stores the host as a BrokerActivity or ClientActivity and registers this
 * fragment as that host's current fragment.
 */
package app.sip;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import app.dashboard.SipListAdapter;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.PriorityComparator;
import app.util.UserSession;

public class TransactionHistoryFragment extends Fragment implements View.OnClickListener,
        SipListAdapter.SipItemListener {

    public SipListAdapter adapter;
    public TextView loadingText;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public LinearLayout fullScreenShadow;
    public RelativeLayout singleShadow;
    /**
     * Raw JSON, expected to be an object with a "data" array; read from the arguments in
     * onCreateView.
     */
    public String jsonData;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dividend_report_details, container, false);

        ToolbarFragment toolBarFragment = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolBarFragment != null) {
            toolBarFragment.setUpToolBar(getResources().getString(R.string.txt_transaction_history), true, false, false, false);
        }

        // With no arguments or no "data" key, jsonData stays null; the equals call below then
        // throws inside the try, and the screen ends in the empty state.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            this.jsonData = arguments.getString("data");
        }

        shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        fullScreenShadow = (LinearLayout) view.findViewById(R.id.fullScreenShedow);
        singleShadow = (RelativeLayout) view.findViewById(R.id.singleShedow);
        (loadingText = (TextView) view.findViewById(R.id.tvLoading)).setVisibility(View.GONE);

        (recyclerView = (RecyclerView) view.findViewById(R.id.recycleView)).setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);

        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<JSONObject> mfData = new ArrayList<>();
        Context context = getContext();
        // The adapter starts with an empty list; rows reach it only through updateData in the
        // finally block.
        SipListAdapter sipListAdapter = this.adapter = new SipListAdapter(mfData, context, this);
        recyclerView.setAdapter(sipListAdapter);

        String jsonData = this.jsonData;
        // Shows the placeholder while parsing; the finally block hides it again whatever the
        // outcome.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
        singleShadow.setVisibility(View.GONE);
        fullScreenShadow.setVisibility(View.VISIBLE);
        ArrayList<JSONObject> details = new ArrayList<>();
        try {
            // An empty string skips parsing and ends in the empty state. When the object has no
            // "data" array, optJSONArray returns null and the loop throws, which also ends empty.
            if (!jsonData.equals("")) {
                JSONArray dataArray = new JSONObject(jsonData).optJSONArray("data");
                // An element that is not an object stops the loop at that index, so a bad third
                // element still leaves two rows to show.
                for (int i = 0; i < dataArray.length(); i++) {
                    details.add(dataArray.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            // Missing or malformed data leaves the list as far as it was read
        } finally {
            // Runs on success and on failure alike, so the placeholder always goes away and either
            // the list or the empty message is always set.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (details.size() > 0) {
                // Display order follows PriorityComparator on the "scheme" key, not the order of
                // the input array.
                Collections.sort(details, new PriorityComparator("scheme"));
                this.adapter.updateData("", details, null);
                loadingText.setVisibility(View.GONE);
            } else {
                // An empty list is still passed to the adapter so any earlier rows are cleared,
                // and tvLoading serves as the empty-list message.
                this.adapter.updateData("", new ArrayList<>(), null);
                loadingText.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onItemSelected(JSONObject scheme) {}

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BrokerActivity) {
            // Each kind of host is stored in its own field; the other field stays null, and any
            // other host sets neither field and registers nothing.
            UserSession.getInstance(brokerActivity = (BrokerActivity) context);
            AppApplication application = (AppApplication) brokerActivity.getApplication();
            UserSession.getInstance(brokerActivity);
            brokerActivity.setCurrentFragment(this);
        } else if (context instanceof ClientActivity) {
            UserSession.getInstance(clientActivity = (ClientActivity) context);
            AppApplication application = (AppApplication) clientActivity.getApplication();
            UserSession.getInstance(clientActivity);
            clientActivity.setCurrentFragment(this);
        }
    }
}
