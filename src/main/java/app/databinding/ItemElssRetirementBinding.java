/*
 * Holds the title text and avatar image of a tile so an adapter can set them directly. The
 * constructor maps the tree into three slots, copies slots 1 and 2 into the public fields, tags
 * the root with the binding and marks one dirty bit. No expression is bound, so executeBindings
 * only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of item_elss_retirement (ElssRetirementAdapter): an objective tile with its icon and title.
 */
public class ItemElssRetirementBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the private constructor reads: title to 1 and avatar to 2,
        // while slot 0 stays the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.avatar, 2);
    }

    public final TextView title;
    public final ImageView avatar;

    private long mDirtyFlags = -1L;

    public ItemElssRetirementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemElssRetirementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.avatar = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
