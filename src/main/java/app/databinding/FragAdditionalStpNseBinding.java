/*
 * Finds the views of layout frag_additional_stp_nse by id and passes them, cast to their widget
 * types, to the constructor of databinding.InvestmentSchemeOnlineBinding. The public constructor
 * builds a 37-slot array with mapBindings and the static id table. The private constructor passes
 * slots 1 to 36 in the superclass's parameter order, tags the root with this binding and marks it
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one flag guarded by this
 * object's lock. The last of them only clears the flag, so no value is ever written into a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_additional_stp_nse.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragAdditionalStpNseBinding extends databinding.InvestmentSchemeOnlineBinding {
    /**
     * Maps 36 view ids to slots 1 through 36, with slot 0 left for the root. The table is shared
     * by every instance and filled when the class loads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvApplicantName, 1);
        sViewsWithIds.put(R.id.tvSchemeName, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.tvPurchaseValue, 4);
        sViewsWithIds.put(R.id.tvCurrentValue, 5);
        sViewsWithIds.put(R.id.llInfo, 6);
        sViewsWithIds.put(R.id.tvLongTermLabel, 7);
        sViewsWithIds.put(R.id.tvLongTermAmount, 8);
        sViewsWithIds.put(R.id.tvLongTermUnits, 9);
        sViewsWithIds.put(R.id.tvShortTermLabel, 10);
        sViewsWithIds.put(R.id.tvShortTermAmount, 11);
        sViewsWithIds.put(R.id.tvShortTermUnits, 12);
        sViewsWithIds.put(R.id.llSourceSchemeType, 13);
        sViewsWithIds.put(R.id.radioGroupSourceType, 14);
        sViewsWithIds.put(R.id.rbGrowth, 15);
        sViewsWithIds.put(R.id.spinnerScheme, 16);
        sViewsWithIds.put(R.id.spinnerTargetScheme, 17);
        sViewsWithIds.put(R.id.schemeTypeContainer, 18);
        sViewsWithIds.put(R.id.schemeTypeHeader, 19);
        sViewsWithIds.put(R.id.tvSchemeTypeLabel, 20);
        sViewsWithIds.put(R.id.radioGroupSchemeType, 21);
        sViewsWithIds.put(R.id.tvNoSchemeType, 22);
        sViewsWithIds.put(R.id.dividendOptionLayout, 23);
        sViewsWithIds.put(R.id.llDetails, 24);
        sViewsWithIds.put(R.id.spinnerArn, 25);
        sViewsWithIds.put(R.id.spinnerFrequency, 26);
        sViewsWithIds.put(R.id.llStartDate, 27);
        sViewsWithIds.put(R.id.tvStartDate, 28);
        sViewsWithIds.put(R.id.llEndDate, 29);
        sViewsWithIds.put(R.id.tvEndDate, 30);
        sViewsWithIds.put(R.id.rlSpecificDate, 31);
        sViewsWithIds.put(R.id.tvSpecificDates, 32);
        sViewsWithIds.put(R.id.rvSpecificDates, 33);
        // For example, etAmount sits at slot 34, so bindings[34] becomes the EditText argument
        // near the end of the cast list. The slot here and the cast there must stay in step.
        sViewsWithIds.put(R.id.etAmount, 34);
        sViewsWithIds.put(R.id.tvAmountInWords, 35);
        sViewsWithIds.put(R.id.transact_btn, 36);
    }

    /**
     * A nonzero value means bindings are pending. The all-ones start value is overwritten with 1
     * by the constructor's invalidateAll, and executeBindings sets it to 0. Every access shown is
     * synchronized on this object.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes a root view already inflated from this layout and looks up its views before
     * delegating.
     */
    public FragAdditionalStpNseBinding(DataBindingComponent bindingComponent, View root) {
        // The array size, 37, is the highest slot plus one. The null argument gives no include
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array can only come from mapBindings with the table above.
     */
    private FragAdditionalStpNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each one must fit both the view at its slot and the
        // superclass parameter at that position. Slots 2, 21, 28 and 30 are each passed twice, so
        // two superclass fields refer to each of those views. A cast that does not match the view
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[36]
            );
        // Tags the root with this binding, so a later lookup on the view returns this instance
        // rather than a new one.
        root.setTag(R.id.dataBinding, this);
        // Called only after every field is set, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock and requests the rebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, from invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag. The views are not written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
