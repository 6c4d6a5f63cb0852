/*
 * A custom view that sizes itself, keeps a PieManager holding the drawing bounds and the pie
 * slices, and exposes itself, its context and that manager through the PieView interface. The
 * TouchHelper is built with a reference to this view, and touch events go to the View base class.
 * On every size change, the padded content rectangle is written into the manager's bounds, and
 * then each slice in the manager is refreshed. The bounds must be set before that refresh loop
 * runs. The manager is created in the constructor, so it is never null by the time measuring or
 * resizing happens.
 */
package lorvabex.common.piechart.others;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import kc.PieManager;

import lc.PieConfig;
import lc.PieView;

import mc.PieSlice;
import mc.TouchHelper;

public class AnimatedPieView extends View implements PieView {

    public PieManager manager;
    public TouchHelper touchHelper;

    public AnimatedPieView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Renders this view on a software layer instead of a hardware one. A null Paint keeps the
        // default layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.manager = new PieManager();
        this.touchHelper = new TouchHelper(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Falls back to 300dp on each side unless the size is exact
        int defaultWidth = (int) (getContext().getResources().getDisplayMetrics().density * 300.0F + 0.5F);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and UNSPECIFIED modes both take the default, even when the parent's limit is
        // smaller than it.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : defaultWidth;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.3333, 300 ×
        // 1.3333 = 399.99, plus 0.5 is 400.49, which casts to 400.
        int defaultHeight = (int) (getContext().getResources().getDisplayMetrics().density * 300.0F + 0.5F);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(
                measuredWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : defaultHeight
        );
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        int w = getWidth();
        int h = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        String.format(Locale.getDefault(),
                "size change : { \n width = %s;\n height = %s;\n paddingLeft = %s;\n padding top = %s;\n paddingRight = %s;\n paddingBottom = %s;\n}",
                w, h, paddingLeft, paddingTop, paddingRight, paddingBottom);

        // The bounds are the view minus its padding: a 400 × 300 view with 16 px padding on every
        // side gives (16, 16, 384, 284). They are set before the loop, so any slice that reads the
        // manager's bounds while refreshing sees the new area.
        manager.bounds.set(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom);

        for (PieSlice slice : manager.slices) {
            slice.refresh();
        }
    }

    public PieConfig getConfig() {
        return null;
    }

    public Context getViewContext() {
        return getContext();
    }


    @Override
    public PieManager getManager() {
        return manager;
    }

    /**
     * Hands PieView callers this view itself, so they can reach Android View methods without a
     * cast.
     */
    public View getPieView() {
        return this;
    }

}
