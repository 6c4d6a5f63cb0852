/*
 * Binds a layout with a comment EditText and two action TextViews. mapBindings fills seven slots:
 * the root LinearLayout at 0 and six id-mapped views at 1 to 6. The constructor passes four of
 * them to CommentsBindingBase, and the dirty-flag methods only track whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

public final class CommentsBinding extends CommentsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Slots 1, 2 and 4 are found during mapping but not passed to the base, so only btCancel,
        // btSave, etComment and the root are reachable through fields.
        sViewsWithIds.put(R.id.tvCommentsLabel, 1);
        sViewsWithIds.put(R.id.rlComments, 2);
        sViewsWithIds.put(R.id.etComment, 3);
        sViewsWithIds.put(R.id.llAction, 4);
        sViewsWithIds.put(R.id.btCancel, 5);
        sViewsWithIds.put(R.id.btSave, 6);
    }

    public long dirtyFlags = -1L;

    public CommentsBinding(androidx.databinding.DataBindingComponent root, View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 7, null, sViewsWithIds));
    }
    private CommentsBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, ((TextView) bindings[5]), ((TextView) bindings[6]), ((EditText) bindings[3]), ((LinearLayout) bindings[0]));
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the binding dirty; executeBindings resets it to 0 and writes no views.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
