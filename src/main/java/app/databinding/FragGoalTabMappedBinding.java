package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/frag_goal_tab_mapped.xml (DataBinderMapperImpl builds it for the tag
 * "layout/frag_goal_tab_mapped_0"): no code of the app looks up or binds a view of it yet, so it maps the
 * root alone.
 */
// mapper-generated
public class FragGoalTabMappedBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Begins at -1, so hasPendingBindings is true even before invalidateAll. Every read and write
     * of it is guarded by this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public FragGoalTabMappedBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because the null id table maps no child, leaving only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FragGoalTabMappedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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

    public static FragGoalTabMappedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGoalTabMappedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragGoalTabMappedBinding>inflateInternal(inflater, R.layout.frag_goal_tab_mapped, root, attachToRoot, null);
    }

    public static FragGoalTabMappedBinding bind(View view) {
        // Builds the binding for a view already inflated from frag_goal_tab_mapped, passing a null
        // component.
        return (FragGoalTabMappedBinding) bind(null, view, R.layout.frag_goal_tab_mapped);
    }
}
