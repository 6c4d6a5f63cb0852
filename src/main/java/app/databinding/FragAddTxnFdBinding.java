/*
 * Looks up the views of layout frag_add_txn_fd by id and hands them to the TermDepositBinding
 * constructor, then keeps one dirty flag for the data-binding framework. The public constructor
 * walks the root's view tree with mapBindings and the static id-to-slot table, which gives a
 * 30-slot array. The private constructor casts each slot to its widget type in the order the
 * superclass parameters need. It then tags the root with this binding and marks it dirty through
 * invalidateAll. executeBindings later clears that flag without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/frag_add_txn_fd.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class FragAddTxnFdBinding extends TermDepositBinding {
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings fills. Slots run 1
     * to 29 with no gaps and slot 0 is left for the root, so the highest slot plus one gives the
     * array size of 30 used in the constructor. The table is filled once, when the class loads,
     * and every instance shares it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tilSelectInvestor, 2);
        sViewsWithIds.put(R.id.acSelectInvestor, 3);
        sViewsWithIds.put(R.id.tilAllotmentDate, 4);
        sViewsWithIds.put(R.id.etStartDate, 5);
        sViewsWithIds.put(R.id.tilEntity, 6);
        sViewsWithIds.put(R.id.acArn, 7);
        sViewsWithIds.put(R.id.tilFdIssuer, 8);
        sViewsWithIds.put(R.id.acFdIssuer, 9);
        sViewsWithIds.put(R.id.tilSelectType, 10);
        sViewsWithIds.put(R.id.acFdType, 11);
        sViewsWithIds.put(R.id.tilPeriodMonths, 12);
        sViewsWithIds.put(R.id.etPeriodMonths, 13);
        sViewsWithIds.put(R.id.tilPeriodDays, 14);
        sViewsWithIds.put(R.id.etPeriodDays, 15);
        sViewsWithIds.put(R.id.tilInterestRate, 16);
        sViewsWithIds.put(R.id.etInterestRate, 17);
        sViewsWithIds.put(R.id.tilMaturityDate, 18);
        sViewsWithIds.put(R.id.etMaturityDate, 19);
        sViewsWithIds.put(R.id.brokerOnlyLayout, 20);
        sViewsWithIds.put(R.id.etComInRate, 21);
        sViewsWithIds.put(R.id.etComOutRate, 22);
        sViewsWithIds.put(R.id.tilAmount, 23);
        // For example, etAmount goes to slot 24, so bindings[24] is the view that the cast list
        // below passes as a TextInputEditText. A slot number changed here must also be changed in
        // that list.
        sViewsWithIds.put(R.id.etAmount, 24);
        sViewsWithIds.put(R.id.etBank, 25);
        sViewsWithIds.put(R.id.etChequeFdrNo, 26);
        sViewsWithIds.put(R.id.etRefNo, 27);
        sViewsWithIds.put(R.id.etRemarks, 28);
        sViewsWithIds.put(R.id.btnSubmit, 29);
    }

    /**
     * A nonzero value means bindings are pending. The all-ones start value is replaced by 1 when
     * the constructor calls invalidateAll, and executeBindings sets it back to 0. Every read and
     * write shown happens inside a block synchronized on this object.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes a root view already inflated from this layout. The view lookup runs inside the
     * this(...) call so that its array can be passed to the private constructor.
     */
    public FragAddTxnFdBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and stores each view whose id is in sViewsWithIds
        // at that id's slot of a new 30-element array. The null argument gives no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    /**
     * Private, so the slot array can only come from mapBindings with the table above.
     */
    private FragAddTxnFdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each cast must match both the type of the view at that
        // slot and the parameter order of TermDepositBinding. Slots 3, 5, 9, 18, 21, 22 and 26 are
        // passed twice and slots 7 and 11 three times, so several superclass fields refer to one
        // view. A cast that does not match the view throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.Button) bindings[29]
            );
        // Tags the root with this binding, so a later lookup on that view returns this instance
        // instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 while holding the lock, then calls requestRebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, which lasts from invalidateAll until the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only clears the flag. No value is written to any view, so a rebind leaves the views as they
     * are.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
