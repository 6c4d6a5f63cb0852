/*
 * Handles a click in the spinner list by looking up the clicked text in items. The index of its
 * first match is stored in both spinnerIndex and spinnerPosition on ObjectiveSearchFragment.
 */
package ja;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/* Stores the index of the clicked item */

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final ObjectiveSearchFragment screen;
    public final List<String> items;

    public SpinnerItemListener(ObjectiveSearchFragment screen, ArrayList<String> items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedText = (String) parent.getItemAtPosition(position);
        int index = 0;
        while (true) {
            List<String> list = this.items;
            if (index < list.size()) {
                // The match is by text, so the stored index refers to items. Duplicates resolve to
                // the first equal entry.
                if (list.get(index).equals(selectedText)) {
                    ObjectiveSearchFragment screen = this.screen;
                    screen.spinnerIndex = index;
                    screen.spinnerPosition = index;
                    screen.searchBox.getText().toString();
                    return;
                }
                index++;
            } else {
                // Text not found in items leaves both fields as they were.
                return;
            }
        }
    }
}
