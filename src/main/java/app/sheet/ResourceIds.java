package app.sheet;

import org.json.JSONObject;

/**
 * The host of a selection bottom sheet whose confirm button app.broker.ui.DispatchClickListener
 * (kind 10) handles: the sheet is closed, then, once the details have been loaded, the chosen item
 * is handled with them.
 */
public abstract class ResourceIds {
    public static final int DEFAULT_VALUE = 0;

    /** The details of the item on show; null until they have been loaded. */
    public JSONObject detailsJson;

    /** The item chosen in the sheet. */
    public String selectedItem;

    /** Acts on the chosen item with its details. */
    public abstract void handleSelection(String selectedItem, JSONObject details);
}
