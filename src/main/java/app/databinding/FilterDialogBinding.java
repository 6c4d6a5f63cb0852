/*
 * Binds a filter dialog layout to BaseFilterBinding. sViewsWithIds gives slots 1 to 13,
 * mapBindings fills a 14-slot array from the root, and the private constructor passes ten of those
 * views to the base class. There are no included layouts, so the binding methods only set, clear
 * and test mDirtyFlags under a lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

public final class FilterDialogBinding extends BaseFilterBinding {

    /**
     * Slot 0 is the root LinearLayout, which has no id entry here; its tag is cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tolbar_layout, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvFilterTitle, 3);
        sViewsWithIds.put(R.id.tiUserType, 4);
        sViewsWithIds.put(R.id.atUserType, 5);
        sViewsWithIds.put(R.id.tiSearch, 6);
        sViewsWithIds.put(R.id.atClients, 7);
        sViewsWithIds.put(R.id.filterTitle, 8);
        sViewsWithIds.put(R.id.linerCustomDuration, 9);
        sViewsWithIds.put(R.id.tvSTart, 10);
        sViewsWithIds.put(R.id.tvEnd, 11);
        sViewsWithIds.put(R.id.btReset, 12);
        sViewsWithIds.put(R.id.btApply, 13);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // IncludedLayouts is null because the layout has no includes; 14 covers slots 0 through
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Receives the views found in the layout and hands them to the base binding.
    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 8 and 9 are mapped but not passed on, so those views get no field here.
        super(bindingComponent, root, (AutoCompleteTextView) bindings[7], (AutoCompleteTextView) bindings[5], (TextView) bindings[13], (TextView) bindings[12], (ImageView) bindings[2], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so a binding lookup on it returns this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the rebind pass that calls executeBindings, which clears the flag set just
        // above.
        requestRebind();
    }
}
