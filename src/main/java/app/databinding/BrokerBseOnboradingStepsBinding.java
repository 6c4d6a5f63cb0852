/*
 * Binds the five-step strip inside the page checker. mapBindings fills fifteen slots, the root at
 * 0 and fourteen views after it, and the constructor copies them into typed fields. Each step has
 * a FrameLayout and a TextView, and each of the first four also has a LinearLayout, so the slots
 * repeat in groups of three. The fifth step has no LinearLayout and ends the table at 14. No
 * expressions are bound, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of the inline group broker_bse_onborading_activity/mPageChecker/stepOne: the views with ids, mapped into slots 1..14; slot 0 is the root. */
public final class BrokerBseOnboradingStepsBinding extends ViewDataBinding {
    public final android.widget.FrameLayout mFlCurrentPager;
    public final android.widget.TextView mTvOne;
    public final android.widget.LinearLayout llOne;
    public final android.widget.FrameLayout mFlHeader2;
    public final android.widget.TextView mTvTwo;
    public final android.widget.LinearLayout llTwo;
    public final android.widget.FrameLayout mFlHeader3;
    public final android.widget.TextView mTvThree;
    public final android.widget.LinearLayout llThree;
    public final android.widget.FrameLayout mFlHeader4;
    public final android.widget.TextView mTvFour;
    public final android.widget.LinearLayout llFour;
    public final android.widget.FrameLayout mFlHeader5;
    public final android.widget.TextView mTvFive;
    /**
     * This order fixes each view's slot. Moving an entry means changing the matching bindings
     * index in the constructor as well.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.mFlCurrentPager, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvOne, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.llOne, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.mFlHeader2, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvTwo, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.llTwo, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.mFlHeader3, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvThree, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.llThree, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.mFlHeader4, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvFour, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.llFour, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.mFlHeader5, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.mTvFive, 14);
    }

    public BrokerBseOnboradingStepsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen is one more than the highest slot, 14, because slot 0 holds the root. A smaller
        // count would put slot 14 out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BrokerBseOnboradingStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's class in the layout, or construction fails with a
        // ClassCastException. A view whose id is absent leaves its field null.
        this.mFlCurrentPager = (android.widget.FrameLayout) bindings[1];
        this.mTvOne = (android.widget.TextView) bindings[2];
        this.llOne = (android.widget.LinearLayout) bindings[3];
        this.mFlHeader2 = (android.widget.FrameLayout) bindings[4];
        this.mTvTwo = (android.widget.TextView) bindings[5];
        this.llTwo = (android.widget.LinearLayout) bindings[6];
        this.mFlHeader3 = (android.widget.FrameLayout) bindings[7];
        this.mTvThree = (android.widget.TextView) bindings[8];
        this.llThree = (android.widget.LinearLayout) bindings[9];
        this.mFlHeader4 = (android.widget.FrameLayout) bindings[10];
        this.mTvFour = (android.widget.TextView) bindings[11];
        this.llFour = (android.widget.LinearLayout) bindings[12];
        // For example, the fifth step's frame and text sit at slots 13 and 14, with no
        // LinearLayout slot after them.
        this.mFlHeader5 = (android.widget.FrameLayout) bindings[13];
        this.mTvFive = (android.widget.TextView) bindings[14];
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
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
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value makes hasPendingBindings return true until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
