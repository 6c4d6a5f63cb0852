/*
 * Binds the onboarding toolbar. mapBindings fills four slots with the root, the back icon, the
 * title and the included stepper binding, and the private constructor copies them into fields. The
 * stepper is a child binding: invalidateAll, hasPendingBindings and executeBindings each forward
 * to it. So the toolbar reports pending work while either binding has some, and running the
 * toolbar's bindings also runs the stepper's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/toolbar_on_boarding.xml: fills each field from the view with its id and the included layouts. */
public final class ToolbarOnBoardingBinding extends app.databinding.SearchItemBinding {
    public final android.widget.ImageView ivBackOnBoard;
    public final android.widget.TextView tvTitle;
    public final app.databinding.ContentOnboardingSteppersBinding layoutSteps;
    /** layoutSteps under the name app.broker.ui.OnboardingResponseHandler reads (binding.stepLayout.appbar.tvStep1). */
    public final app.databinding.ContentOnboardingSteppersBinding appbar;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. The include is registered under slot 0, the root, and
        // the view it brings in fills slot 3, after the two id'd views at slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"content_onboarding_steppers"}, new int[] {3}, new int[] {R.layout.content_onboarding_steppers});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_on_board, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    private long mDirtyFlags = -1L;

    public ToolbarOnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarOnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBackOnBoard = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.layoutSteps = (app.databinding.ContentOnboardingSteppersBinding) bindings[3];
        // mapBindings leaves slot 3 null when the include is absent. Setting mContainingBinding
        // routes the child's rebind requests through this parent.
        if (this.layoutSteps != null) {
            this.layoutSteps.mContainingBinding = this;
        }
        // Same object as layoutSteps, so both names reach one child binding.
        this.appbar = this.layoutSteps;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        if (layoutSteps != null) layoutSteps.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSteps != null && layoutSteps.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child keeps its own dirty state, so its pending bindings are run here after this
        // binding's flag is cleared.
        if (layoutSteps != null) layoutSteps.executePendingBindings();
    }
}
