package helper;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.UserSession;

/** The session helpers (app.session.SessionHelper) under the short name the capital-gain screen uses. */
public final class SH {
    private SH() {
    }

    public static String getLevelNo(UserSession session) { return SessionHelper.getLevelNo(session); }

    public static JSONObject getSelectedUser(UserSession session) { return SessionHelper.getSelectedUser(session); }
}
