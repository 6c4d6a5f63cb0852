/*
 * Holds the labels and the selection state that its rows read. Each row's tap is handed to
 * ActionClickListener along with the listener, the holder, the adapter and the row position. At
 * bind time, the row matching selectedPosition is drawn in bold.
 */
package app.selection;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FilterItemsLayoutBinding;
import app.selection.callback.SelectionListener;
import app.ui.ActionClickListener;

/**
 * A single-choice list of labels: tapping a row reports its label (ActionClickListener 2), marks
 * it and remembers selectedPosition; the chosen row is shown in bold.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionHolder> {
    public final SelectionListener listener;
    public List<String> labels;
    /**
     * A value of -1 means no row is chosen, so every row binds in normal weight until a tap sets
     * it.
     */
    public int selectedPosition = -1;
    public boolean selectionMade = false;

    public final class SelectionHolder extends RecyclerView.ViewHolder {
        public final FilterItemsLayoutBinding binding;

        public SelectionHolder(FilterItemsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Shows this row as chosen when it is the one at position. */
        public void markSelected(int position) {
            // Compares against the holder's current adapter position, so a recycled holder judges
            // itself by the item it now shows; for example, markSelected(2) bolds only the holder
            // at row 2.
            binding.tvLabel.setTypeface(null, position == getBindingAdapterPosition() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public SelectionAdapter(List<String> labels, SelectionListener listener) {
        // A null list becomes empty, so getItemCount returns 0 instead of throwing.
        this.labels = labels != null ? labels : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(FilterItemsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        holder.binding.tvLabel.setText(labels.get(position));
        holder.binding.tvLabel.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        // A new listener is made on every bind, so a recycled row reports the position it is now
        // bound to.
        holder.binding.getRoot().setOnClickListener(new ActionClickListener(listener, holder, this, position, 2));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
