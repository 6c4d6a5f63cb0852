package dashboard;

import org.json.JSONObject;

/**
 * Receives the scheme tapped in a top-scheme strip (VelvoZoAdapter).
 */
public interface TopSchemeClickListener {
    void onSchemeClick(JSONObject scheme);
}
