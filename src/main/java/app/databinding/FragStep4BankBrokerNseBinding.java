/*
 * Maps an inflated bank-account layout into eighteen slots and passes them in order to the
 * BankAccountBinding constructor. The last slot, loadingOverlay, is wrapped in a
 * FragStep4BankBrokerNseLoadingBinding instead of being passed as a raw view. The root is then
 * re-tagged with this binding and a no-op rebind is scheduled, which clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step4_bank_broker_nse: the views with ids, mapped into slots 1..18; slot 0 is the root. */
public class FragStep4BankBrokerNseBinding extends BankAccountBinding {
    /**
     * Slot values must match the constructor's bindings[n] reads; for example, btnDone is stored
     * at 17 and cast as a Button from bindings[17].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.tilIfsc, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.etIfsc, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressIfsc, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.firstInputLayout, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.etAccountNumber, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.secondInputLayout, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.spAutoCompleteBank, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.etBranch, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.etBankAddress, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.spAccountType, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.minorInfoLayout, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.spMinorType, 12);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressBankDetails, 13);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressBar, 14);
        sViewsWithIds.put(com.iw.ninestar.R.id.addBankButton, 15);
        sViewsWithIds.put(com.iw.ninestar.R.id.bankList, 16);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnDone, 17);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingOverlay, 18);
    }

    public FragStep4BankBrokerNseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 19 covers 18 mapped views plus the root at index 0; null means there is no
        // include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragStep4BankBrokerNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is positional and must match the BankAccountBinding parameters. The
        // TextInputLayout and TextInputEditText casts need the layout to use those Material
        // widgets at slots 1, 2, 4, 5 and 6. The nested loading binding is built from slot 18
        // before the superclass constructor runs.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.AutoCompleteTextView) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.Spinner) bindings[12]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.ProgressBar) bindings[14]
                , (android.widget.Button) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.Button) bindings[17]
                , new FragStep4BankBrokerNseLoadingBinding(bindingComponent, (View) bindings[18]));
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // The binding replaces the plain tag, which was cleared on the line above.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // The field initializer has already run, so the 1 set here is what the first pass sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            // The clear happens under the same lock as invalidateAll, so a concurrent set is not
            // lost.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts as all ones, then becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
