/*
 * Row click listener created on each bind by FolioListAdapter; a tap passes its stored position
 * and folio to the adapter's ItemActionListener.
 */
package app.dashboard;

import android.view.View;

import org.json.JSONObject;

public final class ItemClickListener implements View.OnClickListener {
    public final FolioListAdapter adapter;
    public final int position;
    public final JSONObject folio;

    public ItemClickListener(FolioListAdapter adapter, int position, JSONObject folio) {
        this.adapter = adapter;
        this.position = position;
        this.folio = folio;
    }

    @Override
    public final void onClick(View v) {
        // The listener field is read at click time, so a null listener throws
        // NullPointerException.
        this.adapter.listener.onItemAction(this.position, this.folio);
    }
}
