/*
 * Image view that takes every touch: each event goes to a ScaleGestureDetector first, then the
 * switch handles the double-tap reset, one-finger panning and finger lifts. Pinch and pan both
 * edit one shared Matrix, and the field scale keeps the total zoom so each pinch can be clamped.
 * On the first change the view switches to the MATRIX scale type, seeding the matrix from the
 * fitted image, and resetZoom switches back.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of the zoom dialog (dialog_zoom, iv_zoom): pinch to zoom between 1x and 4x around the
 * fingers, drag to move the zoomed image, and a double tap returns to the fitted image.
 */
public class ZoomClass extends AppCompatImageView {

    /**
     * Upper limit of the total zoom; the lower limit, 1, is the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted image, kept within 1 to MAX_SCALE; panning only happens
     * above 1.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private long lastTapTime;

    public ZoomClass(Context context) {
        this(context, null);
    }

    public ZoomClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the new total, then turns it back into the step to apply. Example: scale
                // 3.5 and a pinch factor 1.5 give 5.25, clamped to 4, so the step is 4 / 3.5 ≈
                // 1.14; scale 1.2 with factor 0.5 gives 1, a step of about 0.83.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                // Must come before postScale: on the first zoom it replaces the matrix with the
                // fitted one, which would discard a step applied earlier.
                startZoomMatrix();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    /** The first zoom starts from the fitted image as the view shows it. */
    private void startZoomMatrix() {
        // Keyed on the scale type, which only resetZoom sets back to FIT_CENTER, so the view's
        // matrix is copied once per zoom session.
        if (getScaleType() != ScaleType.MATRIX) {
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    /** Back to the fitted image. */
    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                long now = event.getEventTime();
                // Two downs less than 300 ms apart count as a double tap; the time is stored on
                // every down, so a third quick tap resets again.
                if (now - lastTapTime < 300) {
                    resetZoom();
                }
                lastTapTime = now;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped while a pinch is in progress, at the fitted size, and with
                // more than one finger down.
                if (!scaleDetector.isInProgress() && scale > 1f && event.getPointerCount() == 1) {
                    startZoomMatrix();
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                }
                // Updated even when no pan happened, so the next move's delta starts from the
                // latest point instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Keeps tracking from a finger still down: if the lifted pointer had index 0,
                // index 1 is used, otherwise index 0, so the following one-finger drag doesn't
                // jump by the distance between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
