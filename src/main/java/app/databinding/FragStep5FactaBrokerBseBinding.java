/*
 * Maps an inflated tax-declaration layout into sixty slots and passes them, in slot order, to the
 * FatcaBinding constructor. Five slots are wrapped in nested bindings of their own: the three
 * country include groups and the two joint-holder groups. The controls for countries 2 to 4 are
 * also mapped directly as separate slots here. After the superclass receives every view, the root
 * is re-tagged with this binding and a pass is scheduled that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step5_facta_broker_bse: the views with ids, mapped into slots 1..60; slot 0 is the root. */
public class FragStep5FactaBrokerBseBinding extends FatcaBinding {
    /**
     * Each value is the index where mapBindings stores that view, and it must match the
     * bindings[n] the constructor casts. For example, cbDeclaration is at 57 and is passed as a
     * CheckBox from bindings[57].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.shimmerLayout, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnEdit, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutTaxDetails, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.spAddressType, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.spOccupation, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutIncomeDetails, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.spWealthSource, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.spIncomeRange, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutBirthDetails, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPlaceOfBirth, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvPlaceOfBirthError, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.spCountryOfBirth, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.countryProgress, 13);
        // The group and each of its buttons get separate slots (14 to 17), so both the RadioGroup
        // and every RadioButton reach the superclass.
        sViewsWithIds.put(com.iw.ninestar.R.id.rgPoliticallyExposed, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.rbPoliticallyExposedNo, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.rbPoliticallyExposedYes, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.rbPoliticallyExposedRelated, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.llExposedLabels, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvExposedNo, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvExposedYes, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvExposedRelated, 21);
        sViewsWithIds.put(com.iw.ninestar.R.id.rgOtherCountryTax, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.rbOtherCountryTaxYes, 23);
        sViewsWithIds.put(com.iw.ninestar.R.id.rbOtherCountryTaxNo, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvOtherCountriesTitle, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutOtherCountries, 26);
        // Slot 27 is wrapped in a FragStep5FactaBrokerBseCountry2Binding. The entries from
        // actvCountry2 through tvDocType2Error (slots 28 to 33) are mapped here as well and passed
        // as plain widgets; countries 3 and 4 follow the same seven-slot pattern at 34 and 41.
        sViewsWithIds.put(com.iw.ninestar.R.id.includeCountry2, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvCountry2, 28);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvCountry2Error, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.etTin2, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTin2Error, 31);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvDocType2, 32);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDocType2Error, 33);
        sViewsWithIds.put(com.iw.ninestar.R.id.includeCountry3, 34);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvCountry3, 35);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvCountry3Error, 36);
        sViewsWithIds.put(com.iw.ninestar.R.id.etTin3, 37);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTin3Error, 38);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvDocType3, 39);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDocType3Error, 40);
        sViewsWithIds.put(com.iw.ninestar.R.id.includeCountry4, 41);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvCountry4, 42);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvCountry4Error, 43);
        sViewsWithIds.put(com.iw.ninestar.R.id.etTin4, 44);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTin4Error, 45);
        sViewsWithIds.put(com.iw.ninestar.R.id.actvDocType4, 46);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDocType4Error, 47);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvHolderTitle, 48);
        // Slots 49 and 50 are each turned into a nested joint-holder binding in the constructor
        // instead of being passed as raw views.
        sViewsWithIds.put(com.iw.ninestar.R.id.jointHolderOne, 49);
        sViewsWithIds.put(com.iw.ninestar.R.id.jointHolderTwo, 50);
        sViewsWithIds.put(com.iw.ninestar.R.id.displayLayout, 51);
        sViewsWithIds.put(com.iw.ninestar.R.id.spareTextView, 52);
        sViewsWithIds.put(com.iw.ninestar.R.id.hiddenContainer, 53);
        sViewsWithIds.put(com.iw.ninestar.R.id.detailsContainer, 54);
        sViewsWithIds.put(com.iw.ninestar.R.id.inputLayout, 55);
        sViewsWithIds.put(com.iw.ninestar.R.id.inputField, 56);
        sViewsWithIds.put(com.iw.ninestar.R.id.cbDeclaration, 57);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnBack, 58);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnSkip, 59);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnSubmit, 60);
    }

    public FragStep5FactaBrokerBseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 61 covers 60 mapped views plus the root at index 0; null means there is no
        // include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }

    private FragStep5FactaBrokerBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All sixty arguments are positional, so a changed slot number or a reordered line shifts
        // views into the wrong FatcaBinding parameters with no error unless a cast fails. A cast
        // throws ClassCastException if the widget type at an id differs; for instance, slot 1 must
        // be a ShimmerFrameLayout. The five nested bindings are built, and tag their own roots,
        // while these arguments are evaluated, before the superclass constructor runs.
        super(bindingComponent, root, 0
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.Spinner) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.Spinner) bindings[7]
                , (android.widget.Spinner) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Spinner) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RadioGroup) bindings[22]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , new FragStep5FactaBrokerBseCountry2Binding(bindingComponent, (View) bindings[27])
                , (android.widget.AutoCompleteTextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.EditText) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.AutoCompleteTextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , new FragStep5FactaBrokerBseCountry3Binding(bindingComponent, (View) bindings[34])
                , (android.widget.AutoCompleteTextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.EditText) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.AutoCompleteTextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , new FragStep5FactaBrokerBseCountry4Binding(bindingComponent, (View) bindings[41])
                , (android.widget.AutoCompleteTextView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.EditText) bindings[44]
                , (android.widget.TextView) bindings[45]
                , (android.widget.AutoCompleteTextView) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[48]
                , new FragStep5FactaBrokerBseJh1Binding(bindingComponent, (View) bindings[49])
                , new FragStep5FactaBrokerBseJh2Binding(bindingComponent, (View) bindings[50])
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.LinearLayout) bindings[53]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.EditText) bindings[56]
                , (android.widget.CheckBox) bindings[57]
                , (android.widget.Button) bindings[58]
                , (android.widget.Button) bindings[59]
                , (android.widget.Button) bindings[60]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // The binding is stored under the dataBinding key once the layout's plain tag is gone.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // mDirtyFlags was initialized right after super returned, so the 1 written here is not
        // overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding tracks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // The clear shares the lock with invalidateAll so that a set and a clear never
            // interleave.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set and is narrowed to 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
