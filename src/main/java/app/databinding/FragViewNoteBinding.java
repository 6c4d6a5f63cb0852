/*
 * Maps nine views by id into slots and passes them to the databinding.FragViewNoteBinding
 * constructor. Those views are a ShimmerFrameLayout, its row, a content layout with three text
 * views, a second layout, a RichEditor and a RecyclerView. Only dirty-flag bookkeeping lives here.
 * The static entry points call the parent's methods and cast what they return to this subclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_view_note: maps its views into databinding.FragViewNoteBinding. */
public class FragViewNoteBinding extends databinding.FragViewNoteBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerView, 1);
        sViewsWithIds.put(R.id.shimmerRow, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.tvClientName, 4);
        sViewsWithIds.put(R.id.tvSubject, 5);
        sViewsWithIds.put(R.id.tvNoteDate, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.richEditor, 8);
        sViewsWithIds.put(R.id.rvAttachments, 9);
    }

    private long mDirtyFlags = -1L;


    public FragViewNoteBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9, matching the casts passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragViewNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This parent constructor takes no field count, only the binding component, the root and
        // the nine views in slot order.
        super(bindingComponent, root, (com.facebook.shimmer.ShimmerFrameLayout) bindings[1], (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[7], (lorvabex.utils.richtext.RichEditor) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9]);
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

    public static FragViewNoteBinding inflate(android.view.LayoutInflater inflater) {
        // The cast holds only when the parent's inflate returns an instance of this class; any
        // other binding type makes it throw ClassCastException.
        return (FragViewNoteBinding) databinding.FragViewNoteBinding.inflate(inflater);
    }

    public static FragViewNoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragViewNoteBinding) databinding.FragViewNoteBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragViewNoteBinding bind(View view) {
        // As with inflate, the parent's result must be an instance of this class for the cast to
        // succeed.
        return (FragViewNoteBinding) databinding.FragViewNoteBinding.bind(view);
    }
}
