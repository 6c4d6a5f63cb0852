// generated style: binding of layout/fragment_broadcast.xml (BroadcastFragment).
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_broadcast built from mapBindings slots, with the ring image in slot 1 and
 * the notification list in slot 2. executeBindings only clears the dirty flag, so the rebind
 * methods just manage that one flag.
 */
public class FragmentBroadcastBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.iw.ninestar.R.id.ivRing, 1);
        sViewsWithIds.put(com.iw.ninestar.R.id.rvNotifications, 2);
    }

    public final android.widget.ImageView ivRing;
    public final androidx.recyclerview.widget.RecyclerView rvNotifications;

    public FragmentBroadcastBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot array size: slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBroadcastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivRing = (android.widget.ImageView) bindings[1];
        this.rvNotifications = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // The binding is stored under R.id.dataBinding so the library can fetch it from the root
        // later.
        root.setTag(com.iw.ninestar.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Field initializers run after super(), so invalidateAll in the constructor replaces this with
     * 1.
     */
    private long mDirtyFlags = -1L;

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

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; returning false tells the caller nothing was set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
