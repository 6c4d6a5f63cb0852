/*
 * Binds activity_incomplete_profile to four fields: ivBack, tvTitle, tvMessage and btnComplete.
 * mapBindings fills five slots from the id table. The private constructor casts slots 1 to 4, tags
 * the root with this binding and marks it dirty, so one empty rebind follows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_incomplete_profile.xml: fills each field from the view with its id. */
public final class ActivityIncompleteProfileBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.Button btnComplete;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are read back by the casts in the private constructor, so both must
        // change together.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.btnComplete, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityIncompleteProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0 plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityIncompleteProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvMessage = (android.widget.TextView) bindings[3];
        // Throws ClassCastException if btnComplete is not a Button in the layout.
        this.btnComplete = (android.widget.Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts the binding dirty so the framework runs one rebind pass.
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
            // True until executeBindings clears the flag.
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
