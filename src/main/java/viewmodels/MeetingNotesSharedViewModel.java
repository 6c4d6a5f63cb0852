package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * The filter the meeting-notes screen hands to its tabs: a type (0 client, 1 note text, 2 label,
 * 3 free text / owner, -1 none) and its value.
 */
public class MeetingNotesSharedViewModel extends ViewModel {
    public final MutableLiveData<Pair<Integer, String>> filterLiveData = new MutableLiveData<>();

    public void updateFilter(int type, String value) {
        filterLiveData.setValue(new Pair<>(type, value));
    }
}
