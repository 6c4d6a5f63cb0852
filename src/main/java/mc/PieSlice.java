package mc;

import android.graphics.RectF;

import kc.PieManager;

/**
 * Part of the app's stripped copy of AnimatedPieView: one slice, from startAngle over sweepAngle
 * degrees. refresh() fits its oval, the largest centred square, into the manager's current bounds.
 */
public class PieSlice {
    private final PieManager manager;
    public final float startAngle;
    public final float sweepAngle;
    public final RectF oval = new RectF();

    public PieSlice(PieManager manager, float startAngle, float sweepAngle) {
        this.manager = manager;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void refresh() {
        RectF bounds = manager.bounds;
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        oval.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
    }
}
