package app.meetingnotes;

/**
 * Runs a search of the meeting-notes screen once the typing paused: the text becomes the search
 * and the current filter tab looks it up.
 */
public final class SearchQueryTask implements Runnable {
    public final MeetingNotesFragment2 fragment;
    public final String query;

    public SearchQueryTask(MeetingNotesFragment2 fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.searchText = query == null ? "" : query;
        fragment.hasSelection = false;
        fragment.pageNumber = 1;
        fragment.loadCurrentTab();
    }
}
