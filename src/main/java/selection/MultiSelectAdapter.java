package selection;

import android.content.Context;

import java.util.ArrayList;

import app.adapter.SelectableItemAdapter;
import app.util.SelectableItem;

/** The multi-select list (app.adapter.SelectableItemAdapter) under the name the mandate SIP form uses. */
public class MultiSelectAdapter extends SelectableItemAdapter {

    /** The selection listener under this adapter's name. */
    public interface OnSelectionChangedListener extends SelectableItemAdapter.SelectionListener {
    }

    public MultiSelectAdapter(Context context, ArrayList<SelectableItem> items, SelectableItemAdapter.SelectionListener listener) {
        super(context, items, listener);
    }
}
