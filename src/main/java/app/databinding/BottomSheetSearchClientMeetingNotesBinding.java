/*
 * Binds the client search bottom sheet layout. A static id-to-slot table tells mapBindings where
 * to place the search field, the empty-state text and the client list, and the constructor copies
 * those slots into public fields. The layout has no binding expressions, so the dirty flag only
 * records whether a rebind was requested. The static inflate and bind methods create instances.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout bottom_sheet_search_client_meeting_notes: a client search sheet of the meeting notes. */
public class BottomSheetSearchClientMeetingNotesBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the bindings array. Slot 0 is kept for the root, so these
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvNoData, 2);
        sViewsWithIds.put(R.id.rvClients, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows it to bit 0. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.EditText etSearch;
    public final android.widget.TextView tvNoData;
    public final androidx.recyclerview.widget.RecyclerView rvClients;

    public BottomSheetSearchClientMeetingNotesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three views with ids. An id not found in the tree
        // leaves its slot null, so the matching field is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BottomSheetSearchClientMeetingNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.tvNoData = (android.widget.TextView) bindings[2];
        this.rvClients = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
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

    /**
     * With no parent the view comes back detached, and the caller must add it to a container.
     */
    public static BottomSheetSearchClientMeetingNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSearchClientMeetingNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_search_client_meeting_notes, parent, attachToParent);
    }

    public static BottomSheetSearchClientMeetingNotesBinding bind(View view) {
        return (BottomSheetSearchClientMeetingNotesBinding) bind((Object) null, view, R.layout.bottom_sheet_search_client_meeting_notes);
    }
}
