package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Date text re-formatting used by the date pickers of the API forms. */
public final class Pattern {
    private Pattern() {}

    /**
     * Parses date with from and writes it with to. When the text does not parse, it is returned
     * unchanged. The trailing arguments (kept for the callers' signature) are not used.
     */
    public static String formatDate(String date, SimpleDateFormat from, SimpleDateFormat to, Object unused, int flags, int unusedLength) {
        if (date == null) {
            return "";
        }
        try {
            return to.format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
