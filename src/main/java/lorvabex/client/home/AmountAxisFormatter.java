package lorvabex.client.home;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Scales axis amounts to the largest unit reached, with two decimals: 12500000 gives "1.25 Cr",
 * 250000 gives "2.50 L", 4500 gives "4.50 K". Values below 1000, negatives included, print as
 * whole numbers, so -5000 gives "-5,000".
 */
public final class AmountAxisFormatter extends ValueFormatter {
    public AmountAxisFormatter() {
    }

    @Override
    public final String getFormattedValue(float value) {
        Float value1 = value;
        NumberFormat format = NumberFormat.getInstance(new Locale("en", "in"));
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(0);
        String str = "";
        String retConvertval;
        StringBuilder appen;
        if (value1 >= 1.0E7F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            retConvertval = format.format((value1) / (1.0E7F));
            appen = new StringBuilder();
            appen.append(retConvertval);
            appen.append(" Cr");
            str = appen.toString();
        } else if (value1 >= 100000.0F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            retConvertval = format.format((value1) / (100000.0F));
            appen = new StringBuilder();
            appen.append(retConvertval);
            appen.append(" L");
            str = appen.toString();
        } else if (value1 >= 1000.0F) {
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            retConvertval = format.format((value1) / (1000.0F));
            appen = new StringBuilder();
            appen.append(retConvertval);
            appen.append(" K");
            str = appen.toString();
        } else {
            str = format.format(value1);
        }

        return str;
    }
}
