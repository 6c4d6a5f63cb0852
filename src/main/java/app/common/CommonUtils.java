package app.common;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.UserSession;

/** The onboarding forms' option lists and the selected user of a request, as the BSE steps name them. */
public final class CommonUtils {
    /** Tax statuses of a BSE account, in the order of their codes 01, 02. */
    public static final String[] taxStatusOptions = {"Individual", "On Behalf of Minor"};

    /** Nominee relations and their codes, index for index (SessionHelper's lists). */
    public static final String[] relationNames = SessionHelper.relationNames;
    public static final String[] relationCodes = SessionHelper.relationCodes;

    private CommonUtils() {
    }

    /** The user a request acts for, as SessionHelper gives it ({"uid", "levelNo"}). */
    public static JSONObject getSelectedUser(UserSession session) {
        return SessionHelper.getSelectedUser(session);
    }
}
