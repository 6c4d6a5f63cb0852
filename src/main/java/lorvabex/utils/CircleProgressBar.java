/*
 * A view that draws a circular progress ring. A full grey circle serves as the track, and a
 * coloured arc is drawn over it, starting at 12 o'clock and sweeping clockwise in proportion to
 * progress. The centre, radius and arc rectangle are computed in onSizeChanged and then reused by
 * every onDraw. setProgress stores the new value and requests a redraw, so the geometry is not
 * recomputed when only progress changes.
 */
package lorvabex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.iw.ninestar.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircleProgressBar extends View {
    public final Paint backgroundPaint;
    public final Paint progressPaint;

    /**
     * A fraction where 1.0 is a full turn: 0.25 gives a 90° sweep.
     */
    public float progress;

    public float centerX;

    public float centerY;

    public float radius;

    /**
     * 20 raw pixels, not dp, so the ring looks thinner on denser screens.
     */
    public final float strokeWidth;
    public final RectF arcBounds;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        strokeWidth = 20f;
        Paint background = new Paint();
        background.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.light_gray2));
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(strokeWidth);
        background.setAntiAlias(true);
        backgroundPaint = background;


        Paint progressPaint = new Paint();
        progressPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        this.progressPaint = progressPaint;


        arcBounds = new RectF();
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        // Angles run clockwise from 3 o'clock, so 270° is the top of the circle. useCenter=false
        // draws only the stroked arc, without wedge lines to the centre.
        canvas.drawArc(arcBounds, 270f, 360f * progress, false, progressPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        centerX = (float) w / 2;
        centerY = (float) h / 2;
        // The radius comes from the shorter side. For a 200 x 200 view the radius is 80, and the
        // stroke's outer edge reaches 90.
        radius = Math.min(centerX, centerY) - strokeWidth;
        // The arc rectangle is the square around the same centre and radius, so the arc lies
        // exactly on top of the track circle.
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        // invalidate() schedules onDraw, so the new sweep appears on the next frame.
        invalidate();
    }
}
