package strings;

import kotlin.text.StringsKt;

/** More string calls of the app code under readable names (Kotlin-library calls). */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix) {
        return text != null && StringsKt.startsWith(text, prefix, false);
    }
}
