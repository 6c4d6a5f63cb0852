/*
 * Endless-scroll pager for the incomplete onboarding list. On each downward scroll it copies the
 * layout manager's counts into the host fragment. When the last item is in view and no load is
 * running, it asks the host to fetch the next page.
 */
package app.broker.onboarding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        if (dy > 0) {
            // loadedCount takes the attached child count, pendingCount the adapter's total item
            // count, and retryCount the first visible position.
            host.loadedCount = layoutManager.getChildCount();
            host.pendingCount = layoutManager.getItemCount();
            host.retryCount = layoutManager.findFirstVisibleItemPosition();

            // Load the next page once the end of the list is reached and the current page is full
            if (!host.isLoading && (host.loadedCount + host.retryCount) >= host.pendingCount) {
                double finalCount = host.pendingCount;
                int count = host.pageNumber;
                // Fetches only when pageNumber equals the item total divided by 100 and truncated.
                // With 200 items and pageNumber 2, the host loads page 3; with 200 items and
                // pageNumber 3, nothing is fetched.
                if (count == (int) (finalCount / 100)) {
                    // isLoading is set before the fetch and this listener never clears it, so
                    // later scrolls skip fetching while it stays true.
                    host.isLoading = true;
                    host.fetchProfiles(
                            ++host.pageNumber,
                            host.searchTerm,
                            false
                    );
                }
            }
        }
    }

    public final IncompleteOnboardingFragment host;
    public final LinearLayoutManager layoutManager;

    public PagingScrollListener(IncompleteOnboardingFragment incompleteOnboardingFragment, LinearLayoutManager linearLayoutManager) {
        super();
        this.host = incompleteOnboardingFragment;
        this.layoutManager = linearLayoutManager;
    }
}
