/*
 * Gives typed access to the five step labels of a stepper layout. mapBindings collects the root at
 * slot 0 and the views with ids tvStep1 to tvStep5 at slots 1 to 5 of a six-slot array. The
 * constructor casts each into the CustomTextViewBold field with the same number. No variables are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/content_onboarding_steppers.xml: fills each field from the view with its id. */
public final class ContentOnboardingSteppersBinding extends ViewDataBinding {
    public final lorvabex.utils.customView.CustomTextViewBold tvStep1;
    public final lorvabex.utils.customView.CustomTextViewBold tvStep2;
    public final lorvabex.utils.customView.CustomTextViewBold tvStep3;
    public final lorvabex.utils.customView.CustomTextViewBold tvStep4;
    public final lorvabex.utils.customView.CustomTextViewBold tvStep5;

    /**
     * Step n's id maps to slot n, for example tvStep4 to slot 4, matching the index each field is
     * read from.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStep1, 1);
        sViewsWithIds.put(R.id.tvStep2, 2);
        sViewsWithIds.put(R.id.tvStep3, 3);
        sViewsWithIds.put(R.id.tvStep4, 4);
        sViewsWithIds.put(R.id.tvStep5, 5);
    }

    private long mDirtyFlags = -1L;

    public ContentOnboardingSteppersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContentOnboardingSteppersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvStep1 = (lorvabex.utils.customView.CustomTextViewBold) bindings[1];
        this.tvStep2 = (lorvabex.utils.customView.CustomTextViewBold) bindings[2];
        this.tvStep3 = (lorvabex.utils.customView.CustomTextViewBold) bindings[3];
        this.tvStep4 = (lorvabex.utils.customView.CustomTextViewBold) bindings[4];
        this.tvStep5 = (lorvabex.utils.customView.CustomTextViewBold) bindings[5];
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
            if (mDirtyFlags != 0) {
                // Stays true between construction, or any invalidateAll call, and the next
                // executeBindings.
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
