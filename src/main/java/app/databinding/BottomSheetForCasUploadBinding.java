/*
 * Binds the CAS upload bottom sheet's title, search field, empty-state text and list, finding each
 * once from the root by its id. The class has no data variables, so its binding cycle only tracks
 * a dirty flag. Construction marks the binding dirty and requests a rebind, and executeBindings
 * clears the flag without touching any view. Static factories inflate the layout or bind an
 * existing view through the data binding library.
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

/** Generated-style binding of layout bottom_sheet_for_cas_upload: the sheet where a broker picks the client whose CAS is asked for. */
public class BottomSheetForCasUploadBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSheetTitle, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Starts with all bits set; the invalidateAll call in the constructor replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.TextView tvSheetTitle;
    public final android.widget.EditText etSearch;
    public final android.widget.TextView tvNoData;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BottomSheetForCasUploadBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots, the root plus the four mapped views. The null argument means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BottomSheetForCasUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSheetTitle = (android.widget.TextView) bindings[1];
        this.etSearch = (android.widget.EditText) bindings[2];
        this.tvNoData = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup of the binding for the same view
        // finds this object instead of building another.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the binding's own lock, because it can be set and read from
        // different threads.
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

    /**
     * Only resets the flag; no view receives data here, so each view keeps whatever the layout or
     * the caller set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static BottomSheetForCasUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetForCasUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class through the mapper for this layout id and
        // attaches the view to the parent when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_for_cas_upload, parent, attachToParent);
    }

    public static BottomSheetForCasUploadBinding bind(View view) {
        // The (Object) cast selects ViewDataBinding's static bind overload that takes a component,
        // a view and a layout id; the result is cast to this class.
        return (BottomSheetForCasUploadBinding) bind((Object) null, view, R.layout.bottom_sheet_for_cas_upload);
    }
}
