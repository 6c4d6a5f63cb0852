package app.drawer;

import org.json.JSONObject;

/**
 * One entry of a dashboard's drawer or feature list: its title (DashboardItemClickListener matches
 * it against string resources) and the JSON data behind it, if any (social links keyed "F", "I" ...).
 */
public final class DrawerItem {
    public final String title;
    public final JSONObject data;
    /** The icon shown next to the title, 0 for none. */
    public final int icon;

    public DrawerItem(String title, JSONObject data) {
        this(title, data, 0);
    }

    public DrawerItem(String title, JSONObject data, int icon) {
        this.title = title;
        this.data = data;
        this.icon = icon;
    }
}
