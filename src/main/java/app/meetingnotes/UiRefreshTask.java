package app.meetingnotes;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs on a Timer thread and hands the work to the UI thread.
 */
public final class UiRefreshTask extends TimerTask {
    public static final int DELAY = 0;
    public final MeetingNotesFragment2 host;

    public UiRefreshTask(MeetingNotesFragment2 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Nothing is posted once the host fragment is no longer attached when the timer fires.
        final Activity activity = this.host.getActivity();
        final MeetingNotesFragment2 fragment = this.host;
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new SearchQueryTask(fragment, fragment.searchText));
    }
}
