package contacts.list;

import org.json.JSONObject;

/**
 * A tap on a contact row, as app.broker.ui.ActionClickListener (its default kind) hands it on: the
 * row's position and data.
 */
public interface ContactCallback {
    void onItemClick(int position, JSONObject item);
}
