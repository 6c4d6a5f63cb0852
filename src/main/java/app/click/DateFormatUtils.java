package app.click;

import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.UserSession;

/** Small helpers of the app code: bundles, dates, field lengths and the selected client. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** A bundle holding one string. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Copies key of source into target (as targetKey) and returns source's returnKey. */
    public static String putAndGet(JSONObject source, String key, JSONObject target, String targetKey, String returnKey) throws JSONException {
        target.put(targetKey, source.optString(key));
        return source.optString(returnKey);
    }

    /** Today in format. */
    public static String format(SimpleDateFormat format, String expression) {
        return format.format(new Date());
    }

    public static String formatDate(SimpleDateFormat format, String expression) {
        return format(format, expression);
    }

    public static String formatToday(SimpleDateFormat format, String expression) {
        return format(format, expression);
    }

    /** Length of the text of a field. */
    public static int textLength(TextView field) {
        return field.getText().length();
    }

    /** Length of the session's selected client object ("" when no client is selected). */
    public static int clientObjectLength(UserSession session, String expression) {
        return session.getClientObject().length();
    }

    public static int checkClient(UserSession session, String expression) {
        return clientObjectLength(session, expression);
    }

    public static int getClientType(UserSession session, String expression) {
        return clientObjectLength(session, expression);
    }
}
