package utils;

import org.json.JSONObject;

import java.util.Comparator;

/** Orders JSON objects by the text of one key, ignoring case (e.g. applicants by "applicantName"). */
public final class JsonKeyComparator implements Comparator<JSONObject> {
    public final String key;

    public JsonKeyComparator(String key) {
        this.key = key;
    }

    @Override
    public int compare(JSONObject a, JSONObject b) {
        return a.optString(key).compareToIgnoreCase(b.optString(key));
    }
}
