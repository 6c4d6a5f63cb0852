/*
 * Wraps a view holding four text views for BankDetailsBaseBinding. A static id map drives
 * mapBindings, and the views it finds go to the base constructor. A dirty flag is then set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewRegular;

import com.iw.ninestar.R;

public final class BankDetailsBinding2 extends BankDetailsBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 0 of the bindings array is kept for the root view, so four ids in slots 1 to 4 need
        // an array of length 5.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.tv_bank, 1);
        map.put(R.id.tv_branch, 2);
        map.put(R.id.tv_address, 3);
        map.put(R.id.tv_bank_city, 4);
    }

    public BankDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private BankDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so tv_address from slot 3
        // goes first.
        super(bindingComponent, view, (CustomTextViewRegular) bindings[3], (CustomTextViewRegular) bindings[1],
                (CustomTextViewRegular) bindings[4], (CustomTextViewRegular) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings, which only clears it because no
        // expressions are bound.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0L;

        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
