/*
 * Binds the noDataLayout group, keeping its message TextView and its button as final fields.
 * mapBindings fills a three-slot array from the id table, and the constructor casts slots 1 and 2
 * into fields. It then tags the root and calls invalidateAll, which schedules a rebind.
 * executeBindings later resets the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group frag_broker_incomplete_onboarding/noDataLayout: the views with ids, mapped into slots 1..2; slot 0 is the root. */
public final class FragBrokerIncompleteOnboardingEmptyBinding extends ViewDataBinding {
    public final android.widget.TextView messageView;
    public final android.widget.Button addButton;
    public final android.widget.Button btnStartOnboarding;
    /**
     * Maps two ids only, so the array needs three slots. A layout without one of these ids leaves
     * that field null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.messageView, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.addButton, 2);
    }

    public FragBrokerIncompleteOnboardingEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Three is slot 0 for the root plus messageView and addButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragBrokerIncompleteOnboardingEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageView = (android.widget.TextView) bindings[1];
        this.addButton = (android.widget.Button) bindings[2];
        // btnStartOnboarding has no id of its own in the table. It holds the same Button as
        // addButton, so code using either name reaches one view.
        this.btnStartOnboarding = this.addButton;
        // The tag lets the data binding runtime find this instance from the group's root view.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the resulting pass runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from creation until executeBindings runs, because invalidateAll leaves 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but Java runs field initializers right after super and before the rest of the
     * constructor body. The all-ones value is therefore in place before invalidateAll overwrites
     * it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
