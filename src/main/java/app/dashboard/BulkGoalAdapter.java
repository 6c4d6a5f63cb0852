package app.dashboard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The goals that a folio's allocation is split over (the bulk goal dialog): goal name and
 * allocated share; the dialog reads the edited items back.
 */
public final class BulkGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<JSONObject> items;
    /** A goal's row picked (the goal whose share the dialog's field edits). */
    public java.util.function.Consumer<JSONObject> onPick;

    public BulkGoalAdapter(ArrayList<JSONObject> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(JsonRows.inflate(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JSONObject goal = items.get(position);
        JsonRows.bind(holder.itemView, JsonRows.text(goal, "goalName"), JsonRows.text(goal, "folioAllocation") + "%");
        holder.itemView.setOnClickListener(v -> onPick.accept(goal));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
