package app.util;

import org.json.JSONObject;

import java.util.Comparator;

/** Orders JSON rows by the text of one key, ignoring case; rows without it come first. */
public final class PriorityComparator implements Comparator<JSONObject> {
    public final String key;

    public PriorityComparator(String key) {
        this.key = key;
    }

    @Override
    public int compare(JSONObject first, JSONObject second) {
        String a = first == null ? "" : first.optString(key);
        String b = second == null ? "" : second.optString(key);
        return a.compareToIgnoreCase(b);
    }
}
