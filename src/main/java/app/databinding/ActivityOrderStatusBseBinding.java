/*
 * Binds the BSE order status layout onto databinding.OrderStatusBinding. mapBindings collects ten
 * slots, with the root at 0 and nine id views at 1 to 9, and the private constructor casts slots 1
 * to 9 in slot order into the superclass. invalidateAll, hasPendingBindings and executeBindings
 * share a one-bit dirty flag under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Made from layout/activity_order_status_bse.xml. Slot 0 is the root; each view with an id has the next slot; an included
 * layout is bound on its own root.
 */
public class ActivityOrderStatusBseBinding extends databinding.OrderStatusBinding {
    /**
     * Each id's number is its index in the bindings array, so ten slots are mapped, one above the
     * highest index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.tvFundName, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.rvHoldersList, 7);
        sViewsWithIds.put(R.id.webView, 8);
        sViewsWithIds.put(R.id.btnProceed, 9);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderStatusBseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityOrderStatusBseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to RecyclerView and slot 8 to WebView. If the layout's view with either
        // id has another class, the cast throws ClassCastException. An id missing from the layout
        // passes null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Stores this binding in the root's dataBinding tag for later lookup from the view.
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
        // Resets the flag, so hasPendingBindings answers false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
