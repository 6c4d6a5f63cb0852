/*
 * Binds a card showing two text views and an image to FatcaHolderBaseBinding. mapBindings fills
 * slots from the static map and the base stores the views. invalidateAll then sets a dirty flag
 * that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

public final class FatcaHolderBinding extends FatcaHolderBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Three ids fill slots 1 to 3, and with the root card in slot 0 the array needs length 4.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.tv_fatca_holder_name_2, 1);
        map.put(R.id.imageView432, 2);
        map.put(R.id.tv_pan_holders_2, 3);
    }

    public FatcaHolderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private FatcaHolderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the root card's tag through the cardView field, which the base received from slot
        // 0.
        cardView.setTag((Object) null);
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
            // True from construction until executeBindings first runs, since both -1 and 1 are
            // non-zero.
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
