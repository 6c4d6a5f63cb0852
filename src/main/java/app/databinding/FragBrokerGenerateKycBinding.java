/*
 * Binds the frag_broker_generate_kyc layout and hands its seven mapped views to the
 * FragKycGenerateBinding constructor. A static table gives each view id a slot from 1 to 7.
 * mapBindings fills an eight-slot array from the inflated tree, and the private constructor casts
 * each slot before passing it up. Dirty state is one long word: invalidateAll sets it, and
 * executeBindings clears it without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/frag_broker_generate_kyc.xml: fills each field from the view with its id. */
public final class FragBrokerGenerateKycBinding extends app.databinding.FragKycGenerateBinding {
    /**
     * Keys are view ids and values are array slots. Slot 0 is reserved for the root, so seven ids
     * need an array of eight.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivcancel, 2);
        sViewsWithIds.put(R.id.ivFilter, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.rvKyc, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.btGenerateKyc, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragBrokerGenerateKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight is slot 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragBrokerGenerateKycBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: swipeRefresh from
        // slot 4 comes first, then slots 1, 2, 3, 5, 6 and 7. A view of another type in a slot
        // throws ClassCastException here. An id missing from the layout passes null.
        super(bindingComponent, root, 0,
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4],
                (android.widget.EditText) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the runtime return this instance for it later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The value is read under the same lock that
            // invalidateAll and executeBindings use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
