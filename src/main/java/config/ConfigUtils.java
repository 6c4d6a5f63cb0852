package config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.session.SessionHelper;
import app.util.UserSession;

/**
 * The app config the session holds (FeatureList, SectionList, layout, ...) and the query parts the
 * home screens append to their URLs.
 */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    /** The app config as JSON; an empty object when none is stored or it does not parse. */
    public static JSONObject getAppConfig(UserSession session) {
        try {
            String config = session == null ? "" : session.getAppConfig();
            if (config == null || config.isEmpty() || config.equalsIgnoreCase("null")) {
                return new JSONObject();
            }
            return new JSONObject(config);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The selected user (uid and levelNo) as JSON text, for a selectedUser query value. */
    public static String getSelectedUser(UserSession session) {
        return SessionHelper.getSelectedUser(session).toString();
    }

    /** The session's own query part appended after the other parameters ("" when logged out). */
    public static String getUrlSuffix(UserSession session) {
        return SessionHelper.getUrlSuffix(session);
    }

    /** The custom sections of the app config ("CustomSectionList"); empty when there are none. */
    public static ArrayList<JSONObject> getCustomSections(UserSession session) {
        ArrayList<JSONObject> sections = new ArrayList<>();
        JSONArray array = getAppConfig(session).optJSONArray("CustomSectionList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject section = array.optJSONObject(i);
                if (section != null) {
                    sections.add(section);
                }
            }
        }
        return sections;
    }
}
