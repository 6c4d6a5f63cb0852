/*
 * Infinite-scroll trigger for VelvoZoActivity's scheme list. On each downward scroll it copies
 * layout counts into activity fields, and once the last item is in view it requests the next page.
 * This listener only ever sets hasLoadedFlag; while the flag is true, no further page is
 * requested.
 */
package app.velvozo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VelvoZoScrollListener extends RecyclerView.OnScrollListener {

    public final VelvoZoActivity activity;
    public final LinearLayoutManager layoutManager;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Upward scrolls and scrolls with no vertical movement (dy of 0 or less) are ignored.
        if (dy > 0) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            this.activity.totalPages = linearLayoutManager.getChildCount();
            this.activity.pageCount = linearLayoutManager.getItemCount();
            this.activity.pageSize = linearLayoutManager.findFirstVisibleItemPosition();
            VelvoZoActivity velvoZoActivity = this.activity;
            if (!velvoZoActivity.hasLoadedFlag) {
                int visibleEnd = velvoZoActivity.totalPages + velvoZoActivity.pageSize;
                int pageCount = velvoZoActivity.pageCount;
                // Requests the next page once the end of the list is reached
                if (visibleEnd >= pageCount) {
                    int currentPage = velvoZoActivity.currentPage;
                    // Assumes 20 items per page. With 8 children from position 12 of 20 items, 20
                    // ≥ 20 and page 1 equals 20/20, so page 2 loads. With 35 items, page 2 is not
                    // equal to 35/20 = 1, so a short last page stops paging.
                    if (currentPage == (int) (((double) pageCount) / 20)) {
                        velvoZoActivity.hasLoadedFlag = true;
                        int nextPage = currentPage + 1;
                        velvoZoActivity.currentPage = nextPage;
                        velvoZoActivity.loadSchemes(nextPage, velvoZoActivity.searchQuery, velvoZoActivity.selectedReturnPeriod);
                    }
                }
            }
        }
    }

    public VelvoZoScrollListener(VelvoZoActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }
}
