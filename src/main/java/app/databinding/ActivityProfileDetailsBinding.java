/*
 * Keeps the back icon, title and details list of the profile details layout as final fields.
 * mapBindings fills four slots, with the root at 0 and the three id views at 1 to 3, and the
 * private constructor reads them in that order. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, tells hasPendingBindings whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_profile_details.xml: fills each field from the view with its id. */
public final class ActivityProfileDetailsBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView rvDetails;

    /**
     * Maps each id to its slot; slot 3 is the highest, so the array holds four entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rvDetails, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityProfileDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, so only invalidateAll marks this binding dirty.
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.rvDetails = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Makes this binding reachable from the root view's dataBinding tag.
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
            // Clearing to 0 ends the pass; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
