/*
 * Binds a group of step-indicator views inside the broker NSE onboarding content: sViewsWithIds
 * assigns fifteen ids to slots, mapBindings collects them from root, and the private constructor
 * copies each slot into a public final field. Steps 1 to 4 each have a marker view, a label and a
 * connecting line, and step 5 has a marker and label only, all held under llSteps. The constructor
 * registers the binding on the root and calls invalidateAll; with no expressions bound,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group broker_nse_onborading_activity/contentLayout: the views with ids, mapped into slots 1..15; slot 0 is the root. */
public final class AppBarContentBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llSteps;
    /**
     * The fabStep views are typed as plain View, so the cast succeeds whatever view class the
     * layout uses for a marker.
     */
    public final android.view.View fabStep1;
    public final android.widget.TextView tvStep1;
    public final android.view.View lineStep1;
    public final android.view.View fabStep2;
    public final android.widget.TextView tvStep2;
    public final android.view.View lineStep2;
    public final android.view.View fabStep3;
    public final android.widget.TextView tvStep3;
    public final android.view.View lineStep3;
    public final android.view.View fabStep4;
    public final android.widget.TextView tvStep4;
    public final android.view.View lineStep4;
    public final android.view.View fabStep5;
    public final android.widget.TextView tvStep5;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.llSteps, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.fabStep1, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStep1, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.lineStep1, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.fabStep2, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStep2, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.lineStep2, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.fabStep3, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStep3, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.lineStep3, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.fabStep4, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStep4, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.lineStep4, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.fabStep5, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStep5, 15);
    }

    public AppBarContentBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the highest slot, 15 for tvStep5, plus one; the includes argument is null because
        // the group has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private AppBarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llSteps = (android.widget.LinearLayout) bindings[1];
        this.fabStep1 = (android.view.View) bindings[2];
        this.tvStep1 = (android.widget.TextView) bindings[3];
        this.lineStep1 = (android.view.View) bindings[4];
        this.fabStep2 = (android.view.View) bindings[5];
        this.tvStep2 = (android.widget.TextView) bindings[6];
        this.lineStep2 = (android.view.View) bindings[7];
        this.fabStep3 = (android.view.View) bindings[8];
        this.tvStep3 = (android.widget.TextView) bindings[9];
        this.lineStep3 = (android.view.View) bindings[10];
        this.fabStep4 = (android.view.View) bindings[11];
        this.tvStep4 = (android.widget.TextView) bindings[12];
        this.lineStep4 = (android.view.View) bindings[13];
        this.fabStep5 = (android.view.View) bindings[14];
        this.tvStep5 = (android.widget.TextView) bindings[15];
        // Only the binding tag is set on the root; slot 0 is not read in this constructor.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the binding's monitor, the same lock hasPendingBindings and
            // executeBindings use, so a check from another thread sees either the set or the
            // cleared value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag, and
            // again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Though declared last, this initializer runs right after the superclass constructor returns
     * and before the body that calls invalidateAll, so the constructor's 1 replaces this all-ones
     * start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
