/*
 * Concrete binding of the network error screen. mapBindings fills a five-slot array from the id
 * table, and the private constructor passes the four views to NetworkErrorBinding. It then clears
 * the root's layout tag, tags the root with this binding and requests a rebind. A single dirty
 * flag, cleared by executeBindings, is all the binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of network_error_activity: the root at slot 0 and the four views with
 * ids at slots 1 to 4.
 */
public class NetworkErrorActivityBinding extends NetworkErrorBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.llReload, 4);
    }

    private long mDirtyFlags = -1L;

    public NetworkErrorActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NetworkErrorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes its views in field order, not slot order, so the slots go 1, 4, 3, 2:
        // image, reload row, message, title. Passing 1, 2, 3, 4 instead would cast the title
        // TextView to LinearLayout and throw.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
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
