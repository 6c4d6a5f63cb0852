/*
 * Shows filter entries as single-line rows and reports a tapped entry through
 * SelectItemClickListener in mode 1. updateClients is the one place that fills the list. It
 * replaces the contents, drops duplicates, stores the filter type that decides the row text, and
 * refreshes the whole list. The items list is created lazily on the first updateClients call.
 */
package app.ui;

import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.SelectItemClickListener;

import com.iw.ninestar.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first updateClients call; getItemCount() handles that by returning 0.
     */
    public ArrayList<JSONObject> items;
    /**
     * Compared without case at bind time against "cas" and "casf" to choose the row format.
     */
    public String filterType = "";
    public ClientSelectedListener listener;

    public interface ClientSelectedListener {
        void onClientSelected(JSONObject clientName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_items_layout, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new FilterItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FilterItemHolder holder = (FilterItemHolder) viewHolder;
        // Safe only after updateClients has run; before then getItemCount returns 0, so no row is
        // bound.
        JSONObject jsonObject = items.get(position);

        // When StringsKt.equals matches filterType with "cas" or "casf", the row shows name and pan joined by
        // " / ". Otherwise it shows name only.
        if (StringsKt.equals(filterType, "cas", true) || StringsKt.equals(filterType, "casf", true)) {
            // Example: name "Asha" and pan "X12" give "Asha / X12"; a missing key becomes an empty
            // string, as in " / X12".
            holder.label.setText(jsonObject.optString("name") + " / " + jsonObject.optString("pan"));
        } else {
            holder.label.setText(jsonObject.optString("name"));
        }

        holder.label.setOnClickListener(new SelectItemClickListener(this, jsonObject, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The activity argument is accepted but not stored.
     */
    public FilterAdapter(AppCompatActivity mainComponent) {
    }

    public final class FilterItemHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public FilterItemHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_filter_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            label = (TextView) findViewById;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateClients(String filterType, ArrayList newClients) {
        Intrinsics.checkNotNullParameter(newClients, "newClients");
        Intrinsics.checkNotNullParameter(filterType, "type");
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        ArrayList<JSONObject> oldItems = this.items;
        if (oldItems != null) {
            // Old entries are dropped even when newClients is empty, which leaves an empty list.
            oldItems.clear();
        }
        // filterType is set before notifyDataSetChanged() runs, so rows bound afterwards use the new format.
        this.filterType = filterType;
        ArrayList<JSONObject> newItems = this.items;
        if (newItems != null) {
            // Copies the element references from newClients into the adapter's own list; the
            // caller's list object is not kept.
            newItems.addAll(newClients);
        }
        ArrayList<JSONObject> allItems = this.items;
        if (allItems != null) {
            // distinct keeps the first occurrence of each element in order, using equals, so [a,
            // b, a] becomes [a, b]. The result is copied back so the same ArrayList instance stays
            // in items.
            ArrayList<JSONObject> unique = new ArrayList<>(CollectionsKt.distinct(allItems));
            allItems.clear();
            allItems.addAll(unique);
        }
        // A single full refresh covers clearing, refilling and deduplication.
        notifyDataSetChanged();
    }
}
