/*
 * Maps an inflated bank-details layout into twelve slots and passes them in order to the
 * BankDetailsBinding constructor. Slot 7, layoutBankDetails, is wrapped in its own
 * FragStep4BankBrokerBseDetailsBinding rather than passed as a raw view. After construction the
 * root is re-tagged with this binding and a no-op rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout frag_step4_bank_broker_bse: the views with ids, mapped into slots 1..12; slot 0 is the root. */
public class FragStep4BankBrokerBseBinding extends BankDetailsBinding {
    /**
     * Values are slot indexes; each must match the bindings[n] read in the constructor, for
     * example btnNext at 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutBankForm, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.etIfsc, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.ifscProgress, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.etAccountNo, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.etBankName, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.spAccountType, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.layoutBankDetails, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnAddBank, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvBankList, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.loadingView, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnPrevious, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnNext, 12);
    }

    public FragStep4BankBrokerBseBinding(DataBindingComponent bindingComponent, View root) {
        // The size 13 covers 12 mapped views plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragStep4BankBrokerBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Java evaluates these arguments before the superclass constructor runs. The nested
        // details binding is therefore built, and tags its own root view, before this binding
        // exists. It maps the subtree under slot 7 with its own id table.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Spinner) bindings[6]
                , new FragStep4BankBrokerBseDetailsBinding(bindingComponent, (View) bindings[7])
                , (android.widget.Button) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]);
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // The binding is stored under the dataBinding key after the layout's plain tag has been
        // removed.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // mDirtyFlags was initialized right after super returned, so the flag set here sticks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout tracks.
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
            // Clearing under the same lock keeps a concurrent invalidateAll from being lost.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts as all ones and becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
