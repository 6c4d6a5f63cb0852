/*
 * Binds the item_row_fundpicks row. mapBindings fills a two-slot array with the root and the view
 * whose id is tv_row_fundpick_name. The constructor then clears the root's plain tag, stores the
 * binding under the dataBinding key and marks one dirty bit. Since no expression is bound, the
 * rebind only resets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/item_row_fundpicks.xml: fills each field from the view with its id and the included layouts. */
public final class ItemRowFundpicksBinding extends androidx.databinding.ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 takes the view with id tv_row_fundpick_name.
        sViewsWithIds.put(R.id.tv_row_fundpick_name, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemRowFundpicksBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus the one id'd view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRowFundpicksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        // The scheduled executeBindings only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
