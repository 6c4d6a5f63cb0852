/*
 * Exposes the name, PAN, email, mobile and status texts of an incomplete-profile row. mapBindings
 * yields a six-slot array with each id'd view at the slot from the table. The private constructor
 * casts those slots into fields, then retags the root and calls invalidateAll. That leaves one
 * dirty bit and requests a rebind that only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_row_incomplete_profile: the views with ids, mapped into slots 1..5; slot 0 is the root. */
public final class ItemRowIncompleteProfileBinding extends ViewDataBinding {
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPan;
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvStatus;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.tvName, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvPan, 2);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvEmail, 3);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvMobile, 4);
        sViewsWithIds.put(com.iw.ninestar.R.id.tvStatus, 5);
    }

    public ItemRowIncompleteProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Passes no included layouts; the six slots are the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemRowIncompleteProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvPan = (android.widget.TextView) bindings[2];
        this.tvEmail = (android.widget.TextView) bindings[3];
        this.tvMobile = (android.widget.TextView) bindings[4];
        this.tvStatus = (android.widget.TextView) bindings[5];
        // The root carried the layout tag; the binding now stands in its place.
        root.setTag(null);
        // Stored under the dataBinding key so that binding lookups on the root return this
        // instance.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        // Leaves the dirty flag at 1 and requests a rebind.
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
            // Reports the bit set by the constructor until executeBindings clears it.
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
     * Though declared last, this initializer runs after the super call and before the constructor
     * body, so the constructor's invalidateAll call replaces the all-ones value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
