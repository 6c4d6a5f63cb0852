/*
 * Builds a popular-fund card binding by mapping the inflated view tree into five slots, passing
 * the card's four views to PopularFundBinding, and tagging the root with itself. It binds no
 * expressions. Its dirty-flag bookkeeping only records whether a rebind has been asked for since
 * the last one ran.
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
 * Generated-style binding of popular_fund_adapter_v4: the card at slot 1 and its views at slots 2 to 4.
 */
public class PopularFundAdapterV4Binding extends PopularFundBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fundContainer, 1);
        sViewsWithIds.put(R.id.schemeName, 2);
        sViewsWithIds.put(R.id.fundLogo, 3);
        sViewsWithIds.put(R.id.fundReturn, 4);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PopularFundAdapterV4Binding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids above; the layout has no includes to map,
        // hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PopularFundAdapterV4Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot number in sViewsWithIds, so slot 3 becomes fundLogo;
        // renumbering one side without the other makes the cast fail at runtime.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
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
