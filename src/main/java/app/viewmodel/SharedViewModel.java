package app.viewmodel;

import viewmodels.MeetingNotesSharedViewModel;

/** The meeting-notes filter shared by the screen and its tabs. */
public class SharedViewModel extends MeetingNotesSharedViewModel {
    public void setFilter(int type, String value) {
        updateFilter(type, value);
    }
}
