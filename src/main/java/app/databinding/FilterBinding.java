/*
 * Maps a filter layout onto CategoryFilterBinding. Thirteen ids get fixed slots, and mapBindings
 * collects the matching views into a 14-slot array. Eight of them go to the base: an image view,
 * two input layouts, two buttons and three dropdown fields. A dirty flag is set by invalidateAll
 * and cleared by executeBindings, which binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.iw.ninestar.R;

import lorvabex.utils.customView.CustomButton;

public final class FilterBinding extends CategoryFilterBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Every entry takes a slot even when its view is not passed on, such as header and footer.
        // The highest slot, 13, must stay below the array length of 14.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.header, 1);
        map.put(R.id.imageView16, 2);
        map.put(R.id.textView37, 3);
        map.put(R.id.imageView17, 4);
        map.put(R.id.til_select_filter, 5);
        map.put(R.id.tv_select_filter, 6);
        map.put(R.id.til_select_cat, 7);
        map.put(R.id.tv_top_category, 8);
        map.put(R.id.til_select_top_fund, 9);
        map.put(R.id.tv_top_fund, 10);
        map.put(R.id.footer, 11);
        map.put(R.id.tv_reset_filter, 12);
        map.put(R.id.tv_apply_filter, 13);
    }

    public FilterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 14, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // tv_apply_filter (slot 13) is passed before tv_reset_filter (slot 12), so the base's two
        // button parameters receive apply first and reset second.
        super(bindingComponent, view, (ImageView) bindings[4], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[9], (CustomButton) bindings[13], (CustomButton) bindings[12],
                (AutoCompleteTextView) bindings[6], (AutoCompleteTextView) bindings[8],
                (AutoCompleteTextView) bindings[10]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
