/*
 * Lists the selected user's holdings in a RecyclerView from a fixed layout that includes an
 * empty-state view. onAttach takes the session and, when the host is a ClientActivity, keeps it.
 * onViewCreated wires the list to RowAdapter and sends one GET for the portfolio details through
 * the app's shared Volley queue, signed with the session headers. The reply replaces the adapter's
 * items and shows or hides the empty view. Each bound row gets a DataBundleClickListener carrying
 * an Action for this fragment and the row's position, and request errors go to
 * AppUtils.handleVolleyError.
 */
package portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dashboard.DataBundleClickListener;
import app.dashboard.SummaryAdapter;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;
import lorvabex.activity.AppApplication;

/**
 * The selected user's holdings (the portfolio menu's Holdings, screen 127), one row a folio; a row
 * opens its details (screen 48, DataBundleClickListener).
 */
public class SummaryFragment extends Fragment {

    /** The tap target of the rows. */
    public static final class Action implements SummaryAdapter.ActionCallback {
        /**
         * The fragment whose rows were tapped; the click listener receives this callback rather
         * than the fragment itself.
         */
        public final SummaryFragment owner;

        public Action(SummaryFragment owner) {
            this.owner = owner;
        }
    }

    /**
     * Set in onAttach; the URL and the headers built in onViewCreated both read it.
     */
    public UserSession userSession;
    /**
     * Null when the host is not a ClientActivity.
     */
    public ClientActivity activity;
    /**
     * Created with the fragment rather than with its view, so the items survive view recreation
     * until the next reply clears them.
     */
    public final RowAdapter adapter = new RowAdapter();
    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        if (context instanceof ClientActivity) {
            activity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visible only when the last reply gave no rows.
        emptyView = view.findViewById(R.id.tvJsonListEmpty);
        RecyclerView recyclerView = view.findViewById(R.id.rvJsonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // For example, investor uid 7 and selected user 9 give the host and API path, then
        // PORTFOLIO_DETAILS, then "?investorUid=7&selectedUser=9".
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.PORTFOLIO_DETAILS
                + "?investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // Cleared first, so an unreadable reply leaves an empty list rather than stale rows.
            adapter.items.clear();
            try {
                JSONObject result = new JSONObject(response).optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                // A reply with no result or no data object adds no rows; an entry that is not an
                // object is added as null.
                for (int i = 0; data != null && i < data.length(); i++) {
                    adapter.items.add(data.optJSONObject(i));
                }
            } catch (Exception e) {
                // An unreadable reply lists nothing.
            }
            // A full refresh, because the whole list was replaced.
            adapter.notifyDataSetChanged();
            // For example, a data array of two entries hides the empty view, while an empty or
            // missing array shows it.
            emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
            // The error can arrive after the fragment is detached, when requireContext would
            // throw, so it is handled only while the fragment is added.
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for the headers as it sends the request, so requireContext here
                // needs the fragment to still be attached at that point.
                return AppUtils.getRequestHeaders(requireContext(), userSession);
            }
        };
        // Queued on the application-wide queue obtained through AppApplication.
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The scheme rows. */
    public final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled only by the reply handler; the adapter reads rows by position.
         */
        public final List<JSONObject> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder that caches no views: each bind looks up its text views by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The title shows schemeName and the detail shows currentValue; a missing key shows
            // empty text.
            JSONObject item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(item.optString("schemeName"));
            ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText(item.optString("currentValue"));
            // A new listener is set on every bind, so a recycled row view always carries its
            // current position.
            holder.itemView.setOnClickListener(new DataBundleClickListener(new Action(SummaryFragment.this), position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
