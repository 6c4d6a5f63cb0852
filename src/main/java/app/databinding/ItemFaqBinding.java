/*
 * Exposes the question text, toggle icon and answer text of a row as public fields. The public
 * constructor asks mapBindings for four slots, with the root at 0 and the three id'd views at 1 to
 * 3. The private constructor casts each slot to its view type, tags the root and marks the binding
 * dirty. No expression is bound, so a requested rebind only resets the dirty flag.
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
 * Generated-style binding of item_faq (FaqAdapter, which finds the same views by id): a question, its answer and the expand toggle.
 */
public class ItemFaqBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ques, 1);
        sViewsWithIds.put(R.id.iv_toggle, 2);
        sViewsWithIds.put(R.id.tv_ans, 3);
    }

    public final TextView tvQues;
    public final ImageView ivToggle;
    public final TextView tvAns;

    private long mDirtyFlags = -1L;

    public ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        // The count must exceed the largest slot in the id table, here 3, or that view would not
        // fit in the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvQues = (TextView) bindings[1];
        this.ivToggle = (ImageView) bindings[2];
        this.tvAns = (TextView) bindings[3];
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
}
