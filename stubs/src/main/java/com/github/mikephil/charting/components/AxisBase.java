// Small replacement for MPAndroidChart's AxisBase (the chart library is served by no registry): an axis's
// range, its label positions (mEntries, mEntryCount, which formatters read), grid and label settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    /** The values at which labels and grid lines are drawn. */
    public float[] mEntries = new float[]{};
    /** How many of mEntries are in use. */
    public int mEntryCount;
    public int mDecimals;
    private int mLabelCount = 6;
    protected float mGranularity = 1.0f;
    protected boolean mGranularityEnabled = false;
    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mSpaceMin = 0.f;
    protected float mSpaceMax = 0.f;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    public AxisBase() {
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** Number of labels, between 2 and 25; only approximated. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The label formatter; without one set, numbers with the axis's decimals. */
    public ValueFormatter getValueFormatter() {
        // The default formatter is built once and keeps the decimals of that moment, capped at 10.
        // The library's AxisBase builds a new default one whenever mDecimals has changed, with no
        // cap. So here a formatter fetched before calculate keeps 0 decimals even after an
        // interval of 0.2 sets mDecimals to 1.
        if (mAxisValueFormatter == null) {
            final int decimals = mDecimals;
            mAxisValueFormatter = new ValueFormatter() {
                private final DecimalFormat format = new DecimalFormat(decimals > 0
                        ? "###,###,###,##0." + "0000000000".substring(0, Math.min(10, decimals)) : "###,###,###,##0");

                @Override
                public String getFormattedValue(float value) {
                    return format.format(value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    /** The label of entry index, or "" out of range. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getAxisLabel(mEntries[index], this);
    }

    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntryCount; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's bounds, unless a minimum or maximum was fixed. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : (dataMin - mSpaceMin);
        float max = mCustomAxisMax ? mAxisMaximum : (dataMax + mSpaceMax);
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        // Unlike the library, where the axis renderer works out the label positions apart from
        // calculate, this stub computes them here, so mEntries, mEntryCount and mDecimals are
        // replaced on every calculate call.
        computeAxisValues(min, max);
    }

    /** Label positions: multiples of a rounded interval between min and max, as the library spaces them. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mLabelCount;
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[]{};
            mEntryCount = 0;
            return;
        }
        double interval = Utils.roundToNextSignificant(range / labelCount);
        if (mGranularityEnabled) {
            interval = interval < mGranularity ? mGranularity : interval;
        }
        double magnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if (magnitude > 0 && (int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        int n = 0;
        if (mForceLabels) {
            n = labelCount;
            interval = range / (labelCount - 1);
            mEntries = new float[n];
            float v = min;
            for (int i = 0; i < n; i++) {
                mEntries[i] = v;
                v += interval;
            }
        } else {
            // The library can move first back by one interval when axis labels are centred; this
            // stub has no centred-label mode and never does.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }
            mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++) {
                mEntries[i] = f == 0.0 ? 0.0f : (float) f;
                f += interval;
            }
        }
        mEntryCount = n;
        mDecimals = interval < 1 && interval > 0 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }
}
