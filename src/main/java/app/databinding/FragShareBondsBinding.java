/*
 * Binds the shares-and-bonds layout. It has one view with an id, a Button kept in sfResetButton;
 * the root gets no field. The constructor maps a two-slot array, stores the button, swaps the
 * root's layout tag for this binding and marks it dirty. Static inflate and bind methods create an
 * instance or recover one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/frag_share_bonds.xml (DataBinderMapperImpl builds it for the tag
 * "layout/frag_share_bonds_0"): the shares-and-bonds tab (FragShareBonds): its filter reset button (read
 * by MultiActionClickListener).
 */
// mapper-generated
public class FragShareBondsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sfResetButton, 1);
    }

    public final Button sfResetButton;

    /**
     * One bit is used: it is 1 after construction and 0 after a binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragShareBondsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and sfResetButton at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragShareBondsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sfResetButton = (Button) bindings[1];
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

    public static FragShareBondsBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    public static FragShareBondsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The trailing null means the new binding gets no binding component.
        return ViewDataBinding.<FragShareBondsBinding>inflateInternal(inflater, R.layout.frag_share_bonds, root, attachToRoot, null);
    }

    public static FragShareBondsBinding bind(View view) {
        // The result is cast to this type, so the view passed in must be the root of
        // frag_share_bonds.
        return (FragShareBondsBinding) bind(null, view, R.layout.frag_share_bonds);
    }
}
