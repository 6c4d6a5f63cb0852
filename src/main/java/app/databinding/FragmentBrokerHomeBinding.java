/*
 * Binds the broker home screen, which has no binding expressions. The static table gives each view
 * a slot from 1 to 15, mapBindings fills a 16-slot array from the root, and the private
 * constructor casts the slots into public fields. Some slots are grouped into four small holder
 * classes, so callers reach them as nested objects such as header.titleText. The holders only keep
 * the views they are given. mDirtyFlags merely marks a rebind as pending between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

/**
 * Generated-style binding of fragment_broker_home (BrokerHomeFragment). The four sections that the
 * callers reach as nested bindings (header, asOnLayout, popularFundsSection, includedLayout) are
 * small holders of their own views.
 */
public class FragmentBrokerHomeBinding extends ViewDataBinding {

    /** The title and the date line at the top. */
    public static final class Header {
        public final LinearLayout root;
        public final TextView titleText;
        public final TextView dateText;

        /**
         * Package-private, so code outside app.databinding can read a holder but cannot build one.
         */
        Header(LinearLayout root, TextView titleText, TextView dateText) {
            this.root = root;
            this.titleText = titleText;
            this.dateText = dateText;
        }
    }

    /** The "(as on ...)" NAV date line. */
    public static final class AsOnLayout {
        public final LinearLayout root;
        public final TextView tvAsOn;

        AsOnLayout(LinearLayout root, TextView tvAsOn) {
            this.root = root;
            this.tvAsOn = tvAsOn;
        }
    }

    /** The popular funds strip. */
    public static final class PopularFundsSection {
        public final LinearLayout root;
        public final RecyclerView rvPopularFunds;

        /**
         * Like the other holders, it keeps whatever it receives. If the layout lacks
         * rvPopularFunds, the field is null while the holder itself still exists.
         */
        PopularFundsSection(LinearLayout root, RecyclerView rvPopularFunds) {
            this.root = root;
            this.rvPopularFunds = rvPopularFunds;
        }
    }

    /** The loading overlay that fades out once the dashboard has loaded. */
    public static final class IncludedLayout {
        public final FrameLayout root;
        public final FrameLayout overlayView;

        IncludedLayout(FrameLayout root, FrameLayout overlayView) {
            this.root = root;
            this.overlayView = overlayView;
        }
    }

    /**
     * Slot 0 is left out because mapBindings places the root there. The count passed to
     * mapBindings, 16, is the highest slot here, 15, plus one.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeHeader, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.asOnLayout, 4);
        sViewsWithIds.put(R.id.tvAsOn, 5);
        sViewsWithIds.put(R.id.tvAum, 6);
        sViewsWithIds.put(R.id.tvClients, 7);
        sViewsWithIds.put(R.id.tvSipBook, 8);
        sViewsWithIds.put(R.id.rvQuickAccess, 9);
        sViewsWithIds.put(R.id.popularFundsSection, 10);
        sViewsWithIds.put(R.id.rvPopularFunds, 11);
        sViewsWithIds.put(R.id.shimmerLayout, 12);
        sViewsWithIds.put(R.id.includedLayout, 13);
        sViewsWithIds.put(R.id.overlayView, 14);
        sViewsWithIds.put(R.id.rvGoalCategories, 15);
    }

    public final Header header;
    public final AsOnLayout asOnLayout;
    public final TextView tvAum;
    public final TextView tvClients;
    public final TextView tvSipBook;
    public final RecyclerView rvQuickAccess;
    public final RecyclerView rvGoalCategories;
    public final PopularFundsSection popularFundsSection;
    public final ShimmerFrameLayout shimmerLayout;
    public final IncludedLayout includedLayout;

    /**
     * All bits are set at first, so the binding reports pending bindings from construction on.
     */
    private long mDirtyFlags = -1L;

    public FragmentBrokerHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentBrokerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each holder is built from consecutive slots; Header, for example, takes slots 1, 2 and
        // 3. A missing id yields a holder with a null field rather than a null holder, so testing
        // the holder for null says nothing about its views.
        this.header = new Header((LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.asOnLayout = new AsOnLayout((LinearLayout) bindings[4], (TextView) bindings[5]);
        this.tvAum = (TextView) bindings[6];
        this.tvClients = (TextView) bindings[7];
        this.tvSipBook = (TextView) bindings[8];
        this.rvQuickAccess = (RecyclerView) bindings[9];
        // Which view a field gets depends only on its slot number, not on where the assignment
        // sits. rvGoalCategories takes slot 15 even though it is assigned before slots 10 to 14.
        this.rvGoalCategories = (RecyclerView) bindings[15];
        this.popularFundsSection = new PopularFundsSection((LinearLayout) bindings[10], (RecyclerView) bindings[11]);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[12];
        this.includedLayout = new IncludedLayout((FrameLayout) bindings[13], (FrameLayout) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // The root's own tag, slot 0, is cleared on the line above. The R.id.dataBinding tag lets
        // the binding be found again from the root.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and asks for a rebind, so the first executeBindings pass is queued
        // during construction.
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
            // True from construction until executeBindings next clears the flags, and true again
            // after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does, because no view here takes a value from data.
            mDirtyFlags = 0;
        }
    }
}
