package app.meetingnotes.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * What the two meeting-notes tabs share: a reload of the notes (notesData), a refresh after a
 * change (refreshTrigger), and for each tab (0 my notes, 1 all notes) whether its list is empty.
 */
public class MeetingNotesViewModel extends ViewModel {
    public final MutableLiveData<Object> notesData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Boolean>> emptyState = new MutableLiveData<>();

    public void updateCount(int tab, boolean empty) {
        emptyState.setValue(new Pair<>(tab, empty));
    }

    public void setEmptyState(int tab, boolean empty) {
        updateCount(tab, empty);
    }
}
