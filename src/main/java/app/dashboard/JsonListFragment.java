package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionHelper;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;

/**
 * A list of the JSON rows of the "data" argument (a JSON array), or of a reply (loadRows), in fragment_json_list, one
 * two-line row (JsonRows) each; with no rows the empty text shows. Subclasses bind a row.
 */
public abstract class JsonListFragment extends Fragment {

    /** The rows of the "data" argument, read on attach. */
    protected final List<JSONObject> rows = new ArrayList<>();

    /** Opens a screen by number through the client screen's displayView (nothing elsewhere). */
    protected static ApplicationHost.Navigator clientNavigator(Context context) {
        return (code, args) -> {
            if (context instanceof ClientActivity) {
                ((ClientActivity) context).displayView(code, args);
            }
        };
    }

    /** Reads the "data" argument into rows; text that is not a JSON array leaves none. */
    protected void readRows() {
        rows.clear();
        try {
            JSONArray data = new JSONArray(getArguments() != null ? getArguments().getString("data", "[]") : "[]");
            for (int i = 0; i < data.length(); i++) {
                rows.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // No rows.
        }
    }

    /**
     * Fills rows from result.data of a GET of the session's API path (path: an ApiUrls path ending in
     * "?" or "&") for the selected user, then shows them.
     */
    protected void loadRows(String path) {
        UserSession session = UserSession.getInstance(requireContext());
        String url = "https://" + session.getHost() + session.getApiPath() + path + "investorUid="
                + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, response -> {
            rows.clear();
            try {
                JSONArray data = new JSONObject(response).getJSONObject("result").getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    rows.add(data.optJSONObject(i));
                }
            } catch (Exception e) {
                // An unreadable reply lists nothing.
            }
            if (getView() != null) {
                getView().findViewById(R.id.tvJsonListEmpty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                ((RecyclerView) getView().findViewById(R.id.rvJsonList)).getAdapter().notifyDataSetChanged();
            }
        }, error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireContext(), "");
            }
        }) {
            @Override
            public java.util.Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireContext(), session);
            }
        };
        request.setShouldCache(false);
        com.android.volley.RetryPolicy policy = retryPolicy();
        if (policy != null) {
            request.setRetryPolicy(policy);
        }
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** The retry policy of loadRows' request where the screen has one of its own, else null (Volley's). */
    protected com.android.volley.RetryPolicy retryPolicy() {
        return null;
    }

    /** Shows one row: its texts and its click. */
    protected abstract void bindRow(View row, JSONObject item);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvJsonListEmpty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.rvJsonList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindRow(holder.itemView, rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }
}
