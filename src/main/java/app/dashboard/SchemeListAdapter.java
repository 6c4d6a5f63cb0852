/*
 * Lists the scheme JSON objects in items as two-line rows, scheme name over category, and gives
 * each tap to a ClickListenerDispatcher made from this adapter and the holder, through which the
 * listener is reachable. The caller fills items and notifies the adapter.
 */
package app.dashboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.invite.ClickListenerDispatcher;

/**
 * Scheme rows (name and category); a tap goes to the listener (ClickListenerDispatcher case 7).
 */
public final class SchemeListAdapter extends RecyclerView.Adapter<SchemeListAdapter.SchemeViewHolder> {

    /** Receives the tapped scheme. */
    public interface Listener {
        void onItemClick(JSONObject scheme);
    }

    public final List<JSONObject> items = new ArrayList<>();
    public final Listener listener;

    public SchemeListAdapter(Listener listener) {
        this.listener = listener;
    }

    public static final class SchemeViewHolder extends RecyclerView.ViewHolder {
        SchemeViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public SchemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SchemeViewHolder(JsonRows.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull SchemeViewHolder holder, int position) {
        JSONObject scheme = items.get(position);
        JsonRows.bind(holder.itemView, JsonRows.text(scheme, "schemeName"), JsonRows.text(scheme, "category"));
        // Unlike the link adapters, no JSON object is captured here: the dispatcher receives only
        // the adapter and the holder.
        holder.itemView.setOnClickListener(new ClickListenerDispatcher(this, 7, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
