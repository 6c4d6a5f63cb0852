// Small replacement for MPAndroidChart's PieChart (the chart library is served by no registry, and its
// PieRadarChartBase is folded in here): draws the slices of a PieDataSet around the centre, starting at
// the rotation angle, with slice space, an optional hole and transparent circle, centre text, value and
// entry labels inside or outside the slices, and a shifted slice for the highlighted entry. Turning the
// pie by touch is not rebuilt; its switch is kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * notifyDataSetChanged turns values into sweep angles and their running totals, and
 * calculateOffsets sizes the pie's box inside the content rect. Drawing, label placement, tap
 * lookup and marker placement all read those arrays and that box, so a data change shows only
 * after notifyDataSetChanged has run.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 105;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private boolean mRotationEnabled = true;
    private float mRotationAngle = 270f;
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private final RectF mCircleBox = new RectF();
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private Paint mCenterTextPaint;
    private Paint mEntryLabelPaint;
    private Paint mValueLinePaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mEntryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelPaint.setColor(Color.WHITE);
        mEntryLabelPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelPaint.setColor(color);
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    /** Angle in degrees where the first slice starts (270 is the top). */
    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    /** Angles of the slices from their values. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        PieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            // The angles always share a full 360 degrees here. The library's max angle setting,
            // which lets the pie form a partial circle, has no counterpart.
            mDrawAngles[i] = sum == 0f ? 0f : value / Math.abs(sum) * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(5f);
        float top = min + mExtraTopOffset;
        float bottom = min + mExtraBottomOffset;
        float legend = getLegendHeight();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            bottom += legend;
        }
        mContentRect.set(getPaddingLeft() + min + mExtraLeftOffset, getPaddingTop() + top,
                getWidth() - getPaddingRight() - min - mExtraRightOffset, getHeight() - getPaddingBottom() - bottom);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        if (set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            shift += Utils.convertDpToPixel(30f);
        }
        float radius = Math.max(0f, Math.min(mContentRect.width(), mContentRect.height()) / 2f - shift);
        float cx = mContentRect.centerX();
        float cy = mContentRect.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null || mDrawAngles.length == 0) {
            return;
        }
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float sliceSpaceAngle = radius == 0f ? 0f : (float) Math.toDegrees(set.getSliceSpace() / radius);
        float angle = 0f;
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i];
            if (sweep > 0f) {
                float start = mRotationAngle + (angle + sliceSpaceAngle / 2f) * mPhaseY;
                float drawn = Math.max(0f, sweep - sliceSpaceAngle) * mPhaseY;
                RectF box = mCircleBox;
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(mRotationAngle + (angle + sweep / 2f) * mPhaseY);
                    float dx = (float) Math.cos(mid) * set.getSelectionShift();
                    float dy = (float) Math.sin(mid) * set.getSelectionShift();
                    box = new RectF(mCircleBox.left + dx, mCircleBox.top + dy, mCircleBox.right + dx,
                            mCircleBox.bottom + dy);
                }
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(box, start, drawn, true, mSlicePaint);
            }
            angle += sweep;
        }
        // The hole is painted over whole wedges, so a see-through hole colour leaves the slices
        // visible in the middle. The library instead cuts the slices into rings and lets the
        // background show through the hole.
        if (mDrawHole) {
            mHolePaint.setColor(mTransparentCircleColor);
            mHolePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        drawLabels(canvas, set, radius, cx, cy);
        // The centre text is drawn as one plain line, so line breaks and text styling in the
        // CharSequence are lost. The library lays it out over several lines inside the hole and
        // keeps its spans.
        if (mDrawHole && mDrawCenterText && mCenterText.length() > 0) {
            canvas.drawText(mCenterText.toString(), cx,
                    cy + Utils.calcTextHeight(mCenterTextPaint, mCenterText.toString()) / 2f, mCenterTextPaint);
        }
    }

    /** Value and entry labels, in the slice's middle or outside it on a two-part line. */
    private void drawLabels(Canvas canvas, PieDataSet set, float radius, float cx, float cy) {
        float sum = mData.getYValueSum();
        float labelRadius = mDrawHole ? (radius + radius * mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
        boolean drawValues = set.isDrawValuesEnabled() && set.getValueTextSize() > 0f;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Math.max(1f, set.getValueTextSize()));
        mValueLinePaint.setColor(set.getValueLineColor());
        float angle = 0f;
        for (int i = 0; i < mDrawAngles.length; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(mRotationAngle + (angle + mDrawAngles[i] / 2f) * mPhaseY);
            angle += mDrawAngles[i];
            float value = mUsePercentValues && sum != 0f ? entry.getY() / sum * 100f : entry.getY();
            String valueText = drawValues ? set.getValueFormatter().getPieLabel(value, entry) : null;
            String labelText = mDrawEntryLabels ? entry.getLabel() : null;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            // Here the value position setting alone places both the value and the entry label. The
            // library places entry labels by the set's separate x value position.
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float x;
            float y;
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius + radius * set.getValueLinePart1Length();
                float x2 = cx + r2 * cos;
                float y2 = cy + r2 * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                if (valueText != null || labelText != null) {
                    canvas.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, mValueLinePaint);
                    canvas.drawLine(x2, y2, x3, y2, mValueLinePaint);
                }
                x = x3;
                y = y2;
            } else {
                x = cx + labelRadius * cos;
                y = cy + labelRadius * sin;
            }
            if (valueText != null) {
                canvas.drawText(valueText, x, y, mValuePaint);
            }
            if (labelText != null && mEntryLabelPaint.getTextSize() > 0f) {
                canvas.drawText(labelText, x, y + mEntryLabelPaint.getTextSize(), mEntryLabelPaint);
            }
        }
    }

    /** The slice under the touch (by its angle from the rotation angle), inside the pie's radius. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > getRadius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                PieEntry e = mData.getDataSet().getEntryForIndex(i);
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        int index = (int) high.getX();
        if (index < 0 || index >= mDrawAngles.length) {
            return null;
        }
        float start = index == 0 ? 0f : mAbsoluteAngles[index - 1];
        double mid = Math.toRadians(mRotationAngle + (start + mDrawAngles[index] / 2f) * mPhaseY);
        // The marker always sits at 70% of the radius. When the hole is drawn, the library puts it
        // midway across the ring instead.
        float r = getRadius() * 0.7f;
        float x = mCircleBox.centerX() + r * (float) Math.cos(mid);
        float y = mCircleBox.centerY() + r * (float) Math.sin(mid);
        high.setDraw(x, y);
        return new float[]{x, y};
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }
}
