/*
 * Binds the bank detail form, which has no binding expressions. A static table gives each view id
 * a slot, and the public constructor has mapBindings fill a 31-slot array from the root. The
 * private constructor then casts slots 2 through 30, in order, into the CompanyFormBindingA
 * superclass, wrapping slots 8 and 13 in BankDetailsViews and BankMandateViews. Because nothing is
 * bound to data, mDirtyFlags only records a pending rebind: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/fragment_bank_detail.xml: fills each field from the view with its id. */
public final class FragmentBankDetailBinding extends app.databinding.CompanyFormBindingA {
    /**
     * Slots start at 2 because slots 0 and 1 go to views that mapBindings finds through their tags
     * rather than by id. The array size passed below must stay one more than the highest slot: 30
     * + 1 = 31.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerAccountType, 2);
        sViewsWithIds.put(R.id.docTypeSpinner, 3);
        sViewsWithIds.put(R.id.ifscEdit, 4);
        sViewsWithIds.put(R.id.ifscError, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.bankDetailsLayout, 8);
        sViewsWithIds.put(R.id.bankNameEdit, 9);
        sViewsWithIds.put(R.id.accountNoEdit, 10);
        sViewsWithIds.put(R.id.accountError, 11);
        sViewsWithIds.put(R.id.cbCreateMandate, 12);
        sViewsWithIds.put(R.id.mandateLayout, 13);
        sViewsWithIds.put(R.id.amountEdit, 14);
        sViewsWithIds.put(R.id.amountError, 15);
        sViewsWithIds.put(R.id.startDateEdit, 16);
        sViewsWithIds.put(R.id.endDateEdit, 17);
        sViewsWithIds.put(R.id.endDateError, 18);
        sViewsWithIds.put(R.id.untilCancelledCheck, 19);
        sViewsWithIds.put(R.id.holderNameEdit, 20);
        sViewsWithIds.put(R.id.holderName1Edit, 21);
        sViewsWithIds.put(R.id.holderName2Edit, 22);
        sViewsWithIds.put(R.id.yesLabel, 23);
        sViewsWithIds.put(R.id.noLabel, 24);
        sViewsWithIds.put(R.id.radioGroup, 25);
        sViewsWithIds.put(R.id.rbYes, 26);
        sViewsWithIds.put(R.id.rbNo, 27);
        sViewsWithIds.put(R.id.loadingBar, 28);
        sViewsWithIds.put(R.id.btnBack, 29);
        sViewsWithIds.put(R.id.submitButton, 30);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     * Afterwards only 0x1 or 0 is ever written.
     */
    private long mDirtyFlags = -1L;

    public FragmentBankDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // To add a view, give its id the next slot in sViewsWithIds, raise this count by one and
        // pass the cast slot to super in the matching position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private FragmentBankDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view in the layout, or construction throws
        // ClassCastException. An id the layout lacks leaves its slot null, and that null is passed
        // on unchecked.
        super(bindingComponent, root, 0,
                (android.widget.Spinner) bindings[2],
                (android.widget.Spinner) bindings[3],
                (android.widget.EditText) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.ProgressBar) bindings[7],
                new app.databinding.BankDetailsViews((View) bindings[8]),
                (android.widget.EditText) bindings[9],
                (android.widget.EditText) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.CheckBox) bindings[12],
                new app.databinding.BankMandateViews((View) bindings[13]),
                (android.widget.EditText) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.EditText) bindings[16],
                (android.widget.EditText) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.CheckBox) bindings[19],
                (android.widget.EditText) bindings[20],
                (android.widget.EditText) bindings[21],
                (android.widget.EditText) bindings[22],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[24],
                (android.widget.RadioGroup) bindings[25],
                (android.widget.RadioButton) bindings[26],
                (android.widget.RadioButton) bindings[27],
                (android.widget.ProgressBar) bindings[28],
                (android.widget.Button) bindings[29],
                (android.widget.Button) bindings[30]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // The tags of slots 0 and 1 are cleared just above, since mapBindings has already read
        // them. Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this
        // object again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the clear in executeBindings and the read in
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables to apply, a pass only clears the flags. After construction they are
        // 0x1 and hasPendingBindings returns true; once this runs they are 0 and it returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
