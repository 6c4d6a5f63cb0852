/*
 * Gives typed access to the bank RecyclerView and the done button of activity_bank_list_nse, and
 * tags the root view with this binding. The views are fetched once through the id table and kept
 * in final fields. With no bound variables, executeBindings has only the dirty flag to reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/activity_bank_list_nse.xml (DataBinderMapperImpl builds it for the tag
 * "layout/activity_bank_list_nse_0"): the NSE bank list of BankListNseActivity and its done button
 * (RequestCallback shows its snackbar on the list).
 */
// mapper-generated
public class ActivityBankListNseBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the list and the button take slots 1 and 2.
        sViewsWithIds.put(R.id.rvBankList, 1);
        sViewsWithIds.put(R.id.btDone, 2);
    }

    public final RecyclerView rvBankList;
    public final Button btDone;

    private long mDirtyFlags = -1L;

    public ActivityBankListNseBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityBankListNseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvBankList = (RecyclerView) bindings[1];
        this.btDone = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set first, so hasPendingBindings stays true until the rebind pass clears it.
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
            mDirtyFlags = 0;
        }
    }

    public static ActivityBankListNseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBankListNseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the layout id and a null binding component to the library, which inflates the
        // layout and returns the binding.
        return ViewDataBinding.<ActivityBankListNseBinding>inflateInternal(inflater, R.layout.activity_bank_list_nse, root, attachToRoot, null);
    }

    public static ActivityBankListNseBinding bind(View view) {
        return (ActivityBankListNseBinding) bind(null, view, R.layout.activity_bank_list_nse);
    }
}
