/*
 * Fills the card fields declared by ItemRowDashboardVelvoZoBinding from an inflated
 * item_row_dashboard_top_scheme view. mapBindings returns six slots, and the private constructor
 * casts slots 1 to 5 into the parent constructor's arguments. The binding is then stored on the
 * root and marked dirty. executeBindings has nothing to evaluate and only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.iw.ninestar.R;

/**
 * Generated-style binding of item_row_dashboard_top_scheme: the card at slot 1 and its four views at slots 2 to 5.
 */
public class ItemRowDashboardVelvoZoBinding2 extends ItemRowDashboardVelvoZoBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the parent constructor's view parameters.
        sViewsWithIds.put(R.id.layoutItem, 1);
        sViewsWithIds.put(R.id.textSchemeName, 2);
        sViewsWithIds.put(R.id.textCategory, 3);
        sViewsWithIds.put(R.id.imageFundLogo, 4);
        sViewsWithIds.put(R.id.textReturns, 5);
    }


    private long mDirtyFlags = -1L;

    public ItemRowDashboardVelvoZoBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five mapped views, so the count exceeds the largest
        // index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemRowDashboardVelvoZoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameters, or a view lands in the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind.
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
