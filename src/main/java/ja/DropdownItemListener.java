package ja;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the clicked text back to its index in items, because the adapter position need not match
 * that list.
 */
public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final ObjectiveSearchFragment screen;
    public final List<String> items;

    public DropdownItemListener(ObjectiveSearchFragment objectiveSearchFragment, ArrayList<String> list) {
        screen = objectiveSearchFragment;
        items = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String str = (String) adapterView.getItemAtPosition(i);
        int i2 = 0;
        while (true) {
            List<String> list = this.items;
            if (i2 < list.size()) {
                // The first match wins, so duplicate texts resolve to the lowest index. Text not
                // found in items leaves every field unchanged.
                if (((String) list.get(i2)).equals(str)) {
                    ObjectiveSearchFragment screen = this.screen;
                    screen.dropdownIndex = i2;
                    screen.selectionMade = true;
                    screen.selectedItemText = str;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
    }
}
