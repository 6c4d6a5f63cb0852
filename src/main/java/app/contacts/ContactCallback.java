package app.contacts;

import org.json.JSONObject;

/** Gets the row a list hands back on a tap (ClickHandler case 16). */
public interface ContactCallback {
    void onResult(JSONObject item);
}
