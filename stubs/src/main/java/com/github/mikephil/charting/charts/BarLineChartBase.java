// Small replacement for MPAndroidChart's BarLineChartBase (the chart library is served by no registry): a
// chart with an x axis and a left and a right y axis. It fits the data's bounds into the content area,
// draws the grid background, grid lines, axis lines and labels, and maps touches to entries. Pinch and
// double-tap zoom are not rebuilt; their switches are kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws the chart straight onto the canvas from its own axes, paints and bounds. Here
 * setScaleEnabled and setDragEnabled only store their flags, and values map linearly from each
 * axis range onto the content area with no zoom or pan. In MPAndroidChart, by contrast, the
 * mapping goes through a Transformer that applies the current viewport matrix.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected XAxis mXAxis;
    protected boolean mDrawGridBackground = false;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisPaint;
    protected Paint mAxisLabelPaint;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxis = new XAxis();
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float[] left = yBounds(YAxis.AxisDependency.LEFT);
        float[] right = yBounds(YAxis.AxisDependency.RIGHT);
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
        invalidate();
    }

    /** Bounds of the data sets drawn against one axis (of all of them when none is). */
    private float[] yBounds(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() == dependency && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min == Float.MAX_VALUE) {
            min = mData.getYMin() == Float.MAX_VALUE ? 0f : mData.getYMin();
            max = mData.getYMax() == -Float.MAX_VALUE ? 0f : mData.getYMax();
        }
        return new float[]{min, max};
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        return Utils.calcTextWidth(mAxisLabelPaint, axis.getLongestLabel()) + axis.getXOffset() * 2f;
    }

    @Override
    protected void calculateOffsets() {
        // The minimum margin on each side is fixed at 10dp here, whereas MPAndroidChart's chart
        // takes it from a settable minimum offset that defaults to 15dp.
        float min = Utils.convertDpToPixel(10f);
        float left = Math.max(min, labelWidth(mAxisLeft));
        float right = Math.max(min, labelWidth(mAxisRight));
        float top = min;
        float bottom = min;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float h = Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset() * 2f;
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        float legend = getLegendHeight();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom += legend;
        }
        mContentRect.set(getPaddingLeft() + left + mExtraLeftOffset, getPaddingTop() + top + mExtraTopOffset,
                getWidth() - getPaddingRight() - right - mExtraRightOffset,
                getHeight() - getPaddingBottom() - bottom - mExtraBottomOffset);
    }

    /** Pixel x of a value on the x axis. */
    public float xToPixel(float x) {
        float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /** Pixel y of a value on the given y axis. */
    public float yToPixel(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    /** Value on the x axis of a pixel x. */
    public float pixelToX(float px) {
        float width = mContentRect.width() == 0f ? 1f : mContentRect.width();
        return mXAxis.mAxisMinimum + (px - mContentRect.left) / width * mXAxis.mAxisRange;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGridAndLabels(canvas, mXAxis, true);
        drawGridAndLabels(canvas, mAxisLeft, false);
        drawGridAndLabels(canvas, mAxisRight, false);
        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        drawHighlighted(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
    }

    private void drawGridAndLabels(Canvas canvas, AxisBase axis, boolean isX) {
        if (!axis.isEnabled()) {
            return;
        }
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        YAxis.AxisDependency dependency = axis == mAxisRight ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
        for (int i = 0; i < axis.mEntryCount; i++) {
            float value = axis.mEntries[i];
            if (isX) {
                float px = xToPixel(value);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mAxisPaint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    String label = axis.getFormattedLabel(i);
                    float w = Utils.calcTextWidth(mAxisLabelPaint, label);
                    float x = px - w / 2f;
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        x = Math.max(0f, Math.min(getWidth() - w, x));
                    }
                    mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                    XAxis.XAxisPosition pos = mXAxis.getPosition();
                    float h = Utils.calcTextHeight(mAxisLabelPaint, "Q");
                    if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                        canvas.drawText(label, x, mContentRect.top - axis.getYOffset(), mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                        canvas.drawText(label, x, mContentRect.bottom + axis.getYOffset() + h, mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                        canvas.drawText(label, x, mContentRect.top + axis.getYOffset() + h, mAxisLabelPaint);
                    }
                    if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        canvas.drawText(label, x, mContentRect.bottom - axis.getYOffset(), mAxisLabelPaint);
                    }
                }
            } else {
                float py = yToPixel(value, dependency);
                if (py < mContentRect.top - 1 || py > mContentRect.bottom + 1) {
                    continue;
                }
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mAxisPaint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    String label = axis.getFormattedLabel(i);
                    float h = Utils.calcTextHeight(mAxisLabelPaint, "Q");
                    if (dependency == YAxis.AxisDependency.LEFT) {
                        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, mContentRect.left - axis.getXOffset(), py + h / 2f, mAxisLabelPaint);
                    } else {
                        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, mContentRect.right + axis.getXOffset(), py + h / 2f, mAxisLabelPaint);
                    }
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
            if (isX) {
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContentRect.top : mContentRect.bottom;
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisPaint);
            } else {
                float x = dependency == YAxis.AxisDependency.LEFT ? mContentRect.left : mContentRect.right;
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mAxisPaint);
            }
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels of the data sets. */
    protected abstract void drawValues(Canvas canvas);

    /** Draws the highlight lines of the highlighted entries. */
    protected abstract void drawHighlighted(Canvas canvas);

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry e = mData.getEntryForHighlight(high);
        DataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (e == null || set == null) {
            return null;
        }
        float x = xToPixel(e.getX());
        float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
        high.setDraw(x, y);
        return new float[]{x, y};
    }

    /** The entry closest to the touch: by x first, then the data set whose point is nearest in y. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContentRect.isEmpty()) {
            return null;
        }
        float xValue = pixelToX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry e = set.getEntryForXValue(xValue, Float.NaN);
            float px = xToPixel(e.getX());
            float py = yToPixel(e.getY(), set.getAxisDependency());
            float distance = (float) Math.hypot(px - x, py - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDraw(px, py);
            }
        }
        return best;
    }

    @Override
    protected void onDrag(float x, float y) {
        if (mHighlightPerDragEnabled) {
            Highlight h = getHighlightByTouchPoint(x, y);
            if (h != null && !h.equalTo(mLastHighlighted)) {
                highlightValue(h, true);
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }
}
