/*
 * Turns a chart axis value into a label. Values under 1,000 become whole numbers in the en-IN
 * number format. Larger values are divided by 1,000, 100,000 or 10,000,000, shown with exactly two
 * decimals and suffixed K, L or Cr.
 */
package lorvabex.client.home;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.text.NumberFormat;
import java.util.Locale;

public final class AmountAxisFormatter extends ValueFormatter {
    public AmountAxisFormatter() {
    }

    @Override
    public final String getFormattedValue(float value) {
        Float amount = value;
        // A new formatter is built on every call and starts at zero fraction digits; only the
        // scaled branches raise both limits to two.
        NumberFormat format = NumberFormat.getInstance(new Locale("en", "in"));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        String formatted = "";
        String scaled;
        StringBuilder builder;
        // Thresholds are tested from largest down, so each value gets the biggest unit it reaches:
        // 25,000,000 gives 2.50 Cr, 250,000 gives 2.50 L and 2,500 gives 2.50 K.
        if (amount >= 1.0E7F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            scaled = format.format((amount) / (1.0E7F));
            builder = new StringBuilder();
            builder.append(scaled);
            builder.append(" Cr");
            formatted = builder.toString();
        } else if (amount >= 100000.0F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            scaled = format.format((amount) / (100000.0F));
            builder = new StringBuilder();
            builder.append(scaled);
            builder.append(" L");
            formatted = builder.toString();
        } else if (amount >= 1000.0F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            scaled = format.format((amount) / (1000.0F));
            builder = new StringBuilder();
            builder.append(scaled);
            builder.append(" K");
            formatted = builder.toString();
        } else {
            // Values under 1,000, negative ones included, are only rounded to a whole number, so
            // 999.6 prints as 1,000 with no K suffix.
            formatted = format.format(amount);
        }

        return formatted;
    }
}
