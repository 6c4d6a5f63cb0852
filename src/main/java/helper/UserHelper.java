package helper;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.UserSession;

/** The session helpers (app.session.SessionHelper) under the name the mandate upload screen uses. */
public final class UserHelper {
    private UserHelper() {
    }

    public static String getInvestorUid(UserSession session) { return SessionHelper.getInvestorUid(session); }

    public static JSONObject getSelectedUser(UserSession session) { return SessionHelper.getSelectedUser(session); }
}
