/*
 * Binding for frag_my_meeting_notes. The constructor takes seven views and also publishes four of
 * them under a second name, so code using either name gets the same object. The static inflate and
 * bind methods resolve the binding through DataBindingUtil and this layout's id.
 */
package com.iw.ninestar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout frag_my_meeting_notes: one tab of meeting notes (app.databinding.FragMyMeetingNotesBinding binds it). */
public abstract class FragMyMeetingNotesBinding extends ViewDataBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loaderView;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView searchEmptyView;
    public final android.widget.TextView errorView;
    public final android.widget.ProgressBar loadMoreView;
    /**
     * notesList, noDataView, noResultView and loadingView are aliases of recyclerView, emptyView,
     * searchEmptyView and loaderView, not separate views.
     */
    public final androidx.recyclerview.widget.RecyclerView notesList;
    public final android.widget.TextView noDataView;
    public final android.widget.TextView noResultView;
    public final lorvabex.utils.indicator.AVLoadingIndicatorView loadingView;

    protected FragMyMeetingNotesBinding(DataBindingComponent bindingComponent, View root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, androidx.recyclerview.widget.RecyclerView recyclerView, lorvabex.utils.indicator.AVLoadingIndicatorView loaderView, android.widget.TextView emptyView, android.widget.TextView searchEmptyView, android.widget.TextView errorView, android.widget.ProgressBar loadMoreView) {
        // Zero observable local fields, so the base tracks no variables for this layout.
        super(bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.loaderView = loaderView;
        this.emptyView = emptyView;
        this.searchEmptyView = searchEmptyView;
        this.errorView = errorView;
        this.loadMoreView = loadMoreView;
        this.notesList = recyclerView;
        this.noDataView = emptyView;
        this.noResultView = searchEmptyView;
        this.loadingView = loaderView;
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the root to a view tree
     * itself.
     */
    public static FragMyMeetingNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragMyMeetingNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.frag_my_meeting_notes, parent, attachToParent);
    }

    public static FragMyMeetingNotesBinding bind(View view) {
        // A null component means the default DataBindingComponent is used; the view must be the
        // root of frag_my_meeting_notes.
        return (FragMyMeetingNotesBinding) bind((Object) null, view, R.layout.frag_my_meeting_notes);
    }
}
