/*
 * Shows one tile per entry of TITLES, each with its title and a fixed platform agenda icon, and
 * reports the tapped tile's position to the ItemActionListener, which chooses the report from that
 * position alone.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

/**
 * The quick reports of the old client home (HomeFragment), in the order its click handler reads
 * the positions: valuation, performance, transactions, capital gain, tax report, goals.
 */
public final class ItemMenuAdapter extends RecyclerView.Adapter<ItemMenuAdapter.TileHolder> {
    public interface ItemActionListener {
        void onItemClick(int position);
    }

    /**
     * The order is the contract with the listener: position 0 is valuation and 5 is goals, so
     * inserting or moving a title changes which report a tap opens; getItemCount uses this array's
     * length, so no other list has to match it.
     */
    static final int[] TITLES = {R.string.txt_report_valuation, R.string.txt_report_performance,
            R.string.txt_report_transactions, R.string.txt_report_capital_gain, R.string.txt_report_tax,
            R.string.txt_report_goals};

    public final Context context;
    public final ItemActionListener listener;

    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public TileHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_tile_icon);
            title = view.findViewById(R.id.tv_tile_title);
        }
    }

    public ItemMenuAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        holder.title.setText(TITLES[position]);
        holder.icon.setImageResource(android.R.drawable.ic_menu_agenda);
        // The position is read when the tap happens, not captured at bind, so a holder that was
        // rebound reports its current place; it can be RecyclerView.NO_POSITION (-1) while the
        // tile is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
