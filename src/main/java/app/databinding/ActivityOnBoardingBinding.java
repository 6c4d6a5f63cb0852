/*
 * Binds the onboarding layout, including the toolbar_on_boarding layout, which mapBindings binds
 * on its own and places in slot 2. The constructor links that toolbar binding to this one, and
 * each override carries its work on to it. invalidateAll marks both dirty, and hasPendingBindings
 * reports pending work in either one. executeBindings clears its own flag before calling the
 * toolbar's executePendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_on_boarding.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityOnBoardingBinding extends app.databinding.OnBoardingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for four slots. The include entry says that under the view at slot 0, the view
        // tagged toolbar_on_boarding is inflated from R.layout.toolbar_on_boarding and its binding
        // goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_on_boarding"}, new int[] {2}, new int[] {R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        // Slot 3 follows the include's slot 2, so each slot index from 1 to 3 is used once.
        sViewsWithIds.put(R.id.fl_main_container, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityOnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (app.databinding.ToolbarOnBoardingBinding) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
        // Slot 2 holds null when the include is missing, which is why this code and each override
        // check for null. Setting mContainingBinding makes the toolbar's own rebind requests go
        // through this binding.
        if (this.layoutHeader != null) {
            this.layoutHeader.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the header too makes a full rebind cover the included toolbar.
        if (layoutHeader != null) layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flag is
        // 0.
        if (layoutHeader != null && layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (layoutHeader != null) layoutHeader.executePendingBindings();
    }
}
