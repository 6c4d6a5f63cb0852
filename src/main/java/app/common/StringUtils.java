package app.common;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.UserSession;
import kotlin.text.StringsKt;

/** Small text helpers of the onboarding forms and the client checks. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True when the date field still shows its format text (e.g. "DD-MM-YYYY"): no date was
     * picked. ignoreCase compares the text without regard to case.
     */
    public static boolean isInvalidDate(TextView field, String format, boolean ignoreCase) {
        return StringsKt.equals(field.getText().toString(), format, ignoreCase);
    }

    /** The parts' text one after another, e.g. day, "-", month, "-", year gives "05-03-2024". */
    public static String joinDate(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** Length of the session's selected client object: 0 when no client is selected. */
    public static int getClientObjectId(UserSession session, String expression) {
        String client = session.getClientObject();
        return client == null ? 0 : client.length();
    }

    /** Puts the fragment's string resource message into the error view. */
    public static void setErrorText(Fragment fragment, int messageRes, TextView errorView) {
        errorView.setText(fragment.getString(messageRes));
    }
}
