/*
 * Binds the inline details group that FragStep4BankBrokerBseBinding builds from its slot-7 view.
 * mapBindings walks only that group's subtree to find four TextViews, which the private
 * constructor assigns to fields. The group is then tagged with this binding and a no-op rebind is
 * scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group frag_step4_bank_broker_bse/layoutBankDetails: the views with ids, mapped into slots 1..4; slot 0 is the root. */
public final class FragStep4BankBrokerBseDetailsBinding extends ViewDataBinding {
    /**
     * The four fields are assigned once from slots 1 to 4; a cast fails if the widget at that id
     * is not a TextView.
     */
    public final android.widget.TextView tvBankName;
    public final android.widget.TextView tvBranch;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvCity;
    /**
     * This table covers only ids inside the group, so the parent's table does not list these four
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.tvBankName, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvBranch, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvAddress, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvCity, 4);
    }

    public FragStep4BankBrokerBseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers four TextViews plus the group root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragStep4BankBrokerBseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBankName = (android.widget.TextView) bindings[1];
        this.tvBranch = (android.widget.TextView) bindings[2];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvCity = (android.widget.TextView) bindings[4];
        // Unlike the top-level bindings, this constructor leaves the root's plain tag unchanged
        // and only adds the keyed dataBinding tag.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // The flag stays at 1 because the field initializer has already run when this line
        // executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it marks the group for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until the first executeBindings call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // The lock pairs with invalidateAll so a set and a clear cannot interleave.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set and is narrowed to 1 by the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
