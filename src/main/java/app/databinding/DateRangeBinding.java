/*
 * Holds three views of a date range screen, found by id, with no variables to bind. The public
 * constructor maps ids to array slots through sViewsWithIds. The private constructor copies those
 * slots into final fields, tags the root and schedules a first pass that only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of fragment_date_range (app.daterange.DateRangeFragment): the custom range switch, the range text and the apply button.
 */
public class DateRangeBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 stays reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swCustomRange, 1);
        sViewsWithIds.put(R.id.tvDateRange, 2);
        sViewsWithIds.put(R.id.btnApplyRange, 3);
    }

    public final SwitchCompat customRangeSwitch;
    public final TextView rangeText;
    public final Button applyButton;

    private long mDirtyFlags = -1L;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus indices 1 to 3 from sViewsWithIds; adding an id to the table
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the inflated layout lacks one of these ids, its slot stays null, and so does the
        // field copied from it.
        this.customRangeSwitch = (SwitchCompat) bindings[1];
        this.rangeText = (TextView) bindings[2];
        this.applyButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets the library return this same binding when asked for the binding of
        // that view.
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
}
