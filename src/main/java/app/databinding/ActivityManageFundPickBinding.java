/*
 * Binds activity_manage_fund_pick, whose root holds two included layouts and no other views with
 * ids. mapBindings builds a child binding for each include, and the constructor hands both to the
 * superclass as toolbar and content and links them back to this binding. Invalidating, checking
 * and executing then start at this binding and reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_manage_fund_pick.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityManageFundPickBinding extends databinding.CasOtpFragment {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, the toolbar_on_boarding include in slot 1 and
        // content_manage_fund_picks in slot 2; setIncludes is keyed by index 0 because both
        // includes sit under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_on_boarding", "content_manage_fund_picks"}, new int[] {1, 2}, new int[] {R.layout.toolbar_on_boarding, R.layout.content_manage_fund_picks});
        // Left empty, so only the root and the two includes receive slots.
        sViewsWithIds = new SparseIntArray();

    }

    private long mDirtyFlags = -1L;

    public ActivityManageFundPickBinding(DataBindingComponent bindingComponent, View root) {
        // The sIncludes table makes mapBindings create a child binding for each include instead of
        // storing a bare view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityManageFundPickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (app.databinding.SearchItemBinding) bindings[1], (app.databinding.ContentManageFundPicksBinding) bindings[2]);
        // Setting mContainingBinding makes a rebind request from a child go through this binding,
        // so parent and children run in one pass.
        if (this.toolbar != null) this.toolbar.mContainingBinding = this;
        if (this.content != null) this.content.mContainingBinding = this;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so their views refresh in the same pass.
        if (toolbar != null) toolbar.invalidateAll();
        if (content != null) content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending even when this binding's own flag is zero.
        if (toolbar != null && toolbar.hasPendingBindings()) return true;
        if (content != null && content.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings here, after this binding's flag has been
        // cleared.
        if (toolbar != null) toolbar.executePendingBindings();
        if (content != null) content.executePendingBindings();
    }
}
