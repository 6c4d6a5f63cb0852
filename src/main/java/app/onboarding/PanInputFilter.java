/*
 * Input filter that drops every character other than letters, digits and '+' from each edit,
 * returning null when nothing had to be dropped.
 */
package app.onboarding;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps only letters, digits and '+' in what is typed (no spaces or symbols). */
public final class PanInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII.
            if (Character.isLetterOrDigit(c) || c == '+') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Null tells Android to accept the edit unchanged; otherwise the kept characters replace
        // it. Example: pasting "AB C-1" inserts "ABC1".
        return changed ? kept : null;
    }
}
