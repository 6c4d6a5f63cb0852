package app.mandate.request;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import java.util.List;

import app.transactions.AddFdTransactionFragment;

/**
 * Item click of a list whose rows stand for the given objects; kind picks the screen: 2 the
 * fixed-deposit form's investor (the object at the clicked position becomes the investor).
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;
    public final List<? extends JSONObject> items;

    public ListItemClickListener(Object target, int kind, List<? extends JSONObject> items) {
        this.target = target;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                // The dropdown filters by the typed text, so the clicked label is matched back to
                // the list the labels were built from.
                String label = String.valueOf(parent.getItemAtPosition(position));
                AddFdTransactionFragment fragment = (AddFdTransactionFragment) target;
                for (JSONObject item : items) {
                    String pan = item.optString("pan");
                    String name = item.optString("name") + (!"null".equals(pan) ? " / " + pan : "");
                    if (name.equals(label)) {
                        fragment.selectInvestor(item);
                        return;
                    }
                }
                if (position < items.size()) {
                    fragment.selectInvestor(items.get(position));
                }
                return;
            }
            default:
                throw new IllegalStateException("ListItemClickListener: no handler for kind " + kind);
        }
    }
}
