/*
 * Handles a click in a dropdown list by finding the clicked text in items and recording the match
 * on the shared ObjectiveSearchFragment: its index, its text and a flag that a selection was made.
 * The lookup is by text rather than by the adapter position, so the stored index always refers to
 * items.
 */
package ja;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final ObjectiveSearchFragment screen;
    public final List<String> items;

    public DropdownItemListener(ObjectiveSearchFragment screen, ArrayList<String> items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedText = (String) parent.getItemAtPosition(position);
        int index = 0;
        // When items holds duplicates, the first equal entry wins. With no match the loop ends and
        // the fragment is left unchanged.
        while (true) {
            List<String> list = this.items;
            if (index < list.size()) {
                if (list.get(index).equals(selectedText)) {
                    ObjectiveSearchFragment screen = this.screen;
                    screen.dropdownIndex = index;
                    screen.selectionMade = true;
                    screen.selectedItemText = selectedText;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
    }
}
