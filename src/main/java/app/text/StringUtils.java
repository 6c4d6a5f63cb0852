package app.text;

/**
 * String joining for the callers that build text from parts (a popup image URL from "https://" and
 * its path, a date from its fields).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts' text, one after another ("null" for a null part, as string concatenation). */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
