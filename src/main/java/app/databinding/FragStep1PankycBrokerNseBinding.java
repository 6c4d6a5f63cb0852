/*
 * Binds the first onboarding step layout of a second form to a date-field binding type. A static
 * table gives 31 views with ids the slots 1 to 31, and the public constructor maps a 32-slot array
 * from the inflated tree. The private constructor casts each slot and passes the views, in slot
 * order, to the parent constructor; many are Material TextInputLayout fields, each with a
 * TextInputEditText in the next slot. Afterwards the root's tag is swapped for this binding and a
 * single dirty flag, guarded by the instance lock, is set, read and cleared by the three flag
 * methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step1_pankyc_broker_nse: the views with ids, mapped into slots 1..31; slot 0 is the root. */
public class FragStep1PankycBrokerNseBinding extends DateFieldBinding {
    /**
     * Public table from view id to slot. Slot 0 is the root, which needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to RadioGroup, and slots 2 and 3 to its two RadioButtons.
        sViewsWithIds.put(com.iw.ninestar.R.id.tbComman, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvFirstOption, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvSecondOption, 3);
        // Slot 4 is a Spinner.
        sViewsWithIds.put(com.iw.ninestar.R.id.spSalutation, 4);
        // Slots 5 and 6, 7 and 8, and 11 and 12 each pair a TextInputLayout with a
        // TextInputEditText in the following slot.
        sViewsWithIds.put(com.iw.ninestar.R.id.nameLayout, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.etName, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilPan, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPan, 8);
        // Slots 9 and 10 are LinearLayouts, passed on without a field of this class.
        sViewsWithIds.put(com.iw.ninestar.R.id.llPanProgress, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.llNsePanExempt, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.dobLayout, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.etDob, 12);
        // Slot 13 is a RelativeLayout and slot 14 a Spinner.
        sViewsWithIds.put(com.iw.ninestar.R.id.rlAccountType, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.spAccountType, 14);
        // Slot 15 is a LinearLayout. Slots 16 to 23 are four more TextInputLayout and
        // TextInputEditText pairs.
        sViewsWithIds.put(com.iw.ninestar.R.id.guardianLayout, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilMinorName, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMinorName, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilMinorDob, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMinorDob, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilEmail, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.etEmail, 21);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilMobile, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMobile, 23);
        // Slots 24 to 26 and 28 are Spinners; slot 27 is a CheckBox.
        sViewsWithIds.put(com.iw.ninestar.R.id.spLocation, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.spCountry, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.spState, 26);
        sViewsWithIds.put(com.iw.ninestar.R.id.cbInsurance, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.ArnSpinner, 28);
        // Slot 29 is a TextView, 30 a ProgressBar and 31 the Button.
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDpArnNone, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.loader, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.submitButton, 31);
    }

    public FragStep1PankycBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        // 32 slots: the root plus 31 ids. Slot 31, the highest in the table, needs an array of at
        // least 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private FragStep1PankycBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match both the layout's view classes and the
        // parent's parameter types. A layout mismatch throws ClassCastException at runtime; a
        // parameter mismatch stops compilation.
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.Spinner) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (android.widget.Spinner) bindings[24]
                , (android.widget.Spinner) bindings[25]
                , (android.widget.Spinner) bindings[26]
                , (android.widget.CheckBox) bindings[27]
                , (android.widget.Spinner) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.ProgressBar) bindings[30]
                , (android.widget.Button) bindings[31]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Stores this binding under the dataBinding id so it can be found again from the root.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Runs after the field initializer at the end of the class, so the flag is 1 when the
        // constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since no expression needs its own flag.
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // Once zero, no pass is pending until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized right after the parent constructor returns, then overwritten to 1 by
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
