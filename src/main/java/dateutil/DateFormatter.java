package dateutil;

import dates.DateUtils;

/** The timestamp formatting of dates.DateUtils under the name the mandate activation listener uses. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatTime(long millis) {
        return DateUtils.formatTime(millis);
    }
}
