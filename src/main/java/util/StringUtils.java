package util;

import app.util.UserSession;

/** Text checks on session values. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Length of the client object the broker picked (0 when none is picked). The label names the
     * value in the null-check message.
     */
    public static int clientObjectLength(UserSession session, String label) {
        if (session == null) {
            throw new NullPointerException(label);
        }
        String client = session.getClientObject();
        return client == null ? 0 : client.length();
    }

    /** The parts' text, one after another, as app.text.StringUtils.concat joins them. */
    public static String concat(Object... parts) {
        return app.text.StringUtils.concat(parts);
    }
}
