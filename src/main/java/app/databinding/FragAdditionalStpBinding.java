/*
 * Finds the views of layout frag_additional_stp by id and passes them, cast to their widget types,
 * to the InvestmentSchemeBindingA constructor. The public constructor fills a 32-slot array
 * through mapBindings and the static table, and the private constructor hands slots 1 to 31 on in
 * parameter order. It then tags the root with this binding and calls invalidateAll, which sets the
 * dirty flag and asks for a rebind. The later executeBindings only clears the flag and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_additional_stp.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragAdditionalStpBinding extends InvestmentSchemeBindingA {
    /**
     * Maps each view id to a slot from 1 to 31, with slot 0 left for the root. Adding an id means
     * giving it a new slot, growing the array size passed to mapBindings and adding a matching
     * cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSchemeName, 1);
        sViewsWithIds.put(R.id.ivEditScheme, 2);
        sViewsWithIds.put(R.id.spinnerSourceScheme, 3);
        sViewsWithIds.put(R.id.shimmerLayout, 4);
        sViewsWithIds.put(R.id.llBalance, 5);
        sViewsWithIds.put(R.id.tvTitleOne, 6);
        sViewsWithIds.put(R.id.tvAmountOne, 7);
        sViewsWithIds.put(R.id.tvUnitsOne, 8);
        sViewsWithIds.put(R.id.tvTitleTwo, 9);
        sViewsWithIds.put(R.id.tvAmountTwo, 10);
        sViewsWithIds.put(R.id.tvUnitsTwo, 11);
        sViewsWithIds.put(R.id.spinnerTargetScheme, 12);
        sViewsWithIds.put(R.id.layoutSchemeType, 13);
        sViewsWithIds.put(R.id.tvSchemeTypeMessage, 14);
        sViewsWithIds.put(R.id.radioGroupSchemeType, 15);
        sViewsWithIds.put(R.id.loadingLayout, 16);
        sViewsWithIds.put(R.id.layoutSchemeOptions, 17);
        sViewsWithIds.put(R.id.investmentTypeText, 18);
        sViewsWithIds.put(R.id.spinnerOption, 19);
        sViewsWithIds.put(R.id.arnLayout, 20);
        sViewsWithIds.put(R.id.spinnerArn, 21);
        sViewsWithIds.put(R.id.spinnerFrequency, 22);
        sViewsWithIds.put(R.id.spinnerDay, 23);
        sViewsWithIds.put(R.id.tvDate, 24);
        sViewsWithIds.put(R.id.rgEndCondition, 25);
        sViewsWithIds.put(R.id.installmentLayout, 26);
        sViewsWithIds.put(R.id.etInstallments, 27);
        sViewsWithIds.put(R.id.dateDisplay, 28);
        sViewsWithIds.put(R.id.dateMasked, 29);
        // For example, etAmount is slot 30, so bindings[30] is passed as an EditText, second to
        // last in the cast list.
        sViewsWithIds.put(R.id.etAmount, 30);
        sViewsWithIds.put(R.id.btnSubmit, 31);
    }

    /**
     * A nonzero value means bindings are pending. The all-ones start value becomes 1 once the
     * constructor calls invalidateAll, and executeBindings resets it to 0. It is only read or
     * written while holding this object's lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragAdditionalStpBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the highest slot, 31, plus one. The null argument gives no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array always comes from mapBindings with the table above.
     */
    private FragAdditionalStpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must match InvestmentSchemeBindingA's parameter order. Slot
        // 24 is passed twice, so two superclass fields hold the same TextView. A cast that does
        // not match the view at its slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (android.widget.Button) bindings[31]
            );
        // Tags the root with this binding, so a later lookup on the view finds it.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so the pending rebind works on a complete binding.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock and calls requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings next clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only resets the flag. No view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
