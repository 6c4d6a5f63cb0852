/*
 * Binds the fragment_fatca form, which has no binding expressions. The id table gives each view a
 * slot from 2 to 34, mapBindings fills a 35-slot array, and the private constructor casts slots 2
 * through 34, in order, into the FormBinding superclass. Slots 5, 7 and 8 are wrapped in
 * HolderRowViews. Slots 0 and 1 are found by tag rather than by id, and they only have their tags
 * cleared. mDirtyFlags just marks a rebind as pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/fragment_fatca.xml: fills each field from the view with its id. */
public final class FragmentFatcaBinding extends app.databinding.FormBinding {
    /**
     * Public and static, so other code can read this id-to-slot map. Changing a slot here must be
     * matched by the cast at the same index below and by the array size, 34 + 1 = 35.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.shimmerLayout, 4);
        sViewsWithIds.put(R.id.layoutFirstHolder, 5);
        sViewsWithIds.put(R.id.layoutJointHolder, 6);
        sViewsWithIds.put(R.id.layoutSecondHolder, 7);
        sViewsWithIds.put(R.id.layoutThirdHolder, 8);
        sViewsWithIds.put(R.id.layoutAddJointHolder, 9);
        sViewsWithIds.put(R.id.tvLabel, 10);
        sViewsWithIds.put(R.id.layoutPrimary, 11);
        sViewsWithIds.put(R.id.inputField, 12);
        sViewsWithIds.put(R.id.firstFieldError, 13);
        sViewsWithIds.put(R.id.secondFieldError, 14);
        sViewsWithIds.put(R.id.errorView, 15);
        sViewsWithIds.put(R.id.layoutSecondary, 16);
        sViewsWithIds.put(R.id.tvSecondaryLabel, 17);
        sViewsWithIds.put(R.id.optionGroup, 18);
        sViewsWithIds.put(R.id.rbOption1, 19);
        sViewsWithIds.put(R.id.rbOption2, 20);
        sViewsWithIds.put(R.id.rbOption3, 21);
        sViewsWithIds.put(R.id.firstLabel, 22);
        sViewsWithIds.put(R.id.secondLabel, 23);
        sViewsWithIds.put(R.id.thirdLabel, 24);
        sViewsWithIds.put(R.id.tvCountryLabel, 25);
        sViewsWithIds.put(R.id.countrySpinner, 26);
        sViewsWithIds.put(R.id.tvBirthCountryLabel, 27);
        sViewsWithIds.put(R.id.birthCountrySpinner, 28);
        sViewsWithIds.put(R.id.tvNationalityLabel, 29);
        sViewsWithIds.put(R.id.nationalitySpinner, 30);
        sViewsWithIds.put(R.id.cbMandate, 31);
        sViewsWithIds.put(R.id.btnBack, 32);
        sViewsWithIds.put(R.id.btnReset, 33);
        sViewsWithIds.put(R.id.btnSubmit, 34);
    }

    /**
     * All bits are set at first, so the binding reports pending bindings as soon as it is created.
     */
    private long mDirtyFlags = -1L;

    public FragmentFatcaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 35 leaves room for slot 0 and slot 1, the tagged views, plus slots 2 to 34
        // from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private FragmentFatcaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views by position, and several neighbours share a type, so a
        // swap between two TextViews or Spinners compiles but binds the wrong view. Slot 6,
        // between the wrapped slots 5 and 7, stays a plain LinearLayout. A cast that does not
        // match the layout throws ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2],
                (android.widget.ProgressBar) bindings[3],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[4],
                new app.databinding.HolderRowViews((View) bindings[5]),
                (android.widget.LinearLayout) bindings[6],
                new app.databinding.HolderRowViews((View) bindings[7]),
                new app.databinding.HolderRowViews((View) bindings[8]),
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.EditText) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.RadioGroup) bindings[18],
                (android.widget.RadioButton) bindings[19],
                (android.widget.RadioButton) bindings[20],
                (android.widget.RadioButton) bindings[21],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[25],
                (android.widget.Spinner) bindings[26],
                (android.widget.TextView) bindings[27],
                (android.widget.Spinner) bindings[28],
                (android.widget.TextView) bindings[29],
                (android.widget.Spinner) bindings[30],
                (android.widget.CheckBox) bindings[31],
                (android.widget.Button) bindings[32],
                (android.widget.Button) bindings[33],
                (android.widget.Button) bindings[34]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // The tags of slots 0 and 1 are cleared on the lines above. This tag lets
        // DataBindingUtil.getBinding find the binding from the root.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and asks for a rebind, so the first pass is queued during
        // construction.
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
            // Any non-zero value counts as pending, whether the initial -1 or the 0x1 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flags to 0, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
