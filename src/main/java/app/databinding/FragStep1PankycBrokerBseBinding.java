/*
 * Binds the first onboarding step layout to a form binding type. The static table gives 20 views
 * with ids the slots 1 to 20, and the public constructor maps a 21-slot array from the inflated
 * tree. The private constructor casts each slot and passes the views, in slot order, to the parent
 * constructor. It then moves the root's tag over to this binding and marks it dirty. The layout
 * binds no expressions, so the flag methods only set, read and clear one bit under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step1_pankyc_broker_bse: the views with ids, mapped into slots 1..20; slot 0 is the root. */
public class FragStep1PankycBrokerBseBinding extends OnboardingFormBinding {
    /**
     * Public, so other code can read the id-to-slot table; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.spinnerHolderType, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvPanLabel, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.etPan, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvErrorPan, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvKycStatus, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvNameLabel, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.etName, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvDobLabel, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.dateText, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.radioGroup, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvFirstOption, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvSecondOption, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.etEmail, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMobile, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.guardianContainer, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.guardianFields, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMinorName, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.etMinorDob, 18);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingView, 19);
        sViewsWithIds.put(com.iw.ninestar.R.id.actionButton, 20);
    }

    public FragStep1PankycBrokerBseBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root plus 20 ids. The count must exceed every slot number in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragStep1PankycBrokerBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments after the 0 go in slot order 1 to 20, and the parent's parameter list must
        // follow the same order and types. Slot 9 is cast to EditText, slots 11 and 12 to
        // RadioButton and slot 19 to ProgressBar. A cast that does not match the layout throws
        // ClassCastException at runtime.
        super(bindingComponent, root, 0
                , (android.widget.Spinner) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.Button) bindings[20]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Makes the binding reachable from its root view through the dataBinding id.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Runs after the mDirtyFlags initializer below, so the flag ends at 1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // With the flag at zero, hasPendingBindings turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Declared last, but it is still initialized right after the parent constructor returns,
     * before the constructor body runs. The all-ones start is then replaced by invalidateAll's 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
