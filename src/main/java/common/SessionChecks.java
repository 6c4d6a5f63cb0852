package common;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.UserSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Session helper of the fact sheet: the number of keys of the selected client object (0 when no
 * client is selected, i.e. a broker working for himself).
 */
public final class SessionChecks {
    private SessionChecks() {
    }

    public static int clientObjectLength(UserSession session, String expression) {
        Intrinsics.checkNotNull(session);
        String clientObject = session.getClientObject();
        Intrinsics.checkNotNullExpressionValue(clientObject, expression);
        if (clientObject.trim().isEmpty()) {
            return 0;
        }
        try {
            return new JSONObject(clientObject).length();
        } catch (JSONException e) {
            return clientObject.length();
        }
    }
}
