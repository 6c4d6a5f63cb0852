/*
 * Holds the five row views found by id in a list item. The public constructor has mapBindings fill
 * a six-slot array with the root at 0. The private one casts slots 1 to 5 into fields, clears the
 * root's plain tag, stores itself on the root and schedules a rebind. No expressions are bound, so
 * executeBindings only clears the dirty flag, and row content is set by whatever code holds the
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout cas_item_list: one CAS upload of the history: client, PAN, date and step. */
public class CasItemListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClientName, 1);
        sViewsWithIds.put(R.id.tvPan, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
    }

    /**
     * -1L is every bit set; nonzero means pending, and the constructor's invalidateAll lowers it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.TextView tvClientName;
    public final android.widget.TextView tvPan;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvStatus;
    public final android.widget.ImageView ivDelete;

    public CasItemListBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is slot 0 plus the five ids in sViewsWithIds, where ivDelete at 5 is the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CasItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvClientName = (android.widget.TextView) bindings[1];
        this.tvPan = (android.widget.TextView) bindings[2];
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.ivDelete = (android.widget.ImageView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Slot 0's plain tag was just cleared, so getTag() on the root returns null while the
        // binding sits under the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static CasItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CasItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result type is inferred as this class, so the call holds only if the library maps
        // cas_item_list to CasItemListBinding.
        return DataBindingUtil.inflate(inflater, R.layout.cas_item_list, parent, attachToParent);
    }

    public static CasItemListBinding bind(View view) {
        // Passes a null component and the layout id to the base class's static bind; the cast
        // assumes that layout maps to this class.
        return (CasItemListBinding) bind((Object) null, view, R.layout.cas_item_list);
    }
}
