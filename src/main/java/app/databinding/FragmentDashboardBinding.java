/*
 * Binds the dashboard layout, whose root is a DrawerLayout. The id table gives slots 1 to 10,
 * mapBindings fills an 11-slot array, and the private constructor casts slot 0 to drawerLayout and
 * the rest to fields. Slots 3–4, 5–6 and 7–8 are grouped into three holder classes that callers
 * reach as nested objects. Nothing in the layout is bound to data, so the dirty flag only marks a
 * rebind as pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.iw.ninestar.R;

/**
 * Generated-style binding of fragment_dashboard (DashboardFragment). The three sections that the
 * callers reach as nested bindings (asOnLayout, layoutPopularFunds, includeLayout) are small
 * holders of their own views.
 */
public class FragmentDashboardBinding extends ViewDataBinding {

    /** The "(as on ...)" NAV date line. */
    public static final class AsOnLayout {
        public final LinearLayout root;
        public final TextView tvAsOn;

        AsOnLayout(LinearLayout root, TextView tvAsOn) {
            this.root = root;
            this.tvAsOn = tvAsOn;
        }
    }

    /** The top schemes strip. */
    public static final class PopularFunds {
        public final LinearLayout root;
        public final RecyclerView rvPopularFunds;

        PopularFunds(LinearLayout root, RecyclerView rvPopularFunds) {
            this.root = root;
            this.rvPopularFunds = rvPopularFunds;
        }
    }

    /** The loading animation over the dashboard. */
    public static final class IncludeLayout {
        public final FrameLayout root;
        public final LottieAnimationView animationView;

        /**
         * Package-private, like the other holders, so only code in app.databinding can build one;
         * outside code can only read the views.
         */
        IncludeLayout(FrameLayout root, LottieAnimationView animationView) {
            this.root = root;
            this.animationView = animationView;
        }
    }

    /**
     * Slot 0 is absent on purpose: mapBindings places the root there, and the constructor reads it
     * as the DrawerLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDrawerMenu, 1);
        sViewsWithIds.put(R.id.tvDashboardTitle, 2);
        sViewsWithIds.put(R.id.asOnLayout, 3);
        sViewsWithIds.put(R.id.tvAsOn, 4);
        sViewsWithIds.put(R.id.layoutPopularFunds, 5);
        sViewsWithIds.put(R.id.rvPopularFunds, 6);
        sViewsWithIds.put(R.id.includeLayout, 7);
        sViewsWithIds.put(R.id.animationView, 8);
        sViewsWithIds.put(R.id.rvDrawer, 9);
        sViewsWithIds.put(R.id.swNotification, 10);
    }

    public final DrawerLayout drawerLayout;
    public final ImageView ivDrawerMenu;
    public final TextView tvDashboardTitle;
    public final AsOnLayout asOnLayout;
    public final PopularFunds layoutPopularFunds;
    public final IncludeLayout includeLayout;
    public final RecyclerView rvDrawer;
    public final SwitchCompat swNotification;

    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the highest slot, 10, plus one. It must be raised whenever an id is
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast requires the layout root to be a DrawerLayout; any other root class throws
        // ClassCastException here.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.ivDrawerMenu = (ImageView) bindings[1];
        this.tvDashboardTitle = (TextView) bindings[2];
        // Each holder takes a container slot and the child slot right after it. A missing child id
        // gives a holder whose field is null rather than a null holder.
        this.asOnLayout = new AsOnLayout((LinearLayout) bindings[3], (TextView) bindings[4]);
        this.layoutPopularFunds = new PopularFunds((LinearLayout) bindings[5], (RecyclerView) bindings[6]);
        this.includeLayout = new IncludeLayout((FrameLayout) bindings[7], (LottieAnimationView) bindings[8]);
        this.rvDrawer = (RecyclerView) bindings[9];
        this.swNotification = (SwitchCompat) bindings[10];
        // drawerLayout is the root itself, so this clears the tag that mapBindings used to
        // recognise the layout.
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first pass; until executeBindings runs, hasPendingBindings returns true.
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
        // The only work of a pass is resetting the flags, because no view here takes a value from
        // data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
