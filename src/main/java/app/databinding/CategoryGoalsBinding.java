/*
 * Binds a category_goals tile holding an image and a text. The public constructor has mapBindings
 * collect the views into a three-slot array; the private one reads the views out, tags the root
 * with this binding and marks it dirty. No variables are declared, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of category_goals (CategoryAdapter): a goal/category tile with its logo and name.
 */
public class CategoryGoalsBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings returns; slot 0 is the root, so the two ids
        // take 1 and 2, and the size 3 passed below must cover slot 2.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public final ImageView ivLogo;
    public final TextView tvName;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public CategoryGoalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CategoryGoalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivLogo = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the data-binding library recover it from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Inflates category_goals into parent (attached when attachToParent) and binds it. */
    public static CategoryGoalsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CategoryGoalsBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is needed because a write to a long is not guaranteed atomic across
            // threads; requestRebind then asks for executeBindings to run later.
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
}
