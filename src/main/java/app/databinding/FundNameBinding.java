/*
 * Binds a layout whose root is a LinearLayout and maps tvFundName to slot 1. FundNameBindingBase
 * receives no views, so callers get no field for that view. The binding attaches itself to the
 * root and tracks a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

public final class FundNameBinding extends FundNameBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFundName, 1);
    }

    public long dirtyFlags = -1L;

    public FundNameBinding(androidx.databinding.DataBindingComponent root, View view) {
        // Two slots: the root at 0 and tvFundName at 1.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, null, sViewsWithIds));
    }
    private FundNameBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        super(root, view);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view so it can be retrieved from that view later.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules the first rebind once the root's tag is cleared and
        // the binding is registered.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
