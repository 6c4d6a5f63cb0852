/*
 * Binding for fragment_personal_info. mapBindings finds 52 views by id and puts them in slots 2 to
 * 53 of a 54-slot array. The constructor passes them to the parent in slot order and then passes
 * five of them once more. Slots 0 and 1 are only cleared of their tags and reach no field. The
 * binding has no variables: invalidateAll sets its dirty flag and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/fragment_personal_info.xml: fills each field from the view with its id. */
public final class FragmentPersonalInfoBinding extends app.databinding.PersonalDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in one run from 2 to 53 with no gaps, and the constructor reads them in
        // that same order. Inserting an id here therefore means renumbering every later put and
        // its matching constructor argument.
        sViewsWithIds.put(R.id.llStep1, 2);
        sViewsWithIds.put(R.id.spinnerHolderType, 3);
        sViewsWithIds.put(R.id.tvNameLabel, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.tvErrorName, 6);
        sViewsWithIds.put(R.id.tvPanLabel, 7);
        sViewsWithIds.put(R.id.etPan, 8);
        sViewsWithIds.put(R.id.tvVerifyPan, 9);
        sViewsWithIds.put(R.id.tvErrorPan, 10);
        sViewsWithIds.put(R.id.tvDobLabel, 11);
        sViewsWithIds.put(R.id.etDob, 12);
        sViewsWithIds.put(R.id.tvErrorDob, 13);
        sViewsWithIds.put(R.id.etEmail, 14);
        sViewsWithIds.put(R.id.tvErrorEmail, 15);
        sViewsWithIds.put(R.id.etMobile, 16);
        sViewsWithIds.put(R.id.tvErrorMobile, 17);
        sViewsWithIds.put(R.id.guardianContainer, 18);
        sViewsWithIds.put(R.id.guardianFields, 19);
        sViewsWithIds.put(R.id.etGuardianName, 20);
        // The second set of fields, whose ids end in 2, takes slots 22 to 32, between
        // jointHolderLayout at 21 and etAddress at 33. Each error text comes right after its
        // input, as in the first set at slots 5 to 17.
        sViewsWithIds.put(R.id.jointHolderLayout, 21);
        sViewsWithIds.put(R.id.etName2, 22);
        sViewsWithIds.put(R.id.tvErrorName2, 23);
        sViewsWithIds.put(R.id.etPan2, 24);
        sViewsWithIds.put(R.id.tvVerifyPan2, 25);
        sViewsWithIds.put(R.id.tvErrorPan2, 26);
        sViewsWithIds.put(R.id.etDob2, 27);
        sViewsWithIds.put(R.id.tvErrorDob2, 28);
        sViewsWithIds.put(R.id.etEmail2, 29);
        sViewsWithIds.put(R.id.tvErrorEmail2, 30);
        sViewsWithIds.put(R.id.etMobile2, 31);
        sViewsWithIds.put(R.id.tvErrorMobile2, 32);
        sViewsWithIds.put(R.id.etAddress, 33);
        sViewsWithIds.put(R.id.radioGroup, 34);
        sViewsWithIds.put(R.id.rbFirst, 35);
        sViewsWithIds.put(R.id.rbSecond, 36);
        sViewsWithIds.put(R.id.tvFirstOption, 37);
        sViewsWithIds.put(R.id.tvSecondOption, 38);
        // llStep2 at slot 39 opens the run from 39 to 50, covering the address, pincode, city,
        // state and occupation views.
        sViewsWithIds.put(R.id.llStep2, 39);
        sViewsWithIds.put(R.id.etAddress1, 40);
        sViewsWithIds.put(R.id.tvErrorAddress, 41);
        sViewsWithIds.put(R.id.etAddress2, 42);
        sViewsWithIds.put(R.id.etPincode, 43);
        sViewsWithIds.put(R.id.tvErrorPincode, 44);
        sViewsWithIds.put(R.id.tvErrorInvalidPin, 45);
        sViewsWithIds.put(R.id.etCity, 46);
        sViewsWithIds.put(R.id.tvErrorCity, 47);
        sViewsWithIds.put(R.id.stateSpinner, 48);
        sViewsWithIds.put(R.id.tvErrorState, 49);
        sViewsWithIds.put(R.id.occupationSpinner, 50);
        sViewsWithIds.put(R.id.progressBar, 51);
        sViewsWithIds.put(R.id.btnBack, 52);
        // nextButton holds the highest slot, 53, which gives the array size of 54 used below.
        sViewsWithIds.put(R.id.nextButton, 53);
    }

    /**
     * -1 before construction. The constructor's invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }

    private FragmentPersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments 1 to 52 are slots 2 to 53 in order, so slot n is argument n minus 1; for
        // example, etEmail at slot 14 is argument 13. Arguments 53 to 57 repeat slots 14, 16, 8,
        // 12 and 53, so etEmail, etMobile, etPan, etDob and nextButton each reach two parent
        // fields that share one view. A cast that does not match the layout's view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2],
                (android.widget.Spinner) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.EditText) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.EditText) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.EditText) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.EditText) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.EditText) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.EditText) bindings[20],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.EditText) bindings[22],
                (android.widget.TextView) bindings[23],
                (android.widget.EditText) bindings[24],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[26],
                (android.widget.EditText) bindings[27],
                (android.widget.TextView) bindings[28],
                (android.widget.EditText) bindings[29],
                (android.widget.TextView) bindings[30],
                (android.widget.EditText) bindings[31],
                (android.widget.TextView) bindings[32],
                (android.widget.EditText) bindings[33],
                (android.widget.RadioGroup) bindings[34],
                (android.widget.RadioButton) bindings[35],
                (android.widget.RadioButton) bindings[36],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[38],
                (android.widget.LinearLayout) bindings[39],
                (android.widget.EditText) bindings[40],
                (android.widget.TextView) bindings[41],
                (android.widget.EditText) bindings[42],
                (android.widget.EditText) bindings[43],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[45],
                (android.widget.EditText) bindings[46],
                (android.widget.TextView) bindings[47],
                (android.widget.Spinner) bindings[48],
                (android.widget.TextView) bindings[49],
                (android.widget.Spinner) bindings[50],
                (android.widget.ProgressBar) bindings[51],
                (android.widget.Button) bindings[52],
                (android.widget.Button) bindings[53],
                (android.widget.EditText) bindings[14],
                (android.widget.EditText) bindings[16],
                (android.widget.EditText) bindings[8],
                (android.widget.EditText) bindings[12],
                (android.widget.Button) bindings[53]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no nested bindings, so this binding's flag alone decides.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
