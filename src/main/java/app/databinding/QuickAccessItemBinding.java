/*
 * Maps the quick-access item's tree into four slots and keeps the icon, name and description from
 * slots 1 to 3 in final fields. It then tags the root with this binding. With no expressions
 * bound, invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty
 * bit.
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
 * Generated-style binding of quick_access_item (QuickAccessAdapter): the icon, name and description of one quick-access entry.
 */
public class QuickAccessItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public final ImageView avatar;
    public final TextView name;
    public final TextView description;

    /**
     * All bits set until the constructor's invalidateAll, so hasPendingBindings is true from
     * creation until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public QuickAccessItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuickAccessItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast index must match the slot given in sViewsWithIds, so R.id.name at 2 becomes
        // name.
        this.avatar = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.description = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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
