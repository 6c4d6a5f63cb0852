/*
 * Lists QuickAccessItem entries as quick_access_item rows in a RecyclerView. Each row shows its
 * entry's avatar image, name and description, and gets a ClickHandler built from this adapter and
 * the entry. The items list is assigned directly from outside. While it is null the adapter
 * reports zero rows, so no bind runs.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clientsearch.ClickHandler;
import app.databinding.QuickAccessItemBinding;

import com.iw.ninestar.R;

import java.util.ArrayList;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class QuickAccessAdapter extends RecyclerView.Adapter {

    public ArrayList<QuickAccessItem> items;

    public final QuickAccessListener listener;

    /**
     * ViewHolder class that holds the data binding for each item in the RecyclerView.
     */
    public static final class QuickAccessViewHolder extends RecyclerView.ViewHolder {
        public final QuickAccessItemBinding binding;

        public QuickAccessViewHolder(QuickAccessItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public QuickAccessAdapter(FragmentActivity activity, QuickAccessListener listener) {
        super();
        // The activity argument is not stored; only the listener is kept.
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        QuickAccessItemBinding binding = (QuickAccessItemBinding) ViewDataBinding.inflateInternal(from, R.layout.quick_access_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new QuickAccessViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuickAccessViewHolder viewHolder = (QuickAccessViewHolder) holder;
        // items is read without a null check. This relies on getItemCount returning zero while it
        // is null, so binds only happen once a list is assigned.
        QuickAccessItem item = (QuickAccessItem) items.get(position);
        viewHolder.binding.avatar.setImageResource(item.avatar);
        viewHolder.binding.name.setText(String.valueOf(item.name));
        viewHolder.binding.description.setText(String.valueOf(item.description));
        // The click listener is replaced on every bind, so a recycled row always reports the entry
        // it currently shows.
        viewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, 5, item));
    }

    @Override
    public final int getItemCount() {
        ArrayList<QuickAccessItem> arrayList = this.items;
        return arrayList != null ? arrayList.size() : 0;
    }
}
