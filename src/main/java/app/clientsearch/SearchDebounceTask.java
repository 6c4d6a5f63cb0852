package app.clientsearch;

import java.util.TimerTask;

/**
 * Fires after the user stops typing for 1000ms and dispatches the search on
 * the UI thread.
 */
final class SearchDebounceTask extends TimerTask {

    final ClientSearchFragment fragment;
    final String               query;

    SearchDebounceTask(ClientSearchFragment fragment, String query) {
        this.fragment = fragment;
        this.query    = query;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new SearchRunnable(this));
        }
    }
}
