/*
 * Binds the fact-sheet riskometer layout, a container and a meter image, by passing those two
 * mapped views to the FactsheetRiskometerBinding constructor. The class keeps its own dirty flag.
 * The constructor ends with invalidateAll, which sets the flag and requests a rebind, and
 * executeBindings resets it because nothing is bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/layout_factsheet_riskometer.xml: fills each field from the view with its id and the included layouts. */
public final class LayoutFactsheetRiskometerBinding2 extends app.databinding.FactsheetRiskometerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.risk_container, 1);
        sViewsWithIds.put(R.id.iv_risk_meter, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutFactsheetRiskometerBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in 0, risk_container in 1 and iv_risk_meter in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutFactsheetRiskometerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order decides which view the superclass gets in each position: the
        // container first, then the image. A wrong layout type fails at these casts.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2]);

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
