/*
 * Binds the second onboarding step layout of the other form to a basic form binding type. A static
 * table gives 48 views with ids the slots 1 to 48, and the public constructor maps a 49-slot array
 * from the inflated tree. The private constructor casts each slot and passes the views, in slot
 * order, to the parent constructor. Address fields come first, then two joint-holder blocks with
 * the same shape, then progress bars and buttons. Once the views are handed over, the root's tag
 * is swapped for this binding and one dirty flag, guarded by the instance lock, records whether a
 * binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step2_personal_info_broker_nse: the views with ids, mapped into slots 1..48; slot 0 is the root. */
public class FragStep2PersonalInfoBrokerNseBinding extends BasicFormBinding {
    /**
     * Public map from view id to slot; slot 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are a TextInputLayout and a TextInputEditText. Slot 3 is a plain EditText
        // with no layout slot before it.
        sViewsWithIds.put(com.iw.ninestar.R.id.addressLayout, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.etAddressLine1, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.etAddressLine2, 3);
        // Slots 4 and 5, and 6 and 7, are each a TextInputLayout followed by a TextInputEditText.
        sViewsWithIds.put(com.iw.ninestar.R.id.tilPin, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPin, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.cityLayout, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.etCity, 7);
        // Slot 8 is a Spinner and slot 9 a TextView.
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerState, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStateError, 9);
        // Slots 10, 13, 14 and 16 are LinearLayouts, 11 and 12 are TextViews, and 15 is a Spinner.
        sViewsWithIds.put(com.iw.ninestar.R.id.llKycSection, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvKycTitle, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvKycDescription, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.llVideoKyc, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.llJointSection, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerHoldingNature, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.llJointHolders, 16);
        // Joint holder 1 runs from slot 17 to 29 and holder 2 from 30 to 42, with the same types
        // offset by 13. For example, slot 22 (plain EditText) and TextView 23 match slot 35 and
        // TextView 36, and Spinners 26 and 29 match 39 and 42.
        sViewsWithIds.put(com.iw.ninestar.R.id.llJoint1, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1NameLayout, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.etNameJoint1, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilPanJoint1, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPanJoint1, 21);
        // Unlike the other holder fields, the date fields at 22 and 35 are plain EditTexts with no
        // TextInputLayout slot; a TextView follows each.
        sViewsWithIds.put(com.iw.ninestar.R.id.etDobJoint1, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvJh1DobError, 23);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1MobileLayout, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMobileJoint1, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerJh1Relation, 26);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1EmailLayout, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.etEmailJoint1, 28);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerJh1EmailRelation, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.llJoint2, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2NameLayout, 31);
        sViewsWithIds.put(com.iw.ninestar.R.id.etNameJoint2, 32);
        sViewsWithIds.put(com.iw.ninestar.R.id.tilPanJoint2, 33);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPanJoint2, 34);
        sViewsWithIds.put(com.iw.ninestar.R.id.etDobJoint2, 35);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvJh2DobError, 36);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2MobileLayout, 37);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMobileJoint2, 38);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerJh2Relation, 39);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2EmailLayout, 40);
        sViewsWithIds.put(com.iw.ninestar.R.id.etEmailJoint2, 41);
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerJh2EmailRelation, 42);
        // Slots 43 and 45 are ProgressBars, each followed by a Button at 44 and 46. Slot 47 is
        // also a ProgressBar, and 48 a Button.
        sViewsWithIds.put(com.iw.ninestar.R.id.progressJh1, 43);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnJh1Verify, 44);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressJh2, 45);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnJh2Verify, 46);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingView, 47);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnNext, 48);
    }

    public FragStep2PersonalInfoBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        // 49 slots: the root plus 48 ids. Slot 48 is the highest, so the array needs one more.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }

    private FragStep2PersonalInfoBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order 1 to 48, and the parent's parameters must match in order and
        // type. A view class in the layout that differs from its cast throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.Spinner) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.Spinner) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (android.widget.Spinner) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (android.widget.Spinner) bindings[29]
                , (android.widget.LinearLayout) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputEditText) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputEditText) bindings[34]
                , (android.widget.EditText) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (com.google.android.material.textfield.TextInputLayout) bindings[37]
                , (com.google.android.material.textfield.TextInputEditText) bindings[38]
                , (android.widget.Spinner) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[40]
                , (com.google.android.material.textfield.TextInputEditText) bindings[41]
                , (android.widget.Spinner) bindings[42]
                , (android.widget.ProgressBar) bindings[43]
                , (android.widget.Button) bindings[44]
                , (android.widget.ProgressBar) bindings[45]
                , (android.widget.Button) bindings[46]
                , (android.widget.ProgressBar) bindings[47]
                , (android.widget.Button) bindings[48]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Stores this binding under the dataBinding id so it can be looked up from the root view.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Runs after the mDirtyFlags initializer at the end of the class, so the flag is 1 once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since the layout has no expressions to track separately.
            mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero right after construction or invalidateAll, and zero after a binding pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // Clearing the flag under the lock keeps it consistent with invalidateAll, which
            // writes it under the same lock.
            mDirtyFlags = 0;
        }
    }

    /**
     * Despite its position, it is initialized right after the parent constructor returns, before
     * the constructor body. The constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
