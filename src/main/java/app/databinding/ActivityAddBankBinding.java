/*
 * Holds typed references to the ten id-bearing views of activity_add_bank and registers itself on
 * the root view. The static id table tells the data binding library which index of the bindings
 * array each view lands in. The constructor casts those entries into the final fields. The layout
 * binds no variables, so the dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/activity_add_bank.xml (DataBinderMapperImpl builds it for the tag
 * "layout/activity_add_bank_0"): the add-bank form of AddBankActivity: IFSC, bank name, account number,
 * branch, address, the cancelled-cheque upload and the add button (read by ClickRouter, RouterListener,
 * DispatchingCallback).
 */
// mapper-generated
public class ActivityAddBankBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.etIfsc, 2);
        sViewsWithIds.put(R.id.tvBankName, 3);
        sViewsWithIds.put(R.id.etAccountNo, 4);
        sViewsWithIds.put(R.id.etBranch, 5);
        sViewsWithIds.put(R.id.etAddress, 6);
        sViewsWithIds.put(R.id.tvUploadChequeBook, 7);
        sViewsWithIds.put(R.id.layoutChequeFile, 8);
        sViewsWithIds.put(R.id.tvChequeFileName, 9);
        sViewsWithIds.put(R.id.btnAddBank, 10);
    }

    public final AppBarLayout appbar;
    public final TextInputEditText etIfsc;
    public final TextView tvBankName;
    public final TextInputEditText etAccountNo;
    public final TextInputEditText etBranch;
    public final TextInputEditText etAddress;
    public final TextView tvUploadChequeBook;
    public final LinearLayout layoutChequeFile;
    public final TextView tvChequeFileName;
    public final MaterialButton btnAddBank;

    /**
     * Starts nonzero; invalidateAll in the constructor sets it to 1, and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddBankBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 11 slots: the root plus the ten views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAddBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, since the layout binds no expressions.
        super(bindingComponent, root, 0);
        this.appbar = (AppBarLayout) bindings[1];
        this.etIfsc = (TextInputEditText) bindings[2];
        this.tvBankName = (TextView) bindings[3];
        this.etAccountNo = (TextInputEditText) bindings[4];
        this.etBranch = (TextInputEditText) bindings[5];
        this.etAddress = (TextInputEditText) bindings[6];
        this.tvUploadChequeBook = (TextView) bindings[7];
        this.layoutChequeFile = (LinearLayout) bindings[8];
        this.tvChequeFileName = (TextView) bindings[9];
        this.btnAddBank = (MaterialButton) bindings[10];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until the
            // scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddBankBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    public static ActivityAddBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAddBankBinding>inflateInternal(inflater, R.layout.activity_add_bank, root, attachToRoot, null);
    }

    public static ActivityAddBankBinding bind(View view) {
        return (ActivityAddBankBinding) bind(null, view, R.layout.activity_add_bank);
    }
}
