// Small replacement for MPAndroidChart's Chart (the chart library is served by no registry): a View that
// holds chart data and draws it on its Canvas, with a description, a legend, highlights (by tap or by
// call) and a marker over each highlighted entry. Subclasses lay out and draw the data itself. Zooming
// and rotating by touch are not rebuilt; their switches are kept.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing runs through onDraw. It lays out the content rect, then draws the data, the description,
 * the legend and the markers in that order, so each layer paints over the one before. Highlights
 * live in mIndicesToHighlight, and the first one is kept in mLastHighlighted so that a second tap
 * on the same entry clears it; setData and clear reset both. layoutLegend is used twice: with no
 * canvas it only measures the legend's height for the layout, and with a canvas it draws it.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData = null;
    protected Description mDescription;
    protected Legend mLegend;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    protected Highlight mLastHighlighted;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset = 0f;
    protected float mExtraTopOffset = 0f;
    protected float mExtraRightOffset = 0f;
    protected float mExtraBottomOffset = 0f;
    protected String mNoDataText = "No chart data available.";
    protected final RectF mContentRect = new RectF();
    protected Paint mInfoPaint;
    protected Paint mDescPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Paint mValuePaint;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private float mTouchStartX;
    private float mTouchStartY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the data and recalculates everything that depends on it. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recalculates bounds and axes after the data changed. */
    public abstract void notifyDataSetChanged();

    /** Lays out mContentRect for the current size. */
    protected abstract void calculateOffsets();

    /** Draws the data (and axes) into mContentRect. */
    protected abstract void drawChart(Canvas canvas);

    /** The highlight for a touch at x, y in pixels, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlight is drawn, in pixels, or null. */
    protected abstract float[] getMarkerPosition(Highlight high);

    /** The legend's labels and colours. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        if (newValue < 0.f) {
            newValue = 0.f;
        }
        if (newValue >= 1f) {
            newValue = 0.999f;
        }
        mDragDecelerationFrictionCoef = newValue;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    /** Extra space in dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** Draws the data in from left to right over the given time. */
    public void animateX(int durationMillis) {
        animatePhase(true, durationMillis);
    }

    /** Grows the data in from zero over the given time. */
    public void animateY(int durationMillis) {
        animatePhase(false, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean xPhase, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (xPhase) {
                mPhaseX = value;
            } else {
                mPhaseY = value;
            }
            postInvalidate();
        });
        animator.start();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the given entries (null clears) and redraws. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    public void setLastHighlighted(Highlight[] highs) {
        mLastHighlighted = highs == null || highs.length <= 0 ? null : highs[0];
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, Float.NaN, dataSetIndex, true);
    }

    public void highlightValue(float x, float y, int dataSetIndex) {
        highlightValue(x, y, dataSetIndex, true);
    }

    /** Highlights the entry at x (closest to y) of a data set; an index out of range clears. */
    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, y, dataSetIndex), callListener);
        }
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights one entry, or clears the highlight when high is null or points at nothing. */
    public void highlightValue(Highlight high, boolean callListener) {
        // The callListener flag is ignored here because this stub has no selection listener. When
        // the flag is true, the library calls its OnChartValueSelectedListener with the selected
        // entry, or reports that nothing is selected.
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        if (high == null || e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        setLastHighlighted(mIndicesToHighlight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                float slop = Utils.convertDpToPixel(8f);
                if (Math.abs(event.getX() - mTouchStartX) < slop && Math.abs(event.getY() - mTouchStartY) < slop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap highlights the entry under it; tapping it again clears the highlight. */
    protected void onTap(float x, float y) {
        if (!mHighLightPerTapEnabled) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mLastHighlighted)) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    protected void onDrag(float x, float y) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
        // The text is anchored to the bottom-right corner inside the view's padding and is always
        // aligned right. The library anchors it to the content area's offsets, uses the
        // description's own text alignment, and uses a position set on the description when there
        // is one.
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - mDescription.getXOffset(),
                getHeight() - getPaddingBottom() - mDescription.getYOffset(), mDescPaint);
    }

    /** Height the legend takes at the top or bottom (0 when it is off or drawn inside). */
    protected float getLegendHeight() {
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null) {
            return 0f;
        }
        return layoutLegend(null) + mLegend.getYOffset() * 2;
    }

    /**
     * Places the legend's entries in rows (a new row when word wrap is on and a row is full, or one
     * row each when vertical); draws them when canvas is given. Returns the height used.
     */
    protected float layoutLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float lineHeight = Math.max(formSize, Utils.calcTextHeight(mLegendLabelPaint, "ABC"))
                + Utils.convertDpToPixel(mLegend.getYEntrySpace()) + Utils.convertDpToPixel(2f);
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight() - mLegend.getXOffset() * 2;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        List<float[]> rows = new ArrayList<>();
        List<List<Integer>> rowItems = new ArrayList<>();
        float rowWidth = 0;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float w = formSize + formToText + Utils.calcTextWidth(mLegendLabelPaint, label);
            boolean newRow = rowItems.isEmpty() || vertical
                    || (mLegend.isWordWrapEnabled() && rowWidth + xSpace + w > maxWidth);
            if (newRow) {
                rowItems.add(new ArrayList<>());
                rows.add(new float[]{0f});
                rowWidth = w;
            } else {
                rowWidth += xSpace + w;
            }
            rowItems.get(rowItems.size() - 1).add(i);
            rows.get(rows.size() - 1)[0] = rowWidth;
        }
        float height = rows.size() * lineHeight;
        if (canvas != null) {
            boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
            float y = top ? getPaddingTop() + mLegend.getYOffset()
                    : getHeight() - getPaddingBottom() - mLegend.getYOffset() - height;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
                y = (getHeight() - height) / 2f;
            }
            for (int r = 0; r < rows.size(); r++) {
                float x;
                switch (mLegend.getHorizontalAlignment()) {
                    case CENTER:
                        x = (getWidth() - rows.get(r)[0]) / 2f;
                        break;
                    case RIGHT:
                        x = getWidth() - getPaddingRight() - mLegend.getXOffset() - rows.get(r)[0];
                        break;
                    default:
                        x = getPaddingLeft() + mLegend.getXOffset();
                        break;
                }
                float baseline = y + r * lineHeight + lineHeight / 2f;
                for (int i : rowItems.get(r)) {
                    String label = labels.get(i) == null ? "" : labels.get(i);
                    mLegendFormPaint.setColor(colors.get(i));
                    // Each legend form is drawn as a filled square here, whereas the library's
                    // legend renderer also draws circles, lines or nothing, as the legend's form
                    // shape says.
                    canvas.drawRect(x, baseline - formSize / 2f, x + formSize, baseline + formSize / 2f, mLegendFormPaint);
                    x += formSize + formToText;
                    canvas.drawText(label, x, baseline + Utils.calcTextHeight(mLegendLabelPaint, "ABC") / 2f,
                            mLegendLabelPaint);
                    x += Utils.calcTextWidth(mLegendLabelPaint, label) + xSpace;
                }
            }
        }
        return height;
    }

    protected void drawLegend(Canvas canvas) {
        if (mLegend != null && mLegend.isEnabled()) {
            layoutLegend(canvas);
        }
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            // Every highlighted entry with a position gets its marker here. The library skips
            // markers whose position falls outside the content area, or whose entry the x
            // animation has not yet reached.
            float[] pos = getMarkerPosition(highlight);
            if (pos == null) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
