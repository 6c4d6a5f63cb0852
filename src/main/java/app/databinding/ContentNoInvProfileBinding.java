/*
 * Holds typed references to the views of a layout that binds no variables. mapBindings fills a
 * four-slot array, with the root at slot 0 and the three id-listed views at slots 1 to 3, and the
 * private constructor casts those slots into the public fields. The dirty-flag methods only track
 * whether a rebind is pending, and executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/content_no_inv_profile.xml: fills each field from the view with its id. */
public final class ContentNoInvProfileBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llNoData;
    public final android.widget.TextView tvNoData;
    public final android.widget.Button btnCreateProfile;
    public final android.widget.LinearLayout viewNoData;

    /**
     * Maps each view id to its array slot, and the private constructor reads the same index back:
     * btnCreateProfile is put at 3 and cast from bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNoData, 1);
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.btnCreateProfile, 3);
    }

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll call leaves it at 1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContentNoInvProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentNoInvProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llNoData = (android.widget.LinearLayout) bindings[1];
        this.tvNoData = (android.widget.TextView) bindings[2];
        this.btnCreateProfile = (android.widget.Button) bindings[3];
        // Reads slot 1 again, so viewNoData and llNoData are the same LinearLayout object.
        this.viewNoData = (android.widget.LinearLayout) bindings[1];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
