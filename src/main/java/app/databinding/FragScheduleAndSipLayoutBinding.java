/*
 * Concrete binding for frag_schedule_and_sip_layout. The library maps the root and four views with
 * ids into a 5-slot array. Slots 1 to 4 reach the ViewPagerBinding constructor as three TextViews
 * and a ViewPager. A single dirty flag tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_schedule_and_sip_layout.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragScheduleAndSipLayoutBinding extends ViewPagerBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mfSIP, 1);
        sViewsWithIds.put(R.id.mfSTP, 2);
        sViewsWithIds.put(R.id.mfSWP, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }

    /**
     * Public, and starts with all bits set. invalidateAll sets it to 1 and executeBindings sets it
     * to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragScheduleAndSipLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragScheduleAndSipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed twice, so the parent's two ViewPager parameters receive the same pager
        // object and act on one widget.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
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
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
