package strings;

import android.widget.TextView;

import app.util.UserSession;
import kotlin.text.StringsKt;

/** The string calls of the app code under readable names (each one a Kotlin-library call). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return text != null && StringsKt.startsWith(text, prefix, false);
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** True when the field still holds the format text itself (nothing was entered). */
    public static boolean matchesFormat(TextView field, String format, boolean ignoreCase) {
        return StringsKt.equals(field.getText().toString(), format, ignoreCase);
    }

    /** Length of the session's selected client object ("" when no client is selected). */
    public static int clientObjectLength(UserSession session, String expression) {
        return session.getClientObject().length();
    }
}
