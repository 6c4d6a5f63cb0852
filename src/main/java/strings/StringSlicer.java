package strings;

import kotlin.text.StringsKt;

/** Cuts strings (Kotlin's take). */
public final class StringSlicer {
    private StringSlicer() {
    }

    /** The first n characters of text. */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }
}
