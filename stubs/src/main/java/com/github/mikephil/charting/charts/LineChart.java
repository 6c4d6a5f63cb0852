// Small replacement for MPAndroidChart's LineChart (the chart library is served by no registry): draws
// each LineDataSet as a line through its points, with optional fill, circles and value labels, and a
// highlight line at the selected entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Each set is traced with straight segments only, and the library's stepped and cubic line modes
 * have no counterpart here. The x phase cuts the number of points drawn, while the y phase scales
 * values toward zero.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private Paint mLinePaint;
    private Paint mFillPaint;
    private Paint mCirclePaint;
    private Paint mHighlightPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public LineData getLineData() {
        return mData;
    }

    /** Number of points of a set drawn under the x animation phase. */
    private int visibleCount(LineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int count = visibleCount(set);
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill closes down to the content area's bottom edge. The library instead
                // fills to the height its fill formatter gives, which by default is zero when a
                // set has both positive and negative values.
                fill.lineTo(xToPixel(set.getEntryForIndex(count - 1).getX()), mContentRect.bottom);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), mContentRect.bottom);
                fill.close();
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mFillPaint);
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = xToPixel(e.getX());
                    float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                    mCirclePaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(x, y, set.getCircleRadius(), mCirclePaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mCirclePaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, set.getCircleRadius() / 2f, mCirclePaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            int count = visibleCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
                if (mContentRect.contains(x, y)) {
                    canvas.drawText(set.getValueFormatter().getPointLabel(e), x, y - set.getCircleRadius() - 2f,
                            mValuePaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY() * mPhaseY, set.getAxisDependency());
            h.setDraw(x, y);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mHighlightPaint);
            }
        }
    }
}
