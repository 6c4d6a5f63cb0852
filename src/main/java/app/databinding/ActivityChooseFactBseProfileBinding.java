/*
 * Binds a layout with nothing to bind but its root. Construction tags the root with this object
 * and flags it dirty, and a rebind clears that flag. The static helpers inflate or bind the layout
 * through the library, so they end in these constructors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/activity_choose_fact_bse_profie.xml (DataBinderMapperImpl builds it
 * for the tag "layout/activity_choose_fact_bse_profie_0"): no code of the app looks up or binds a view of
 * it yet, so it maps the root alone.
 */
// mapper-generated
public class ActivityChooseFactBseProfileBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings records no view by id and the array holds the root alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ActivityChooseFactBseProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ActivityChooseFactBseProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that no observable field is tracked.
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
        // Queues executeBindings through the library; until it runs, hasPendingBindings sees the
        // flag set just above.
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

    public static ActivityChooseFactBseProfileBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityChooseFactBseProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityChooseFactBseProfileBinding>inflateInternal(inflater, R.layout.activity_choose_fact_bse_profie, root, attachToRoot, null);
    }

    public static ActivityChooseFactBseProfileBinding bind(View view) {
        return (ActivityChooseFactBseProfileBinding) bind(null, view, R.layout.activity_choose_fact_bse_profie);
    }
}
