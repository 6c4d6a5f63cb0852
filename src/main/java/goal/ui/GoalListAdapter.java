/*
 * Shows a list of goal JSON objects in a RecyclerView, with one GoalItemBinding row per goal
 * holding its name, target amount, current value and target year. setItems swaps in a whole new
 * list and redraws every row. A tap on a row goes to onGoalClick, which does nothing here, so a
 * subclass can act on it.
 */
package goal.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.databinding.GoalItemBinding;

/** The investor's goals: name, target amount, current value and target year. */
public class GoalListAdapter extends RecyclerView.Adapter<GoalListAdapter.GoalHolder> {
    public final Context context;
    public ArrayList<JSONObject> items;

    public GoalListAdapter(Context context, ArrayList<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    /** Shows goals. */
    public void setItems(ArrayList<JSONObject> goals) {
        items = goals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoalHolder(GoalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoalHolder holder, int position) {
        JSONObject goal = items.get(position);
        // A new formatter is built for each bind, in the English-India locale with no fraction
        // digits, so 1500.6 is rounded and shows as 1,501 with the currency sign.
        NumberFormat rupees = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        rupees.setMaximumFractionDigits(0);
        // goalName comes first and name is the fallback, so a goal with neither shows an empty
        // name.
        holder.binding.tvGoalName.setText(goal.optString("goalName", goal.optString("name")));
        // A missing or non-numeric amount shows as zero.
        holder.binding.tvTargetAmount.setText(rupees.format(goal.optDouble("targetAmount", 0)));
        holder.binding.tvGoalCurrentValue.setText(rupees.format(goal.optDouble("currentValue", 0)));
        holder.binding.tvGoalYear.setText(goal.optString("targetYear"));
        holder.itemView.setOnClickListener(v -> onGoalClick(goal));
    }

    /** A tap on a goal. */
    protected void onGoalClick(JSONObject goal) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setItems(null) clears the rows.
        return items == null ? 0 : items.size();
    }

    /** A tap on the goal at a position. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class GoalHolder extends RecyclerView.ViewHolder {
        public final GoalItemBinding binding;

        public GoalHolder(GoalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
