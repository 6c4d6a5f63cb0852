package app.nfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.common.nfo.NfoActivity;

/**
 * Pages the new fund offers: scrolling down to the last row asks for the next page, once at a time
 * and only while the last page came back full (pageCount is then past currentPage).
 */
public final class NfoScrollListener extends RecyclerView.OnScrollListener {
    private final NfoActivity activity;
    private final LinearLayoutManager layoutManager;

    public NfoScrollListener(NfoActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.isLoading()) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1 && activity.getPageCount() > activity.getCurrentPage()) {
            activity.setLoading(true);
            activity.loadPage(activity.getCurrentPage() + 1);
        }
    }
}
