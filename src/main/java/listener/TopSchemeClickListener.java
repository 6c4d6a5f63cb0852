package listener;

import org.json.JSONObject;

/** Row actions of the manage-fund-picks list: remove the pick, or open its fact sheet. */
public interface TopSchemeClickListener {
    void onSchemeListRefresh(JSONObject scheme);

    void openFactSheet(JSONObject scheme);
}
