/*
 * Dismisses the row's popup menu, then hands the row's position and JSON to the adapter's listener
 * as a delete. Both values were captured when the menu was built, so the position is the one the
 * row had at that moment.
 */
package app.investments;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONObject;

/** "Delete" of an investment row's menu (kind 0 scheme, 1 share/bond): the listener deletes it. */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PopupWindow popup;
    public final InvestmentAdapter<?> adapter;
    public final JSONObject item;

    public DeleteItemClickListener(int position, int kind, PopupWindow popup, InvestmentAdapter<?> adapter, JSONObject item) {
        this.position = position;
        this.kind = kind;
        this.popup = popup;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // With no listener set, the tap only closes the menu.
        if (adapter.listener != null) {
            adapter.listener.onDelete(position, item);
        }
    }
}
