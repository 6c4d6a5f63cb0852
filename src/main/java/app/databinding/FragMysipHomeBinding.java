/*
 * Concrete binding for frag_mysip_home, extending the class of the same name in package
 * databinding. The library maps the root and three views with ids into a 4-slot array. Slots 1 to
 * 3 reach the parent as an ImageView, a TabLayout and a ViewPager. A single dirty flag tracks
 * pending rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_mysip_home.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragMysipHomeBinding extends databinding.FragMysipHomeBinding {
    /**
     * Slot numbers must match the bindings[n] reads in the constructor. Adding a view needs a new
     * slot here and a size above 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerButton, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragMysipHomeBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragMysipHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
