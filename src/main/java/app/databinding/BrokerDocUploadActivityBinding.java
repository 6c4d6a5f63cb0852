/*
 * Binds the broker document upload layout on top of DocSubmitBinding. mapBindings fills thirteen
 * slots: seven views go up to the base constructor and five more are kept here as fields. The base
 * takes them in its own parameter order, not slot order; for example, the cheque list from slot 10
 * comes before the re-upload icon from slot 8. rvCheque reuses the inherited rvChequeList, so both
 * names refer to one RecyclerView. No expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout broker_doc_upload_activity (the broker's document upload of a new account): the
 * views DocSubmitBinding names, the signature list, the cheque list also under the name
 * rvCheque, and the home button.
 */
public final class BrokerDocUploadActivityBinding extends DocSubmitBinding {
    public final android.widget.LinearLayout toolbarRow;
    public final android.widget.TextView tvSignatureTitle;
    public final androidx.recyclerview.widget.RecyclerView rvSignature;
    public final android.widget.TextView tvChequeTitle;
    public final androidx.recyclerview.widget.RecyclerView rvCheque;
    public final android.widget.ImageView ivHome;
    /**
     * Slots 2 to 5, 8, 10 and 11 go to the base class; slots 1, 6, 7, 9 and 12 become this class's
     * fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.toolbarRow, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivBack, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.progressBar, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.noDataView, 5);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvSignatureTitle, 6);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvSignature, 7);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivReUploadSign, 8);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvChequeTitle, 9);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvChequeList, 10);
        sViewsWithIds.put(com.iw.ninestar.R.id.btnSubmit, 11);
        sViewsWithIds.put(com.iw.ninestar.R.id.ivHome, 12);
    }

    public BrokerDocUploadActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and twelve ids, up to ivHome at 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private BrokerDocUploadActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters. A swapped pair of views of
        // the same type would compile but store the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (lorvabex.utils.customView.CustomButton) bindings[11]);
        // These assignments run after the base constructor has stored its views.
        this.toolbarRow = (android.widget.LinearLayout) bindings[1];
        this.tvSignatureTitle = (android.widget.TextView) bindings[6];
        this.rvSignature = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.tvChequeTitle = (android.widget.TextView) bindings[9];
        // Reads the inherited field the super call has already set, so both fields hold the view
        // from slot 10.
        this.rvCheque = this.rvChequeList;
        this.ivHome = (android.widget.ImageView) bindings[12];
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The layout binds no expressions: only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones after super returns; invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
