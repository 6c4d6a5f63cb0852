package ja;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/* Stores the index of the clicked item */

public final class SpinnerItemListener implements AdapterView.OnItemClickListener {
    public final ObjectiveSearchFragment screen;
    public final List<String> items;

    public SpinnerItemListener(ObjectiveSearchFragment objectiveSearchFragment, ArrayList<String> list) {
        screen = objectiveSearchFragment;
        items = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The clicked text is looked up in items, because the adapter position need not match that
        // list.
        String obj = (String) adapterView.getItemAtPosition(i);
        int i2 = 0;
        while (true) {
            List<String> list = this.items;
            if (i2 < list.size()) {
                // Both spinnerIndex and spinnerPosition receive the index of the first match.
                // Duplicates resolve to the lowest index, and no match changes nothing.
                if (((String) list.get(i2)).equals(obj)) {
                    ObjectiveSearchFragment screen = this.screen;
                    screen.spinnerIndex = i2;
                    screen.spinnerPosition = i2;
                    screen.searchBox.getText().toString();
                    return;
                }
                i2++;
            } else {
                return;
            }
        }
    }
}
