package model;

import org.json.JSONObject;

/**
 * One row of the client home's side drawer (FeatureCardAdapter). viewType picks the row layout:
 * 1 drawer header, 2 call row, 3 titled value row, 4 menu row, 5 address row, 6 logo line. type is
 * the row's key that the drawer's click listeners switch on ("call", "email", "website", "setting",
 * "share", "rateUs", "faq", "aboutUs", "termCondition", "privacy", "version", "address", "logo",
 * "drawerOpen"). value1 and value2 are the row's texts (two phone numbers, an email, a URL, the
 * version, the address and map coordinates), url a link or the logo URL, data the social links keyed
 * "F", "I", "T", "W", "Y", "L".
 */
public class DrawerItem {
    public final int viewType;
    public final String title;
    public final String value1;
    public final String value2;
    public final int icon;
    public final String url;
    public final JSONObject data;
    public final String type;

    public DrawerItem(int viewType, String title, String value1, String value2, int icon, String url,
            JSONObject data, String type) {
        this.viewType = viewType;
        this.title = title;
        this.value1 = value1;
        this.value2 = value2;
        this.icon = icon;
        this.url = url;
        this.data = data;
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
