package dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a moment (milliseconds since the epoch) as the date-time text stored with each logged
 * API call, e.g. "2024-03-05 14:07:09". The text sorts in time order, which the debug list's
 * "order by apiDateTime desc" relies on. The callers use several names for this one format.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    public static String formatTime(long millis) { return formatTimestamp(millis); }
    public static String formatDateTime(long millis) { return formatTimestamp(millis); }
    public static String getDateTime(long millis) { return formatTimestamp(millis); }
    public static String formatMillis(long millis) { return formatTimestamp(millis); }
}
