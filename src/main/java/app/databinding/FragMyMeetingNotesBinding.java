/*
 * Concrete binding for the my meeting notes layout. It extends the class of the same simple name
 * in com.iw.ninestar.databinding, which is why that parent is written fully qualified throughout.
 * The library walks the root into an 8-slot array. Slots 1 to 7 go to the parent's constructor as
 * a swipe refresh layout, a RecyclerView, a loading indicator, three TextViews and a ProgressBar.
 * The static helpers delegate to the parent and cast the result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_my_meeting_notes: maps its views into com.iw.ninestar.databinding.FragMyMeetingNotesBinding. */
public class FragMyMeetingNotesBinding extends com.iw.ninestar.databinding.FragMyMeetingNotesBinding {
    /**
     * Slot order fixes which constructor parameter each view reaches. For example, R.id.loaderView
     * at 3 is read as bindings[3] and cast to AVLoadingIndicatorView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.loaderView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.searchEmptyView, 5);
        sViewsWithIds.put(R.id.errorView, 6);
        sViewsWithIds.put(R.id.loadMoreView, 7);
    }

    private long mDirtyFlags = -1L;


    public FragMyMeetingNotesBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragMyMeetingNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.ProgressBar) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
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

    public static FragMyMeetingNotesBinding inflate(android.view.LayoutInflater inflater) {
        // Calls the parent's inflate, which the library resolves to a binding for the layout. The
        // cast to this subclass throws ClassCastException if a different class comes back.
        return (FragMyMeetingNotesBinding) com.iw.ninestar.databinding.FragMyMeetingNotesBinding.inflate(inflater);
    }

    public static FragMyMeetingNotesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragMyMeetingNotesBinding) com.iw.ninestar.databinding.FragMyMeetingNotesBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragMyMeetingNotesBinding bind(View view) {
        return (FragMyMeetingNotesBinding) com.iw.ninestar.databinding.FragMyMeetingNotesBinding.bind(view);
    }
}
