/*
 * Maps an inflated nominee layout's thirty-one id-bearing views into slots and hands them, in slot
 * order, to the DateFieldBinding2 constructor. The public constructor builds the slot array with
 * mapBindings and the static id table. The private constructor casts each slot to its widget type,
 * passes it on, moves the root's tag to the binding, and schedules a first pass. No expressions
 * are bound, so that pass only clears the dirty flag held in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step3_nominee_client_broker_nse: the views with ids, mapped into slots 1..31; slot 0 is the root. */
public class FragStep3NomineeClientBrokerNseBinding extends DateFieldBinding2 {
    /**
     * Each id maps to the index where mapBindings stores its view. The index must match the
     * bindings[n] position cast in the constructor; for example, etDob is put at 22 and passed
     * from bindings[22].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.switchNominee, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.llNomineeCount, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.rgNomineeCount, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio1, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio2, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio3, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvNominee, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnBack, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnNext, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.rgNomineeOption, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.radioNomineeOpt1, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.radioNomineeOpt2, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.nomineeForm, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.etNomineeName, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvNameError, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.acNomineeRelation, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.etRelation, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvRelationError, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPercentage, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvPercentError, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.dobText, 21);
        sViewsWithIds.put(com.iw.ninestar.R.id.etDob, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDobError, 23);
        sViewsWithIds.put(com.iw.ninestar.R.id.cbMinor, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.guardianFields, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.etGuardianName, 26);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvGuardianNameError, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.etGuardianDob, 28);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvGuardianDobError, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.spGuardianRelation, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvGuardianRelationError, 31);
    }

    public FragStep3NomineeClientBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 32 covers 31 mapped views plus the root at index 0; null means there is no
        // include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private FragStep3NomineeClientBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so their order must follow the DateFieldBinding2 parameter
        // order. Swapping two map values, such as radio1 at 4 and radio2 at 5, would hand each
        // parameter the other button without any error. A cast fails at construction if the
        // layout's widget type at an id differs, for instance if acNomineeRelation were not an
        // AutoCompleteTextView.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.AutoCompleteTextView) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.CheckBox) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.EditText) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.EditText) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.Spinner) bindings[30]
                , (android.widget.TextView) bindings[31]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // After the plain tag is cleared, the binding is stored under the dataBinding key so it
        // can be found from the root view.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // This runs after mDirtyFlags got its initial value, so the 1 written here is not
        // overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; writing 1 replaces whatever was there, including the
            // all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The method returns true from construction until executeBindings has cleared the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // The lock keeps this clear from racing with a concurrent invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
