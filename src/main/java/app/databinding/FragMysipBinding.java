/*
 * Concrete binding for frag_mysip. The library maps the root and seven views with ids into an
 * 8-slot array, and slots 1 to 7 go to the SipFragmentBinding constructor along with a count of 0
 * observed fields. Binding state is a single dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_mysip.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragMysipBinding extends SipFragmentBinding {
    /**
     * For example, errorLayout at slot 7 reaches the parent as a plain View, so its element type
     * in the layout can be any View.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 1);
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.noDataImage, 5);
        sViewsWithIds.put(R.id.progressView, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
    }

    /**
     * Public, and starts with all bits set. Any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragMysipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragMysipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[6]
            , (android.view.View) bindings[7]
            );
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first rebind. executeBindings later sets it to 0
        // without touching any view.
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
