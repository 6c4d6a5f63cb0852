package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/frag_fd.xml (DataBinderMapperImpl builds it for the tag
 * "layout/frag_fd_0"): the fixed-deposit tab (FragFD): the holdings check box, the filter button and the
 * filter reset button (read by MultiActionClickListener).
 */
// mapper-generated
public class FragFdBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 since slot 0 holds the root; the highest slot, 3, makes the array size
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fdHoldings, 1);
        sViewsWithIds.put(R.id.filterButton, 2);
        sViewsWithIds.put(R.id.fdResetButton, 3);
    }

    public final CheckBox fdHoldings;
    public final Button filterButton;
    public final Button fdResetButton;

    private long mDirtyFlags = -1L;

    public FragFdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragFdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A cast that does not match the view's real type throws ClassCastException at
        // construction, for example if fdHoldings in the layout stopped being a CheckBox.
        this.fdHoldings = (CheckBox) bindings[1];
        this.filterButton = (Button) bindings[2];
        this.fdResetButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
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

    public static FragFdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragFdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with no binding component. Passing a null root with
        // attachToRoot false leaves the view unattached for the caller to place.
        return ViewDataBinding.<FragFdBinding>inflateInternal(inflater, R.layout.frag_fd, root, attachToRoot, null);
    }

    public static FragFdBinding bind(View view) {
        return (FragFdBinding) bind(null, view, R.layout.frag_fd);
    }
}
