/*
 * Binds a card dialog layout to WebDialogBaseBinding, keeping one view. mapBindings fills five
 * slots from four ids, and only btn_close from slot 3 reaches the base. The dirty flag cycles
 * between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.iw.ninestar.R;

public final class WebDialogBinding extends WebDialogBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // ll_top_button, btn_done and re_display still get slots, so the array length stays 5 even
        // though the base reads only one of them.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.ll_top_button, 1);
        map.put(R.id.btn_done, 2);
        map.put(R.id.btn_close, 3);
        map.put(R.id.re_display, 4);
    }

    public WebDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private WebDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[3]);
        // -1 marks every bit dirty. invalidateAll just below resets it to 1, and both values count
        // as pending.
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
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
