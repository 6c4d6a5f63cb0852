/*
 * Holds the 25 views of a mandate form in its own fields rather than through the
 * MandateFormBinding base. mapBindings fills a 27-slot array, the private constructor casts slots
 * 2 to 26 into final fields, and the included toolbar gets a child binding linked to this one.
 * Invalidation, the pending check and execution each reach that toolbar binding as well, while
 * this binding itself binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/mandate_form_activity_nse.xml: fills each field from the view with its id and the included layouts. */
public final class MandateFormActivityNseBinding extends ViewDataBinding {
    /**
     * Child binding of the included toolbar_on_boarding layout, taken from slot 2 rather than
     * looked up by id.
     */
    public final app.databinding.ToolbarOnBoardingBinding toolbar;
    /**
     * Here loadingView is a ShimmerFrameLayout, unlike the loading indicator field of the same
     * name in MandateFormBinding.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvIin;
    public final android.widget.TextView tvPan;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerBank;
    public final android.widget.LinearLayout layoutBankDetails;
    /**
     * The bank picker is a Spinner here, where MandateFormBinding uses an AutoCompleteTextView
     * named actvBank.
     */
    public final android.widget.Spinner spBank;
    public final android.widget.EditText etAmount;
    public final android.widget.LinearLayout llStartDate;
    public final android.widget.TextView tvStartDate;
    public final android.widget.LinearLayout llEndDate;
    public final android.widget.TextView tvEndDate;
    public final android.widget.CheckBox cbUntilCancelled;
    public final android.widget.RadioGroup rgMandateType;
    public final android.widget.RadioButton rbNach;
    public final android.widget.RadioButton rdPhysical;
    public final android.widget.LinearLayout nachLayout;
    public final android.widget.RadioGroup rgAuthMode;
    public final android.widget.RadioButton rdNetBanking;
    public final android.widget.RadioButton rbDebitCard;
    public final android.widget.RadioButton rbAadhaarCard;
    public final android.widget.Button btCancel;
    public final android.widget.Button btSubmit;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: the root at 0, the view holding the include at 1, the toolbar binding at 2 and
        // 24 id-mapped views at 3 to 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Tells mapBindings that the view in slot 1 includes toolbar_on_boarding and that the
        // created binding belongs in slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar_on_boarding"}, new int[] {2}, new int[] {R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvIin, 6);
        sViewsWithIds.put(R.id.tvPan, 7);
        sViewsWithIds.put(R.id.shimmerBank, 8);
        sViewsWithIds.put(R.id.layoutBankDetails, 9);
        // For example, spBank's id maps to 10, so bindings[10] becomes the Spinner field spBank.
        sViewsWithIds.put(R.id.spBank, 10);
        sViewsWithIds.put(R.id.etAmount, 11);
        sViewsWithIds.put(R.id.llStartDate, 12);
        sViewsWithIds.put(R.id.tvStartDate, 13);
        sViewsWithIds.put(R.id.llEndDate, 14);
        sViewsWithIds.put(R.id.tvEndDate, 15);
        sViewsWithIds.put(R.id.cbUntilCancelled, 16);
        sViewsWithIds.put(R.id.rgMandateType, 17);
        sViewsWithIds.put(R.id.rbNach, 18);
        sViewsWithIds.put(R.id.rdPhysical, 19);
        sViewsWithIds.put(R.id.nachLayout, 20);
        sViewsWithIds.put(R.id.rgAuthMode, 21);
        sViewsWithIds.put(R.id.rdNetBanking, 22);
        sViewsWithIds.put(R.id.rbDebitCard, 23);
        sViewsWithIds.put(R.id.rbAadhaarCard, 24);
        sViewsWithIds.put(R.id.btCancel, 25);
        sViewsWithIds.put(R.id.btSubmit, 26);
    }

    /**
     * -1 leaves every bit set, so the binding reports pending work from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public MandateFormActivityNseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private MandateFormActivityNseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (app.databinding.ToolbarOnBoardingBinding) bindings[2];
        this.loadingView = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvIin = (android.widget.TextView) bindings[6];
        this.tvPan = (android.widget.TextView) bindings[7];
        this.shimmerBank = (com.facebook.shimmer.ShimmerFrameLayout) bindings[8];
        this.layoutBankDetails = (android.widget.LinearLayout) bindings[9];
        this.spBank = (android.widget.Spinner) bindings[10];
        this.etAmount = (android.widget.EditText) bindings[11];
        this.llStartDate = (android.widget.LinearLayout) bindings[12];
        this.tvStartDate = (android.widget.TextView) bindings[13];
        this.llEndDate = (android.widget.LinearLayout) bindings[14];
        this.tvEndDate = (android.widget.TextView) bindings[15];
        this.cbUntilCancelled = (android.widget.CheckBox) bindings[16];
        this.rgMandateType = (android.widget.RadioGroup) bindings[17];
        this.rbNach = (android.widget.RadioButton) bindings[18];
        this.rdPhysical = (android.widget.RadioButton) bindings[19];
        this.nachLayout = (android.widget.LinearLayout) bindings[20];
        this.rgAuthMode = (android.widget.RadioGroup) bindings[21];
        this.rdNetBanking = (android.widget.RadioButton) bindings[22];
        this.rbDebitCard = (android.widget.RadioButton) bindings[23];
        this.rbAadhaarCard = (android.widget.RadioButton) bindings[24];
        this.btCancel = (android.widget.Button) bindings[25];
        this.btSubmit = (android.widget.Button) bindings[26];
        // Guarded by a null check. When the toolbar binding is set, mContainingBinding makes it
        // forward its rebind requests to this binding.
        if (this.toolbar != null) {
            this.toolbar.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // The root is tagged with this binding only after the tags on slots 0 and 1 are cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty as well, so one rebind pass refreshes both bindings.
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
        // Checks this binding's own flag first, then the toolbar's.
        if (toolbar != null && toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock so the clear cannot interleave with invalidateAll
            // setting it.
            mDirtyFlags = 0;
        }
        // Toolbar bindings are executed inside this pass, which keeps parent and child in step.
        if (toolbar != null) toolbar.executePendingBindings();
    }
}
