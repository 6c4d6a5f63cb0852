// Small replacement for MPAndroidChart's com.github.mikephil.charting.utils.Utils (the chart library is
// served by no registry): only the helpers the app and this replacement use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {
    private static final Rect BOUNDS = new Rect();

    /** dp to pixels with the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        String t = text == null || text.isEmpty() ? "0" : text;
        paint.getTextBounds(t, 0, t.length(), BOUNDS);
        return BOUNDS.height();
    }

    /** Rounds a number to its first significant digit: 0.0347 gives 0.03, 4567 gives 5000. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
