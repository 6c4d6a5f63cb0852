/*
 * Base for the report lists. onAttach takes the session and host activity, onCreateView inflates
 * the shared list layout, and onViewCreated binds the RecyclerView and only then calls the
 * subclass's load. Subclasses build URLs from baseUrl and userQuery, then queue them with get,
 * which adds session headers and turns caching off. Their listeners hand the reply text to
 * showRows, which refills rows from result.data and switches between the list and the empty view.
 * The adapter and showRows share the one rows list, which is changed in place and never replaced.
 */
package app.portfolio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * Base of the portfolio report lists: one request for the selected user, whose result.data rows
 * (scheme or asset class, then folio and value) are listed, or the empty view.
 */
abstract class ReportListFragment extends Fragment {

    public UserSession userSession;
    public Activity hostActivity;
    /**
     * Final and refilled in place, so the adapter built in onViewCreated always reads the current
     * rows.
     */
    protected final List<JSONObject> rows = new ArrayList<>();
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        // The fragment is attached at this point, so requireActivity returns the host here.
        hostActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tvJsonListEmpty);
        recyclerView = view.findViewById(R.id.rvJsonList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter());
        // Called last, so recyclerView and emptyView are already set when showRows runs for the
        // reply.
        load();
    }

    /** The adapter of the rows: a title and a detail each. */
    protected RecyclerView.Adapter<?> adapter() {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The title is schemeName, else name, else category; each fallback applies only
                // when the earlier key is absent. An asset-class row that has only category shows
                // its category.
                JSONObject row = rows.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(row.optString("schemeName", row.optString("name", row.optString("category"))));
                // optString gives "" when folioNo is absent, which drops the folio prefix. For
                // example, {folioNo:"12", currentValue:"500"} shows "Folio 12  500".
                String folio = row.optString("folioNo");
                // When a summary object is present, the value comes from summary.currentValue
                // instead of the row's own currentValue.
                JSONObject summary = row.optJSONObject("summary"); // an asset class's row
                ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText((TextUtils.isEmpty(folio) ? "" : "Folio " + folio + "  ")
                        + (summary != null ? summary.optString("currentValue") : row.optString("currentValue")));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
    }

    /** Starts this screen's request. */
    protected abstract void load();

    /**
     * The result has no leading or trailing "&", so callers add separators. REPORT ends with "&"
     * before it, and load appends "&format=json" after it.
     */
    protected String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession) + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    /**
     * Endpoint path constants are appended directly to this, so apiPath and the constant must join
     * without a separator.
     */
    protected String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getApiPath();
    }

    /** Queues a GET with this session's headers. */
    protected void get(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // AppUtils builds the headers from the context and session when Volley asks for them, not
        // when the request is created.
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireContext(), userSession);
            }
        };
        // Each load fetches a fresh reply instead of a cached one.
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** Lists the result.data rows of a reply. */
    public void showRows(String response) {
        // Clearing first means an unreadable reply shows the empty view rather than the previous
        // rows.
        rows.clear();
        try {
            // A missing result or data yields zero rows without an exception; only text that is
            // not JSON reaches the catch.
            JSONObject result = new JSONObject(response).optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                rows.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // An unreadable reply lists nothing.
        }
        // Before the view exists, the rows are only stored, and the adapter reads them once it is
        // bound.
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
