/*
 * Fills RecyclerView rows inflated from the quick_access_v4 layout with quick-access items. Each
 * row shows the item's name and description, and its item layout gets a FundItemClickListener
 * built from this adapter, the number 4 and the item. The item list is a public field that must be
 * assigned from outside before rows are bound. While it is null, the adapter reports zero rows.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import broker.callbacks.FundItemClickListener;

import com.iw.ninestar.R;

import app.databinding.QuickAccessV4Binding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuickAccessAdapter2 extends RecyclerView.Adapter<QuickAccessAdapter2.QuickAccessHolder> {
    public final QuickAccessListener listener;
    /**
     * Null until assigned. getItemCount treats null as empty, but onBindViewHolder reads the list
     * without a check.
     */
    public ArrayList<QuickAccessItem> services;

    public QuickAccessAdapter2(FragmentActivity activity, QuickAccessListener quickAccessListener) {
        this.listener = quickAccessListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList<QuickAccessItem> arrayList = this.services;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(QuickAccessHolder quickAccessHolder, int i) {
        QuickAccessHolder holder = quickAccessHolder;
        QuickAccessItem quickAccessItem = (QuickAccessItem) this.services.get(i);
        final QuickAccessItem quickAccessItem2 = quickAccessItem;
        // String.valueOf turns a null name or description into the text "null" instead of
        // throwing.
        holder.binding.nameText.setText(String.valueOf(quickAccessItem2.name));
        holder.binding.descriptionText.setText(String.valueOf(quickAccessItem2.description));
        // A new listener is created on every bind and captures the current item, so a recycled row
        // acts on the item it now shows.
        holder.binding.itemLayout.setOnClickListener(new FundItemClickListener(this, 4, quickAccessItem2));
    }

    @Override
    public final QuickAccessHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // The root is passed with attachToRoot false because RecyclerView attaches each row view
        // itself.
        QuickAccessV4Binding binding = (QuickAccessV4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.quick_access_v4, parent, false, null);
        // Throws if inflation produces no binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new QuickAccessHolder(binding);
    }

    public static final class QuickAccessHolder extends RecyclerView.ViewHolder {
        public final QuickAccessV4Binding binding;

        public QuickAccessHolder(QuickAccessV4Binding quickAccessBinding) {
            // The row's itemView is the item layout, which is the same view that receives the
            // click listener when the row is bound.
            super(quickAccessBinding.itemLayout);
            this.binding = quickAccessBinding;
        }
    }
}
