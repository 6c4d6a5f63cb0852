/*
 * Binds each JSONObject of the list to a row of item_watch_list, reading name, nav and
 * changePercent. The list handed to the constructor is kept as it is, while updateList swaps in a
 * copy and redraws every row; the context serves only to resolve the change text's color.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the watch list (WatchListActivity): scheme name, NAV and the change in percent
 * (green when up, red when down).
 */
public final class WatchListAdapter extends RecyclerView.Adapter<WatchListAdapter.RowHolder> {
    public final Context context;
    public List<JSONObject> items;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView nav;
        final TextView change;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_watch_name);
            nav = view.findViewById(R.id.tv_watch_nav);
            change = view.findViewById(R.id.tv_watch_change);
        }
    }

    public WatchListAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.items = items != null ? items : new ArrayList<>();
    }

    /** Shows these rows instead of the current ones. */
    public void updateList(List<JSONObject> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; the
        // argument must not be null.
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        JSONObject item = items.get(position);
        if (item == null) {
            // A null entry leaves the recycled row's views showing whatever they held before.
            return;
        }
        holder.name.setText(item.optString("name"));
        holder.nav.setText(item.optString("nav"));
        // A missing or non-numeric changePercent counts as 0.0, which shows as 0.00% in green. For
        // example, -1.234 becomes -1.23% in red, and Locale.ENGLISH keeps the dot as the decimal
        // separator.
        double change = item.optDouble("changePercent", 0.0d);
        holder.change.setText(String.format(Locale.ENGLISH, "%.2f%%", change));
        holder.change.setTextColor(ContextCompat.getColor(context, change < 0 ? R.color.red : R.color.green));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
