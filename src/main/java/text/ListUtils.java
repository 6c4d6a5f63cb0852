package text;

/** An order amount in words (app.text.ListUtils) under the name some order forms use. */
public final class ListUtils {
    private ListUtils() {
    }

    public static String formatText(String amount) {
        return app.text.ListUtils.formatText(amount);
    }

    public static String formatAmount(String amount) {
        return app.text.ListUtils.formatText(amount);
    }

    public static String convertAmount(String amount) {
        return app.text.ListUtils.formatText(amount);
    }

    public static String toWords(String amount) {
        return app.text.ListUtils.formatText(amount);
    }
}
