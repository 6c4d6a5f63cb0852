/*
 * Binds its layout's views. One pass over the root maps 38 views with ids into numbered slots.
 * Those views, plus three nested row bindings, go to the TaxFragmentBinding constructor. The
 * investor row and the two joint-holder rows each get their own binding object, built from the
 * row's view, so their nameText and panText views are reached through those objects and not
 * through this one. After construction the root carries this binding under the dataBinding key and
 * a rebind is requested; with no expressions, that rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step5_facta_broker_nse: the views with ids, mapped into slots 1..38; slot 0 is the root. */
public class FragStep5FactaBrokerNseBinding extends TaxFragmentBinding {
    /**
     * The table lists the row views at slots 3, 7 and 10 but never nameText or panText. The ids
     * that the three rows share are resolved only inside each row's own binding, so they cannot
     * collide here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.progressLayout, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressView, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.investorRow, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvTaxStatusFirst, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.errorFirst, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.jointHolderGroup, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1Row, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvTaxStatusSecond, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.errorSecond, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2Row, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.radioGroup, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.labelOption2, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.labelOption1, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.labelOption3, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnNriDetails, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutNriDetails, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerTaxResidence, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.etTin, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutResidentDetails, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerCitizenship, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerNationality, 21);
        sViewsWithIds.put(com.iw.ninestar.R.id.addressTypeSpinner, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.incomeRangeSpinner, 23);
        sViewsWithIds.put(com.iw.ninestar.R.id.incomeSourceSpinner, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.occupationSpinner, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.inputLayout, 26);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPlaceOfBirth, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressBar, 28);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerCountry, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerCountryOfBirth, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.optionGroup, 31);
        sViewsWithIds.put(com.iw.ninestar.R.id.secondLabel, 32);
        sViewsWithIds.put(com.iw.ninestar.R.id.firstLabel, 33);
        sViewsWithIds.put(com.iw.ninestar.R.id.detailsContainer, 34);
        sViewsWithIds.put(com.iw.ninestar.R.id.panErrorText, 35);
        sViewsWithIds.put(com.iw.ninestar.R.id.dobErrorText, 36);
        sViewsWithIds.put(com.iw.ninestar.R.id.mobileErrorText, 37);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnSubmit, 38);
    }

    public FragStep5FactaBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        // 39 slots means slot 0 for the root plus slots 1 to 38 from the table. Adding an id means
        // updating this size, the table entry, its super argument and its cast together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    /**
     * Java evaluates the super arguments left to right before the super constructor runs. So the
     * three nested row bindings are constructed first, and each tags its own row view, before the
     * outer binding exists.
     */
    private FragStep5FactaBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot of its position, not in name order. So labelOption2
        // (slot 12) comes before labelOption1 (slot 13), and secondLabel (32) before firstLabel
        // (33). Each cast must match the layout's view type and its parameter position in the
        // TaxFragmentBinding constructor.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[2]
                , new FragStep5FactaBrokerNseInvestorBinding(bindingComponent, (View) bindings[3])
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , new FragStep5FactaBrokerNseJh1Binding(bindingComponent, (View) bindings[7])
                , (android.widget.AutoCompleteTextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , new FragStep5FactaBrokerNseJh2Binding(bindingComponent, (View) bindings[10])
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.Spinner) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.Spinner) bindings[20]
                , (android.widget.Spinner) bindings[21]
                , (android.widget.Spinner) bindings[22]
                , (android.widget.Spinner) bindings[23]
                , (android.widget.Spinner) bindings[24]
                , (android.widget.Spinner) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[27]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.Spinner) bindings[29]
                , (android.widget.Spinner) bindings[30]
                , (android.widget.RadioGroup) bindings[31]
                , (android.widget.RadioButton) bindings[32]
                , (android.widget.RadioButton) bindings[33]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.Button) bindings[38]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // setTag(null) clears only the root's unkeyed tag; this keyed tag is a separate slot, so
        // the binding stays reachable from the root.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Sets only this outer flag. The nested row bindings already set their own flags in their
        // constructors.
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
     * Any nonzero value means pending. This start value applies once super returns and is then
     * overwritten by invalidateAll in the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
