/*
 * Lists JSON entries, each bound through JsonRows as title over description. The items list is
 * filled from outside, and each row's click listener is a ClickListenerDispatcher built from this
 * adapter, case 4 and the bound entry, so the Listener receives the entry object rather than a
 * position.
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
 * Dashboard entries (title and description); a tap goes to the listener (ClickListenerDispatcher
 * case 4).
 */
public final class DashboardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the tapped entry. */
    public interface Listener {
        void onItemClick(JSONObject item);
    }

    /**
     * Callers change this list in place; it is never replaced, so after editing it they must call
     * a notify method for the rows to update.
     */
    public final List<JSONObject> items = new ArrayList<>();
    public final Listener listener;

    public DashboardItemAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject item = items.get(position);
        JsonRows.bind(holder.itemView, JsonRows.text(item, "title"), JsonRows.text(item, "description"));
        holder.itemView.setOnClickListener(new ClickListenerDispatcher(this, 4, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
