/*
 * Binds the second onboarding step layout to a KYC form binding type. A static table gives 35
 * views with ids the slots 1 to 35, and the public constructor maps a 36-slot array from the
 * inflated tree. The private constructor casts each slot and hands the views, in slot order, to
 * the parent constructor, then swaps the root's tag for this binding and marks it dirty. Most
 * inputs come as an EditText followed by a TextView in the next slot. A three-argument inflate
 * builds an instance, and the flag methods set, read and clear one bit under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step2_personal_info_broker_bse: the views with ids, mapped into slots 1..35; slot 0 is the root. */
public class FragStep2PersonalInfoBrokerBseBinding extends KycFormBinding {
    /**
     * Public map from view id to slot; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 3 and 4 are Spinners, and slot 2 a TextView.
        sViewsWithIds.put(com.iw.ninestar.R.id.occupationSpinner, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvOccupationError, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.holdingSpinner, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.stateSpinner, 4);
        // From slot 5 to 14, inputs and TextViews alternate: an EditText at each odd slot, and the
        // TextView for it at the next even slot.
        sViewsWithIds.put(com.iw.ninestar.R.id.address1Input, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.address1Error, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.address2Input, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.address2Error, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.address3Input, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.address3Error, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.pincodeInput, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.pincodeError, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.cityInput, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.cityError, 14);
        // Slot 15 is a RadioGroup, and slots 16 and 17 are RadioButtons.
        sViewsWithIds.put(com.iw.ninestar.R.id.guardianRadioGroup, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio0, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.radio1, 17);
        // Slots 18 and 25 are LinearLayouts. Each is followed by three EditText and TextView
        // pairs: 19 to 24 for the first, 26 to 31 for the second.
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1Section, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1PanInput, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1PanError, 20);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1NameInput, 21);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1NameError, 22);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1DobInput, 23);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh1DobError, 24);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2Section, 25);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2PanInput, 26);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2PanError, 27);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2NameInput, 28);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2NameError, 29);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2DobInput, 30);
        sViewsWithIds.put(com.iw.ninestar.R.id.jh2DobError, 31);
        // Slot 32 is a ProgressBar; 33 to 35 are Buttons.
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingView, 32);
        sViewsWithIds.put(com.iw.ninestar.R.id.backButton, 33);
        sViewsWithIds.put(com.iw.ninestar.R.id.saveButton, 34);
        sViewsWithIds.put(com.iw.ninestar.R.id.nextButton, 35);
    }

    public FragStep2PersonalInfoBrokerBseBinding(DataBindingComponent bindingComponent, View root) {
        // 36 slots: the root plus 35 ids. Every slot number in the table must be below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private FragStep2PersonalInfoBrokerBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order 1 to 35 and must match the parent's parameter order and
        // types. Any cast that differs from the layout's view class throws ClassCastException when
        // the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.Spinner) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RadioGroup) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.EditText) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.EditText) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.EditText) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.EditText) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.EditText) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.Button) bindings[33]
                , (android.widget.Button) bindings[34]
                , (android.widget.Button) bindings[35]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Makes this binding reachable from its root view through the dataBinding id.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Runs after the mDirtyFlags initializer, so the object leaves the constructor with the
        // flag at 1 and a rebind requested.
        invalidateAll();
    }

    /**
     * The only inflate here. DataBindingUtil inflates frag_step2_personal_info_broker_bse and
     * builds its binding through the registered mapper; parent and attachToParent go straight
     * through.
     */
    public static FragStep2PersonalInfoBrokerBseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.iw.ninestar.R.layout.frag_step2_personal_info_broker_bse, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so it sees the latest flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but initialized right after the parent constructor returns. invalidateAll
     * then replaces the all-ones start with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
