/*
 * The stroke in progress lives in path and is drawn over the bitmap in onDraw; on ACTION_UP it is
 * painted into the bitmap through canvas and path is emptied. The bitmap only exists once the view
 * has a size: onSizeChanged records it and rebuilds the bitmap, while setupView, called by the
 * constructors before any size is known, only sets the paint until then. Bitmap, canvas and path
 * are public and also exposed through setters, so callers can swap each of them on its own.
 */
package lorvabex.utils.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: the finger's strokes are drawn into a bitmap the size of the view, which
 * getSignatureBitmap hands out for upload. Clearing means dropping bitmap, canvas and path and
 * setting the view up again (setupView / resizeBitmap).
 */
public class SignatureView extends View {
    /**
     * Holds every finished stroke on backgroundColor; null until the first size change or touch.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path;
    public float lastTouchX;
    public float lastTouchY;
    public int penColor = Color.BLACK;
    public float penSize = 6f;
    public int backgroundColor = Color.WHITE;
    public boolean signatureEnabled = true;
    /**
     * Last size from onSizeChanged; zero until layout, which is why setupView only builds a bitmap
     * when both are positive.
     */
    private int viewWidth;
    private int viewHeight;
    private int oldViewWidth;
    private int oldViewHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context) {
        super(context);
        setupView(penColor, penSize, backgroundColor, signatureEnabled);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(penColor, penSize, backgroundColor, signatureEnabled);
    }

    /** Sets the pen and background and starts from an empty pad of the current size. */
    public void setupView(int penColor, float penSize, int backgroundColor, boolean signatureEnabled) {
        this.penColor = penColor;
        this.penSize = penSize;
        this.backgroundColor = backgroundColor;
        this.signatureEnabled = signatureEnabled;
        paint.setColor(penColor);
        paint.setStrokeWidth(penSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
        // With a known size this replaces the bitmap with an empty one, so calling setupView after
        // drawing erases the signature.
        if (viewWidth > 0 && viewHeight > 0) {
            newBitmap(viewWidth, viewHeight);
        }
    }

    private void newBitmap(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
    }

    /** Makes a pad of the new size, keeping what was drawn. */
    public void resizeBitmap(int width, int height, int oldWidth, int oldHeight) {
        // A zero size, as before layout, leaves bitmap and canvas untouched.
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap old = bitmap;
        newBitmap(width, height);
        if (old != null) {
            // The old content is copied at the top-left corner: growing leaves the new area in the
            // background colour, shrinking crops the right and bottom edges.
            canvas.drawBitmap(old, 0f, 0f, null);
        }
        if (path == null) {
            path = new Path();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        oldViewWidth = oldw;
        oldViewHeight = oldh;
        resizeBitmap(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0f, 0f, null);
        }
        if (path != null) {
            // Draws the unfinished stroke over the committed bitmap so the user sees it while
            // moving.
            viewCanvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!signatureEnabled) {
            return false;
        }
        if (bitmap == null) {
            // Covers a touch before onSizeChanged created the bitmap; with zero width or height
            // nothing is created.
            resizeBitmap(getWidth(), getHeight(), 0, 0);
        }
        if (path == null) {
            path = new Path();
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as control and the midpoint as end, which smooths the
                // line. Example: last (10,10) and now (20,30) add a curve ending at (15,20).
                path.quadTo(lastTouchX, lastTouchY, (x + lastTouchX) / 2, (y + lastTouchY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke at the lift point, paints it into the bitmap and clears path
                // so onDraw stops drawing it separately.
                path.lineTo(x, y);
                if (canvas != null) {
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Any other action is not consumed and leaves the last touch point unchanged.
                return false;
        }
        lastTouchX = x;
        lastTouchY = y;
        invalidate();
        return true;
    }

    /** What has been drawn, as a bitmap the size of the pad (an empty pad when nothing was drawn). */
    public Bitmap getSignatureBitmap() {
        if (bitmap == null) {
            // Bitmap.createBitmap rejects zero dimensions, so an unmeasured view yields a pad of
            // at least 1x1.
            newBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1));
        }
        return bitmap;
    }

    /**
     * Replaces only the bitmap; strokes keep going to the current canvas until setSignatureCanvas
     * is called too.
     */
    public void setSignatureBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Canvas getSignatureCanvas() {
        return canvas;
    }

    public void setSignatureCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public Path getSignaturePath() {
        return path;
    }

    public void setSignaturePath(Path path) {
        this.path = path;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getOldViewWidth() {
        return oldViewWidth;
    }

    public int getOldViewHeight() {
        return oldViewHeight;
    }
}
