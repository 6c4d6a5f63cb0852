/*
 * Binds the item_cas_arn_checkbox layout and exposes its single checkbox. mapBindings fills a
 * two-slot array, the root at 0 and the checkbox at 1, and the constructor casts slot 1 into
 * cbArn. inflate goes through DataBindingUtil directly, and bind passes a null component cast to
 * Object.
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

/** Generated-style binding of layout item_cas_arn_checkbox: one ARN of a CAS with its check box. */
public class ItemCasArnCheckboxBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbArn, 1);
    }

    private long mDirtyFlags = -1L;

    public final android.widget.CheckBox cbArn;

    public ItemCasArnCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCasArnCheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // cbArn is null if the layout lacks that id, since mapBindings leaves unfound slots empty.
        this.cbArn = (android.widget.CheckBox) bindings[1];
        ((View) bindings[0]).setTag(null);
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

    public static ItemCasArnCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCasArnCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate finds the binding class from the layout id; with attachToParent
        // true the row is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_cas_arn_checkbox, parent, attachToParent);
    }

    public static ItemCasArnCheckboxBinding bind(View view) {
        // Casting null to Object selects the three-argument bind of ViewDataBinding.
        return (ItemCasArnCheckboxBinding) bind((Object) null, view, R.layout.item_cas_arn_checkbox);
    }
}
