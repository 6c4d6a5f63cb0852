/*
 * Watches downward scrolls of the client list. It reads and writes ClientSearchFragment's shared
 * isLoading and currentPage, then calls loadPage for one more page.
 */
package app.clientsearch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page once the list is scrolled to its end and the pages
 * loaded so far were full.
 */
final class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private final ClientSearchFragment fragment;

    InfiniteScrollListener(ClientSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            ClientSearchFragment f = fragment;
            f.visibleItemCount = f.layoutManager.getChildCount();
            f.totalItemCount   = f.layoutManager.getItemCount();
            f.firstVisibleItem = f.layoutManager.findFirstVisibleItemPosition();
            if (!f.isLoading) {
                int total = f.totalItemCount;
                // Example: page 1 returned 30 rows, so 30/30.0 gives 1, which equals currentPage,
                // and page 2 loads. Had page 1 returned 25 rows, the result 0 would not match and
                // loading would stop. The 30 matches pageSize's initial value.
                if (f.visibleItemCount + f.firstVisibleItem >= total && f.currentPage == (int) (total / 30.0)) {
                    f.isLoading = true;
                    f.loadPage(++f.currentPage);
                }
            }
        }
    }
}
