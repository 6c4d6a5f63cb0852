package app.strings;

import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

/** Small text helpers of the purchase forms. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the field's trimmed text equals empty (the "empty" value given, usually ""). */
    public static boolean isEmptyField(TextView field, String empty) {
        return field == null || field.getText().toString().trim().equals(empty == null ? "" : empty);
    }

    /** Adds item[key] to names and returns the next index (index + step). */
    public static int addNameToList(JSONObject item, String key, List<String> names, int index, int step) {
        names.add(item == null ? "" : item.optString(key));
        return index + step;
    }
}
