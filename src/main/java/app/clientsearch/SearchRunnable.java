/*
 * Applies a debounced query on the UI thread. searchQuery is set before loadPage(1), which reads
 * it into the name filter.
 */
package app.clientsearch;

final class SearchRunnable implements Runnable {

    private final SearchDebounceTask task;

    SearchRunnable(SearchDebounceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.searchQuery = task.query;
        task.fragment.loadPage(1);
    }
}
