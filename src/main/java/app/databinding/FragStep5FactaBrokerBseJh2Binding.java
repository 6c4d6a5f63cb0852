/*
 * Exposes the container layout and title text of the second joint-holder group as typed fields. It
 * is built like the first group's binding: a three-slot mapping of the group root, two casts, a
 * dataBinding tag on the root and a rebind request. executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group frag_step5_facta_broker_bse/jointHolderTwo: the views with ids, mapped into slots 1..2; slot 0 is the root. */
public final class FragStep5FactaBrokerBseJh2Binding extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.TextView tvJh2Title;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must equal the index read in the private constructor: container
        // comes from bindings[1] and tvJh2Title from bindings[2].
        sViewsWithIds.put(com.iw.ninestar.R.id.container, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvJh2Title, 2);
    }

    public FragStep5FactaBrokerBseJh2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragStep5FactaBrokerBseJh2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.tvJh2Title = (android.widget.TextView) bindings[2];
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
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
        // True from construction until executeBindings runs, because the constructor's
        // invalidateAll leaves the flag at 1.
        synchronized (this) {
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
