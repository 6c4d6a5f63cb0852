package strings;

import kotlin.text.Regex;

/** A regular expression (kotlin.text.Regex) as the app code uses it. */
public final class PatternReplacer {
    private final Regex regex;

    public PatternReplacer(String pattern) {
        regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
