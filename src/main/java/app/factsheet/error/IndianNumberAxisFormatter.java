package app.factsheet.error;

import w9.ValueFormatter;

/**
 * Axis values are formatted as plain numbers for the en-IN locale.
 */
public final class IndianNumberAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        // formatted for the en-IN locale
        String format = android.support.v4.media.a_2.n("en", "in", 0, 0).format(value);
        return format;
    }
}
