/*
 * Fragment that lists notifications. onCreateView sets up the session, the binding and a
 * RowAdapter over rows, then loads the "broadcast" type. loadNotifications sends a GET, replaces
 * rows on a successful reply and refreshes the adapter; failures go to AppUtils.handleVolleyError.
 * Both callbacks do nothing once the fragment is no longer added.
 */
package dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import databinding.FragmentBroadcastBinding;
import lorvabex.activity.AppApplication;

/**
 * The broadcast notifications: the bell (app.callback2.RouterListener 10 shakes it after a
 * broadcast was sent, then reloads the "broadcast" notifications) and the list of notifications.
 */
public class BroadcastFragment extends Fragment {
    /** The notifications of one type (query "type"); no constant for it exists in ApiUrls. */
    public static final String NOTIFICATIONS_PATH = "api/v1/notifications";

    public UserSession session;
    private FragmentBroadcastBinding binding;
    /**
     * One string per notification, title and message on separate lines; RowAdapter reads this list
     * directly.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadNotifications needs session and binding, both set here, so it must not run before
        // onCreateView.
        session = UserSession.getInstance(requireContext());
        View root = inflater.inflate(R.layout.fragment_broadcast, container, false);
        binding = new FragmentBroadcastBinding(null, root);
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvNotifications.setAdapter(new RowAdapter());
        loadNotifications("broadcast");
        return root;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** Fetches the notifications of the type and shows their titles and messages. */
    public void loadNotifications(String type) {
        // For type "broadcast" the path ends in api/v1/notifications?type=broadcast before
        // buildRequestUrl adds the session parts.
        String url = AppUtils.buildRequestUrl(session, "https://" + session.getHostName() + session.getPath()
                + NOTIFICATIONS_PATH + "?type=" + type);
        // Method 0 is Volley's GET.
        StringRequest request = new StringRequest(0, url, response -> {
            // Replies arriving after the fragment is detached are dropped, since requireContext
            // would throw.
            if (!isAdded()) {
                return;
            }
            try {
                JSONObject json = new JSONObject(response);
                // The refresh key is saved for any reply that parses, before the status is
                // checked.
                AppUtils.saveRefreshKey(session);
                JSONArray result = json.optJSONArray("result");
                // A nonzero status or a missing result keeps the old rows; an empty result array
                // empties the list.
                if (json.optInt("status") == 0 && result != null) {
                    rows.clear();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject item = result.optJSONObject(i);
                        if (item != null) {
                            rows.add(item.optString("title") + "\n" + item.optString("message"));
                        }
                    }
                    binding.rvNotifications.getAdapter().notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // Only the top-level parse can throw here, since the opt calls return defaults;
                // the refresh key is not saved then.
                Toast.makeText(requireContext(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireContext(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeaders(requireContext(), session);
            }
        };
        // Sent on the application-wide queue from AppApplication.
        AppApplication.requestQueue(requireContext()).add(request);
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code; setPadding takes pixels, not dp.
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            // Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            // The count comes from rows, so it matches the list once notifyDataSetChanged runs.
            return rows.size();
        }
    }
}
