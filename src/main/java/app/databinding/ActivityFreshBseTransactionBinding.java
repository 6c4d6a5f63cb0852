/*
 * Binds activity_fresh_bse_transaction by mapping forty-nine views with ids and passing them to
 * the BseTransactionBinding constructor, which takes more arguments than there are views. The view
 * in slot 1 is wrapped in a new BseTransactionToolbarBinding built on that view. Slots 2 to 49
 * follow in table order, and a further run of arguments repeats earlier slots, so several
 * superclass fields refer to one view. The root is tagged with this binding and marked dirty, and
 * the rebind that follows only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/activity_fresh_bse_transaction.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class ActivityFreshBseTransactionBinding extends BseTransactionBinding {
    /**
     * Slot numbers run 1 to 49 without gaps, and the constructor casts by these numbers, so
     * inserting an id means renumbering every later entry and every matching cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar's slot is not cast to a plain view field; it becomes the root of its own
        // binding in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.layoutTabDetails, 3);
        sViewsWithIds.put(R.id.layoutSearchResults, 4);
        sViewsWithIds.put(R.id.llFundView, 5);
        sViewsWithIds.put(R.id.tvFundName, 6);
        sViewsWithIds.put(R.id.llSchemeView, 7);
        sViewsWithIds.put(R.id.tvSchemeName, 8);
        sViewsWithIds.put(R.id.llSelectedScheme, 9);
        sViewsWithIds.put(R.id.llSchemeDetails, 10);
        sViewsWithIds.put(R.id.progressInvestmentType, 11);
        sViewsWithIds.put(R.id.tvGrowth, 12);
        sViewsWithIds.put(R.id.tvDividend, 13);
        sViewsWithIds.put(R.id.tvDividendReinvest, 14);
        // rbDaily sits in slot 15 and is cast to RadioButton below, so it must stay a RadioButton
        // in the layout.
        sViewsWithIds.put(R.id.rbDaily, 15);
        sViewsWithIds.put(R.id.tvSchemeTypeHint, 16);
        sViewsWithIds.put(R.id.llGrowthInfo, 17);
        sViewsWithIds.put(R.id.llReinvestInfo, 18);
        sViewsWithIds.put(R.id.llDividendScheme, 19);
        sViewsWithIds.put(R.id.spinnerScheme, 20);
        sViewsWithIds.put(R.id.layoutAmountEntry, 21);
        // etAmount in slot 22 is also passed again later in the argument list, so two superclass
        // fields hold this EditText.
        sViewsWithIds.put(R.id.etAmount, 22);
        sViewsWithIds.put(R.id.tvAmountInWords, 23);
        sViewsWithIds.put(R.id.llFolio, 24);
        sViewsWithIds.put(R.id.progressFolio, 25);
        sViewsWithIds.put(R.id.spinnerFolio, 26);
        sViewsWithIds.put(R.id.llTrxnMode, 27);
        sViewsWithIds.put(R.id.rgSipPeriod, 28);
        sViewsWithIds.put(R.id.llArn, 29);
        sViewsWithIds.put(R.id.progressArn, 30);
        sViewsWithIds.put(R.id.spinnerArn, 31);
        sViewsWithIds.put(R.id.llSipDetails, 32);
        sViewsWithIds.put(R.id.layoutSipExtras, 33);
        sViewsWithIds.put(R.id.llFrequency, 34);
        sViewsWithIds.put(R.id.spinnerFrequency, 35);
        sViewsWithIds.put(R.id.llSipDates, 36);
        sViewsWithIds.put(R.id.etStartDate, 37);
        sViewsWithIds.put(R.id.rgTransactionMode, 38);
        sViewsWithIds.put(R.id.installmentLayout, 39);
        sViewsWithIds.put(R.id.etInstallment, 40);
        sViewsWithIds.put(R.id.endDateLayout, 41);
        sViewsWithIds.put(R.id.etEndDate, 42);
        sViewsWithIds.put(R.id.cbFirstOrder, 43);
        sViewsWithIds.put(R.id.layoutExtraOptions, 44);
        sViewsWithIds.put(R.id.progressMandate, 45);
        sViewsWithIds.put(R.id.bankLoader, 46);
        sViewsWithIds.put(R.id.orderLoader, 47);
        sViewsWithIds.put(R.id.tvCreateMandate, 48);
        sViewsWithIds.put(R.id.tvPaymentMode, 49);
    }

    /**
     * This literal has all 64 bits set, the same value as -1L; the constructor's invalidateAll
     * replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFreshBseTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 50 is slot 0 for the root plus the 49 ids of the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }

    private ActivityFreshBseTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments after bindings[49] repeat earlier slots. For example, bindings[10] is passed
        // five times in all and bindings[37] three times, so the matching superclass fields share
        // one LinearLayout or EditText, and a change made through one field shows through the
        // others. The argument order must stay in step with the BseTransactionBinding constructor,
        // because types alone cannot tell its many LinearLayout and TextView parameters apart.
        super(bindingComponent, root, 0
            , new app.databinding.BseTransactionToolbarBinding(bindingComponent, (View) bindings[1])
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.RadioGroup) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.EditText) bindings[42]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[37]
            );
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks it up.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit and queues one rebind pass.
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
            // Reads only this binding's flag; the toolbar binding is not consulted here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No binding expressions exist, so a rebind only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
