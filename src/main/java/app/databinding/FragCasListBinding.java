/*
 * Declares the views of the CAS history layout as final fields that a concrete subclass fills
 * through the protected constructor. The static helpers inflate or bind the layout through
 * DataBindingUtil, which returns whatever binding class the data-binding mapper builds for it.
 * Screens then read the list, refresh, shimmer and empty-state views straight from these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout frag_cas_list: the CAS upload history (app.databinding.FragCasListBinding2 binds it). */
public abstract class FragCasListBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    public final android.view.View shimmerRow;
    public final android.widget.LinearLayout linerNoData;
    public final android.widget.TextView tvNoData;
    /** The search box of the history: each change goes to CasListFragment.onSearchQueryChanged. */
    public final android.widget.EditText etSearch;
    /**
     * swipeRefresh, casList and rvList are second names, not extra views. The constructor points
     * them at the same objects as swipeRefreshLayout and recyclerView, so a change made through
     * one name is seen through the other.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView casList;
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * Views are taken positionally, so a subclass must pass them in exactly this order, with
     * container first after the root view and etSearch last.
     */
    protected FragCasListBinding(DataBindingComponent bindingComponent, View root, android.widget.FrameLayout container, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer, android.view.View shimmerRow, android.widget.LinearLayout linerNoData, android.widget.TextView tvNoData, android.widget.EditText etSearch) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.shimmerRow = shimmerRow;
        this.linerNoData = linerNoData;
        this.tvNoData = tvNoData;
        this.etSearch = etSearch;
        this.swipeRefresh = swipeRefreshLayout;
        this.casList = recyclerView;
        this.rvList = recyclerView;
    }

    public static FragCasListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller attaches getRoot() where it is
        // needed.
        return inflate(inflater, null, false);
    }

    public static FragCasListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.frag_cas_list, parent, attachToParent);
    }

    public static FragCasListBinding bind(View view) {
        return (FragCasListBinding) bind((Object) null, view, R.layout.frag_cas_list);
    }
}
