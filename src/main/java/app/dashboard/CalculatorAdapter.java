/*
 * Shows a fixed set of four calculator tiles, one per entry in TITLES, using ItemMenuAdapter's
 * tile holder and item_menu_tile layout with one shared icon; each tap reports the tile's position
 * to the listener, which picks the calculator by that index.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

/**
 * The calculators of the old client home (HomeFragment), in the order its click handler reads the
 * positions: child education, marriage, retirement, EMI.
 */
public final class CalculatorAdapter extends RecyclerView.Adapter<ItemMenuAdapter.TileHolder> {
    public interface OnCalculatorClickListener {
        void onCalculatorClick(int position);
    }

    /**
     * Index order is what the listener relies on, so reordering or inserting here shifts every
     * later position; the array length is also the item count.
     */
    static final int[] TITLES = {R.string.txt_calc_education, R.string.txt_calc_marriage, R.string.txt_calc_retirement,
            R.string.txt_calc_emi};

    public final Context context;
    public final OnCalculatorClickListener listener;

    public CalculatorAdapter(Context context, OnCalculatorClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ItemMenuAdapter.TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemMenuAdapter.TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemMenuAdapter.TileHolder holder, int position) {
        holder.title.setText(TITLES[position]);
        holder.icon.setImageResource(android.R.drawable.ic_menu_manage);
        // The position is read when the tap happens, not captured at bind, so it follows any
        // rebinding; it is RecyclerView.NO_POSITION (-1) if the item has been removed.
        holder.itemView.setOnClickListener(v -> listener.onCalculatorClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
