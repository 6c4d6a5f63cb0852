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

import lorvabex.client.activity.ClientActivity;

/**
 * A list of the JSON rows of the "data" argument (a JSON array) in fragment_json_list, one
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
