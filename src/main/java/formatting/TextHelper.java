package formatting;

import app.util.AppUtils;

/** Text shown under an amount field: the typed text with its first letter capitalised. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String format(String text) {
        return AppUtils.capitalize(text);
    }
}
