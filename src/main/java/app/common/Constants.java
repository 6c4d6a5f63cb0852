package app.common;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.UserSession;

/** Fixed option lists of the onboarding forms, and the selected user of a request. */
public final class Constants {
    /** Salutations (and the first, "Select", for no choice yet). */
    public static final String[] COMMON_OPTIONS = {"Select", "Mr", "Mrs", "Ms", "Dr"};

    public static final String[] COUNTRY_OPTIONS = {"India"};

    public static final String[] STATE_OPTIONS = {"Select State", "Andhra Pradesh", "Arunachal Pradesh", "Assam",
            "Bihar", "Chhattisgarh", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu and Kashmir",
            "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram",
            "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana",
            "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    private Constants() {
    }

    /** The user a request acts for, as SessionHelper gives it ({"uid", "levelNo"}). */
    public static JSONObject getSelectedUser(UserSession session) {
        return SessionHelper.getSelectedUser(session);
    }
}
