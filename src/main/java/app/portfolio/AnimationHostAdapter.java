/*
 * Shows the active folios without a list of its own. Every count and bind reads
 * outer.listAdapter.items, which FolioFragment.refreshList fills with the filtered folios before
 * it switches the RecyclerView to this adapter.
 */
package app.portfolio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import app.dashboard.AnimatedItemClickListener;
import app.dashboard.SpinnerItemClickListener;

/**
 * The active folios of a FolioFragment (the same list as its listAdapter); a tap opens the folio
 * (screen 32, AnimatedItemClickListener).
 */
public final class AnimationHostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SpinnerItemClickListener.AnimationHost {
    public final FolioFragment outer;

    public AnimationHostAdapter(FolioFragment outer) {
        this.outer = outer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are drawn by the fragment's shared bindRow, so both folio lists look alike, and the
        // click listener gets the position bound here.
        FolioFragment.bindRow(holder, outer.listAdapter.items.get(position));
        holder.itemView.setOnClickListener(new AnimatedItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Read live from the other adapter's list, so it is zero until listAdapter.items is
        // filled.
        return outer.listAdapter.items.size();
    }
}
