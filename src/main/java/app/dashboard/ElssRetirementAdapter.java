/*
 * Shows ElssRetirement entries in a RecyclerView. Each entry gets one inflated
 * item_elss_retirement row with its title and avatar image, and clicks go to an ItemClickHandler
 * built from the entry and this adapter. Data arrives through setItems or setList, which replace
 * the list and redraw every row. Until then the list is null and the adapter reports no rows.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemElssRetirementBinding;
import app.invite.ItemClickHandler;

import com.iw.ninestar.R;

import java.util.List;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ElssRetirementAdapter extends RecyclerView.Adapter {
    public List<ElssRetirement> items;
    public final ElssItemListener listener;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemElssRetirementBinding binding;

        public ItemViewHolder(ItemElssRetirementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ElssRetirementAdapter(FragmentActivity activity, ElssItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemElssRetirementBinding binding = (ItemElssRetirementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_elss_retirement, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        List<ElssRetirement> list = this.items;
        // getItemCount returns zero while items is null, so a bind only happens after a list has
        // been set.
        Intrinsics.checkNotNull(list);
        ElssRetirement item = list.get(position);
        viewHolder.binding.title.setText(item.title);
        viewHolder.binding.avatar.setImageResource(item.avatar);
        // A fresh handler is set on each bind, so a recycled row never keeps the previous entry's
        // click target.
        viewHolder.binding.getRoot().setOnClickListener(new ItemClickHandler(item, 7, this));
    }

    @Override
    public final int getItemCount() {
        List<ElssRetirement> list = this.items;
        return list != null ? list.size() : 0;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List<ElssRetirement> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<ElssRetirement> list2 = this.items;
        if (list2 != null && list2 != list) {
            // This empties the caller's previous list. If the same instance is passed again, it is
            // kept as it is.
            list2.clear();
        }
        this.items = list;
        // Every row is redrawn because the new list is not compared against the old one.
        notifyDataSetChanged();
    }

    /**
     * Alias that delegates entirely to setItems.
     */
    public final void setList(List<ElssRetirement> list) {
        setItems(list);
    }
}
