package adapter;

import android.app.Activity;

/** The meeting notes adapter (app.ui.MeetingNotesAdapter) under the name the notes page reply uses. */
public class MeetingNotesAdapter extends app.ui.MeetingNotesAdapter {
    public MeetingNotesAdapter(Activity context, boolean myNotesOnly) {
        super(context, myNotesOnly);
    }
}
