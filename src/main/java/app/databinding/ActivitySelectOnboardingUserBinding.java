/*
 * Binds the onboarding-user picker screen directly on ViewDataBinding: the static map assigns
 * slots 1 to 4 to the back icon, title, hint and user list, mapBindings fills a five-slot array
 * from the view tree, and the private constructor copies those slots into public final fields. The
 * root is then tagged with this binding and marked dirty. Because no expressions are bound,
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_select_onboarding_user.xml: fills each field from the view with its id. */
public final class ActivitySelectOnboardingUserBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvHint;
    public final androidx.recyclerview.widget.RecyclerView rvUsers;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvHint, 3);
        sViewsWithIds.put(R.id.rvUsers, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivitySelectOnboardingUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySelectOnboardingUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so within this class invalidateAll is the
        // only method that sets the dirty flag.
        super(bindingComponent, root, 0);
        // A view whose id is missing from the inflated layout leaves its slot null, so the
        // matching field is null too.
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvHint = (android.widget.TextView) bindings[3];
        this.rvUsers = (androidx.recyclerview.widget.RecyclerView) bindings[4];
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
