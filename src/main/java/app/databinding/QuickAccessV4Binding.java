/*
 * Binds a quick-access row whose root, itself a LinearLayout, is kept as itemLayout along with the
 * name and description texts. The constructor fills three slots through mapBindings, casts each
 * into its field, clears the root's tag and tags the root with this binding. No expressions are
 * bound, so the dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of quick_access_v4 (QuickAccessAdapter2): the row layout (the root) with the name and description of a quick-access entry.
 */
public class QuickAccessV4Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // The root gets no entry because mapBindings places it at slot 0, which is why itemLayout
        // reads bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameText, 1);
        sViewsWithIds.put(R.id.descriptionText, 2);
    }

    public final LinearLayout itemLayout;
    public final TextView nameText;
    public final TextView descriptionText;

    private long mDirtyFlags = -1L;

    public QuickAccessV4Binding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, nameText and descriptionText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private QuickAccessV4Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a LinearLayout, or this cast fails when the binding is built.
        this.itemLayout = (LinearLayout) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        // Clears the tag that mapBindings read on the root, leaving the view's plain tag free.
        this.itemLayout.setTag(null);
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
