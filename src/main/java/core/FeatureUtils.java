package core;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads one feature of the app config's FeatureList ({FeatureName, FeatureStatus, FeatureValue}). */
public final class FeatureUtils {
    private FeatureUtils() {
    }

    /** The FeatureValue of the named feature when its status is "1", else "". */
    public static String getFeatureValue(JSONArray features, String name) {
        if (features == null) {
            return "";
        }
        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.optJSONObject(i);
            if (feature != null && feature.optString("FeatureName").equalsIgnoreCase(name)
                    && feature.optString("FeatureStatus").equals("1")) {
                String value = feature.optString("FeatureValue");
                return value.equalsIgnoreCase("null") ? "" : value;
            }
        }
        return "";
    }
}
