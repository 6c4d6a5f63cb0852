/*
 * Binds a toolbar layout whose four id-listed views go to the ProfileToolBarBinding parent instead
 * of being stored here. mapBindings fills a five-slot array, with slot 0 for the root and slots 1
 * to 4 taken from sViewsWithIds. The constructor casts each slot to the type that parameter of the
 * parent constructor takes. This class's own dirty flag only tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/content_nse_profile_tool_bar.xml: fills each field from the view with its id. */
public final class ContentNseProfileToolBarBinding extends app.databinding.ProfileToolBarBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.searchView, 4);
    }

    private long mDirtyFlags = -1L;

    public ContentNseProfileToolBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ContentNseProfileToolBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in slot order, headerContainer through searchView. If the ids in
        // sViewsWithIds were renumbered without changing these indexes, the parent would be handed
        // views of the wrong type and the casts would throw ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (androidx.appcompat.widget.SearchView) bindings[4]);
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
