/*
 * Converts an amount string to words by taking off crores, lakhs, thousands and hundreds in turn,
 * each by division and remainder, then naming the last two digits. Commas are dropped and any
 * fraction is cut off; zero gives "Zero Rupees" and a negative amount gives "".
 */
package app.text;

import java.math.BigDecimal;

/**
 * An amount typed into an order form, written out in words under the field (Indian numbering:
 * thousand, lakh, crore). "125000" gives "One Lakh Twenty Five Thousand Rupees"; text that is
 * not a number gives "".
 */
public class ListUtils {
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public static String formatText(String amount) {
        long rupees;
        try {
            // A null or empty amount throws here and is caught, returning ""; "1,25,000.90"
            // becomes 125000.
            rupees = new BigDecimal(amount.trim().replace(",", "")).longValue();
        } catch (Exception e) {
            return "";
        }
        // 0.4 truncates to 0, so it also reads "Zero Rupees".
        if (rupees <= 0) {
            return rupees == 0 ? "Zero Rupees" : "";
        }
        StringBuilder words = new StringBuilder();
        rupees = part(words, rupees, 10000000L, "Crore");
        rupees = part(words, rupees, 100000L, "Lakh");
        rupees = part(words, rupees, 1000L, "Thousand");
        rupees = part(words, rupees, 100L, "Hundred");
        if (rupees > 0) {
            words.append(belowHundred((int) rupees)).append(' ');
        }
        return words.append("Rupees").toString();
    }

    private static long part(StringBuilder words, long value, long unit, String name) {
        // Only crores can reach 100 or more: each later unit gets the remainder of the one before,
        // so lakhs stay below 100, thousands below 100 and hundreds below 10.
        long count = value / unit;
        if (count > 0) {
            // Crores above 99 are written out in full ("Two Hundred Crore").
            words.append(count >= 100 ? formatText(String.valueOf(count)).replace(" Rupees", "") : belowHundred((int) count))
                    .append(' ').append(name).append(' ');
        }
        return value % unit;
    }

    private static String belowHundred(int value) {
        if (value < 20) {
            return ONES[value];
        }
        // 45 gives TENS[4] + " " + ONES[5], "Forty Five"; 40 gives just "Forty".
        return value % 10 == 0 ? TENS[value / 10] : TENS[value / 10] + " " + ONES[value % 10];
    }

    /**
     * formatAmount, convertAmount and toWords all return exactly what formatText returns.
     */
    public static String formatAmount(String amount) {
        return formatText(amount);
    }

    public static String convertAmount(String amount) {
        return formatText(amount);
    }

    public static String toWords(String amount) {
        return formatText(amount);
    }
}
