/*
 * Dismisses the row's popup menu, then hands the row's position and JSON to the adapter's listener
 * as an edit. Both values were captured when the menu was built, so they describe the row as it
 * was bound.
 */
package app.invite;

import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONObject;

import app.investments.InvestmentAdapter;

/** "Edit" of an investment row's menu (kind 1 scheme, 2 share/bond): the listener opens it for editing. */
public final class EditItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PopupWindow popup;
    public final InvestmentAdapter<?> adapter;
    public final JSONObject item;

    public EditItemClickListener(int position, int kind, PopupWindow popup, InvestmentAdapter<?> adapter, JSONObject item) {
        this.position = position;
        this.kind = kind;
        this.popup = popup;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // With no listener set, the tap only closes the menu, and nothing opens for editing.
        if (adapter.listener != null) {
            adapter.listener.onEdit(position, item);
        }
    }
}
