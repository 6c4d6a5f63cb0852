package adapters;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.SelectableItemAdapter;
import app.util.SelectableItem;

/** The multi-select list (app.adapter.SelectableItemAdapter) under the name the schedule form uses. */
public class SelectableDateAdapter extends SelectableItemAdapter {

    /** The selection listener under this adapter's name. */
    public interface OnSelectionChangedListener extends SelectableItemAdapter.SelectionListener {
    }

    public SelectableDateAdapter(Context context, ArrayList<SelectableItem> items, SelectableItemAdapter.SelectionListener listener) {
        super(context, items, listener);
    }
}
