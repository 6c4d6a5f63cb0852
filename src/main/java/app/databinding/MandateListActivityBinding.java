/*
 * Binds the mandate list screen's views to fields without binding data. mapBindings fills a
 * 10-slot array in which the root itself holds the toolbar include, and the private constructor
 * reads slots 1 to 9 and gives several slots extra names. The flag methods forward invalidation,
 * pending checks and execution to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/mandate_list_activity.xml: fills each field from the view with its id and the included layouts. */
public final class MandateListActivityBinding extends ViewDataBinding {
    public final app.databinding.ToolbarOnBoardingBinding toolbar;
    public final android.widget.LinearLayout layoutHeader;
    public final android.widget.Button btnCreateMandate;
    public final com.facebook.shimmer.ShimmerFrameLayout loadingView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loader;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView rvMandates;
    public final android.widget.LinearLayout layoutFooter;
    /**
     * layoutMain, contentList, emptyText, errorView and progressView are second names for views
     * already held above; the constructor fills them from slots 6, 6, 7, 7 and 5.
     */
    public final android.widget.LinearLayout layoutMain;
    public final android.widget.LinearLayout contentList;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView errorView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView progressView;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 here means the root view contains the toolbar_on_boarding include, and its
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_on_boarding"}, new int[] {1}, new int[] {R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.btnCreateMandate, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.rvMandates, 8);
        sViewsWithIds.put(R.id.layoutFooter, 9);
    }

    private long mDirtyFlags = -1L;

    public MandateListActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0, the toolbar binding at 1, and the eight ids mapped to 2 through
        // 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MandateListActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (app.databinding.ToolbarOnBoardingBinding) bindings[1];
        this.layoutHeader = (android.widget.LinearLayout) bindings[2];
        this.btnCreateMandate = (android.widget.Button) bindings[3];
        this.loadingView = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
        this.loader = (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.emptyView = (android.widget.TextView) bindings[7];
        this.rvMandates = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.layoutFooter = (android.widget.LinearLayout) bindings[9];
        // Slot 6 is contentLayout, so layoutMain and contentList are that same LinearLayout.
        this.layoutMain = (android.widget.LinearLayout) bindings[6];
        this.contentList = (android.widget.LinearLayout) bindings[6];
        this.emptyText = (android.widget.TextView) bindings[7];
        // Slot 7 is emptyView, so emptyText and errorView both write into that one TextView, and
        // setting either overwrites the other.
        this.errorView = (android.widget.TextView) bindings[7];
        // Slot 5 is the loader, so progressView and loader control one indicator.
        this.progressView = (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[5];
        if (this.toolbar != null) {
            this.toolbar.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        // Only slot 0 needs its tag cleared, since the root is also the include container.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated first, so its own flag is set before the shared rebind is
        // requested.
        if (toolbar != null) toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar != null && toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this binding's pass.
        if (toolbar != null) toolbar.executePendingBindings();
    }
}
