package app.peltaren;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Next-page loader of the CAS upload list (CasListFragment), attached again after each swipe
 * refresh (app.portfolio.CallbackDispatcher.onRefresh): once the last visible row comes within
 * DEFAULT_STEP of the item count it asks for the next page with the current search text, once
 * per listener.
 */
public final class CasListScrollListener extends RecyclerView.OnScrollListener {
    public final CasListFragment fragment;
    public boolean isLoadingMore;

    public CasListScrollListener(CasListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findLastVisibleItemPosition();
        if (!isLoadingMore && visibleItemCount <= pastVisibleItems + CasListFragment.DEFAULT_STEP) {
            isLoadingMore = true;
            fragment.pageNo++;
            fragment.loadPage(fragment.searchQuery, fragment.pageNo);
        }
    }
}
