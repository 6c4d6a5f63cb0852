/*
 * Binds the label suggestion popup, a LinearLayout root that holds one RecyclerView. The static
 * inflate and bind methods go through the data binding library instead of calling the constructor.
 * The library chooses the binding class for the layout id, and the result is typed as this class.
 * The public constructor maps the root to slot 0 and the list to slot 1, tags the root and starts
 * a pending rebind.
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

/** Generated-style binding of layout label_search_pop_up: the label suggestions under the label field. */
public class LabelSearchPopUpBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLabelSuggestions, 1);
    }

    private long mDirtyFlags = -1L;

    public final android.widget.LinearLayout suggestionsContainer;
    public final androidx.recyclerview.widget.RecyclerView rvLabelSuggestions;

    public LabelSearchPopUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LabelSearchPopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root itself, so the container field is the popup's root view, and the cast
        // requires the layout root to be a LinearLayout.
        this.suggestionsContainer = (android.widget.LinearLayout) bindings[0];
        this.rvLabelSuggestions = (androidx.recyclerview.widget.RecyclerView) bindings[1];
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

    public static LabelSearchPopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LabelSearchPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The return type is inferred as this class. If the library yields another binding class
        // for this layout, the implicit cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.label_search_pop_up, parent, attachToParent);
    }

    public static LabelSearchPopUpBinding bind(View view) {
        // The null is typed as Object so that it matches the bindingComponent parameter of
        // ViewDataBinding's bind(Object, View, int). That method resolves the binding through the
        // library for this layout id.
        return (LabelSearchPopUpBinding) bind((Object) null, view, R.layout.label_search_pop_up);
    }
}
