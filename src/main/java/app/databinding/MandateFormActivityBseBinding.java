/*
 * Binds a mandate form layout into the fields declared by MandateFormBinding. mapBindings fills a
 * 24-slot array, the private constructor casts each slot and passes it up in order, and the
 * toolbar include gets its own child binding. The flag methods carry invalidation, pending checks
 * and execution down to that toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/mandate_form_activity_bse.xml: fills each field from the view with its id and the included layouts. */
public final class MandateFormActivityBseBinding extends app.databinding.MandateFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 24 slots: the root at 0, the include container at 1, the toolbar binding at 2 and the
        // ids at 3 to 23. setIncludes says the view in slot 1 includes toolbar_on_boarding, and
        // that layout's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] {"toolbar_on_boarding"}, new int[] {2}, new int[] {R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        // Each id picks its slot. For example, etAmount maps to 13, so bindings[13] is cast to
        // EditText and passed as etAmount.
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.shimmerBank, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvUcc, 7);
        sViewsWithIds.put(R.id.tvPan, 8);
        sViewsWithIds.put(R.id.tvTaxStatus, 9);
        sViewsWithIds.put(R.id.tvInvestorName, 10);
        sViewsWithIds.put(R.id.layoutBankDetails, 11);
        sViewsWithIds.put(R.id.actvBank, 12);
        sViewsWithIds.put(R.id.etAmount, 13);
        sViewsWithIds.put(R.id.llStartDate, 14);
        sViewsWithIds.put(R.id.tvStartDate, 15);
        sViewsWithIds.put(R.id.llEndDate, 16);
        sViewsWithIds.put(R.id.tvEndDate, 17);
        sViewsWithIds.put(R.id.rgMandateType, 18);
        sViewsWithIds.put(R.id.rbNach, 19);
        sViewsWithIds.put(R.id.rdPhysical, 20);
        sViewsWithIds.put(R.id.layoutNach, 21);
        sViewsWithIds.put(R.id.btCancel, 22);
        sViewsWithIds.put(R.id.btSubmit, 23);
    }

    private long mDirtyFlags = -1L;

    public MandateFormActivityBseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MandateFormActivityBseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. The last four reuse slots 3, 3, 15 and
        // 17, so loadingView and progressView are the loader view, and startDateView and
        // endDateView are tvStartDate and tvEndDate.
        super(bindingComponent, root, 0,
                (app.databinding.ToolbarOnBoardingBinding) bindings[2],
                (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[3],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.AutoCompleteTextView) bindings[12],
                (android.widget.EditText) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.RadioGroup) bindings[18],
                (android.widget.RadioButton) bindings[19],
                (android.widget.RadioButton) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.Button) bindings[22],
                (android.widget.Button) bindings[23],
                (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[3],
                (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[3],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[17]);
        // Linking the child binding to this one sends the toolbar's rebind requests through this
        // binding.
        if (this.toolbar != null) {
            this.toolbar.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Registers this binding on the root after the setTag(null) calls have cleared the tags
        // that mapBindings read from slots 0 and 1.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both bindings are dirty before the single
        // requestRebind.
        if (toolbar != null) toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flag or the included toolbar still has
        // work.
        if (toolbar != null && toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass; this binding has none of its
        // own to write.
        if (toolbar != null) toolbar.executePendingBindings();
    }
}
