/*
 * Shows period labels from FactSheetYearReturn items and tracks one tapped position in selected.
 * selected starts at -1, so no label is marked at first. Binding paints the selected label white
 * on its selected background and every other label in the default text color and background. A tap
 * stores the tapped position, redraws every label and passes that label's yearReturn to the
 * listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import java.util.ArrayList;

import app.databinding.ItemRowVelvoZoReturnBinding;
import app.velvozo.FactSheetYearReturn;
import listeners.ReturnPeriodListener;

/**
 * The return-period chips of the top-schemes screen (1D ... Since Inception). The tapped chip is
 * marked and its label goes to the listener; the first chip of the list is not pre-selected, the
 * screen's default period is "1Year" (or "5YearSIPReturn" on the SIP screen).
 */
public class ReturnAdapter extends RecyclerView.Adapter<ReturnAdapter.ReturnHolder> {
    private final Context context;
    private final ArrayList<FactSheetYearReturn> items;
    /**
     * Receives the tapped label's yearReturn text, not its position.
     */
    private final ReturnPeriodListener listener;
    /**
     * A value of -1 matches no position, so no label is marked until the first tap; at most one
     * position is selected.
     */
    private int selected = -1;

    public ReturnAdapter(Context context, ArrayList<FactSheetYearReturn> items, ReturnPeriodListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ReturnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRowVelvoZoReturnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_row_top_scheme_return, parent, false);
        return new ReturnHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReturnHolder holder, int position) {
        holder.binding.tvReturnPeriod.setText(items.get(position).yearReturn);
        // Both states are set on every bind because a recycled holder may still show the other
        // state.
        boolean isSelected = position == selected;
        holder.binding.tvReturnPeriod.setBackground(ContextCompat.getDrawable(context,
                isSelected ? R.drawable.selected_factsheet_year : R.drawable.unselected_factsheeet_year));
        holder.binding.tvReturnPeriod.setTextColor(isSelected ? Color.WHITE
                : ContextCompat.getColor(context, R.color.fatcheetTextColor));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, because the bound position can be stale after the
            // list changes; NO_POSITION means the row has no adapter position, so the tap is
            // ignored.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            selected = current;
            // Redrawing every row lets the old selection lose its highlight as the new one gains
            // it.
            notifyDataSetChanged();
            listener.onReturnPeriodChosen(items.get(current).yearReturn);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ReturnHolder extends RecyclerView.ViewHolder {
        final ItemRowVelvoZoReturnBinding binding;

        ReturnHolder(ItemRowVelvoZoReturnBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
