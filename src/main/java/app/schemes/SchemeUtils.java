package app.schemes;

import org.json.JSONObject;

import app.session.SessionHelper;

/** Scheme record helpers the transaction dispatchers call. */
public final class SchemeUtils {
    private SchemeUtils() {
    }

    /** The scheme's id, whichever key ("schid", "schemeId", "schemeid") the record carries it under. */
    public static String getSchemeIdFromAll(JSONObject scheme) {
        return SessionHelper.getSchemeIdFromAll(scheme);
    }
}
