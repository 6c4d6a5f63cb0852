package json;

import org.json.JSONObject;

/** Named reads of common reply fields. */
public final class JsonFields {
    private JsonFields() {
    }

    /** The scheme's primary key value: its scheme id ("schid"), else "id"; "" when neither is present. */
    public static String primaryValue(JSONObject item) {
        if (item == null) {
            return "";
        }
        String schid = item.optString("schid");
        return schid.isEmpty() ? item.optString("id") : schid;
    }
}
