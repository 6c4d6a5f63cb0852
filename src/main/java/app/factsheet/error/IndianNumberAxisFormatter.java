/*
 * Renders axis values as en-IN currency text with no decimals.
 */
package app.factsheet.error;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.text.NumberFormat;
import java.util.Locale;

public final class IndianNumberAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        // formatted for the en-IN locale
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        // Setting both digit limits to 0 rounds to a whole number using DecimalFormat's default
        // HALF_EVEN mode, so 2.5 becomes 2.
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(0);
        String format = numberFormat.format(value);
        return format;
    }
}
