package schemes;

import org.json.JSONObject;

/** One row of the CAS mapping list and whether the user has chosen its mapping. */
public class SchemeItem {
    public final JSONObject item;
    public boolean selected;

    public SchemeItem(JSONObject item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
