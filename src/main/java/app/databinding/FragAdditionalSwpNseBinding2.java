/*
 * Finds the views of layout frag_additional_swp_nse by id and passes them, cast to their widget
 * types, to the FragAdditionalSwpNseBinding constructor; the inflate and bind methods there create
 * this class. The public constructor builds a 27-slot array with mapBindings and the static table.
 * The private constructor passes slots 1 to 26 in parameter order, tags the root with this binding
 * and calls invalidateAll. After that, one flag guarded by this object's lock tracks pending
 * bindings, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_additional_swp_nse.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragAdditionalSwpNseBinding2 extends FragAdditionalSwpNseBinding {
    /**
     * Maps 26 view ids to slots 1 through 26, with slot 0 left for the root. The table is filled
     * once, when the class loads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvApplicantName, 1);
        sViewsWithIds.put(R.id.tvSchemeName, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.tvPurchaseValue, 4);
        sViewsWithIds.put(R.id.tvCurrentValue, 5);
        sViewsWithIds.put(R.id.schemeTypeLabel, 6);
        sViewsWithIds.put(R.id.radioGroupSchemeType, 7);
        sViewsWithIds.put(R.id.hiddenSection, 8);
        sViewsWithIds.put(R.id.spinnerArn, 9);
        sViewsWithIds.put(R.id.spinnerFrequency, 10);
        sViewsWithIds.put(R.id.llStartDate, 11);
        sViewsWithIds.put(R.id.tvStartDate, 12);
        sViewsWithIds.put(R.id.llEndDate, 13);
        sViewsWithIds.put(R.id.tvEndDate, 14);
        sViewsWithIds.put(R.id.rlSpecificDate, 15);
        sViewsWithIds.put(R.id.schemeSelectText, 16);
        sViewsWithIds.put(R.id.datesList, 17);
        // For example, etAmount is slot 18, so bindings[18] is the EditText passed as the base
        // class's etAmount parameter.
        sViewsWithIds.put(R.id.etAmount, 18);
        sViewsWithIds.put(R.id.tvAmountText, 19);
        sViewsWithIds.put(R.id.transact_btn, 20);
        sViewsWithIds.put(R.id.tvLongTermLabel, 21);
        sViewsWithIds.put(R.id.tvLongTermUnits, 22);
        sViewsWithIds.put(R.id.tvLongTermAmount, 23);
        sViewsWithIds.put(R.id.tvShortTermLabel, 24);
        sViewsWithIds.put(R.id.tvShortTermUnits, 25);
        sViewsWithIds.put(R.id.tvShortTermAmount, 26);
    }

    /**
     * A nonzero value means bindings are pending. The constructor's invalidateAll replaces the
     * all-ones start value with 1, and executeBindings sets it to 0. Every access shown is
     * synchronized on this object.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragAdditionalSwpNseBinding2(DataBindingComponent bindingComponent, View root) {
        // 27 is one more than the highest slot, 26. The null argument gives no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array can only come from mapBindings with the table above.
     */
    private FragAdditionalSwpNseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and follow the base constructor's parameter list. Slots 2, 10,
        // 12, 14, 15 and 16 are each passed twice, which is how paired fields such as
        // startDateInput and tvStartDate come to share one view. A cast that does not match the
        // view at its slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Tags the root with this binding, so a later lookup on that view finds this instance.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so the scheduled rebind sees a complete binding.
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
     * True while the flag is nonzero, from invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only resets the flag. Nothing is written to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
