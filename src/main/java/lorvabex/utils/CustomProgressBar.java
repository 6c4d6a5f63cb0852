/*
 * A SeekBar that paints a row of coloured bands behind the standard bar, one band per
 * ProgressSegment, each as wide as its percent of the view's width. The bands are laid left to
 * right, each starting where the previous one ended, and then the normal seek bar is drawn on top
 * of them. The segments list must be assigned before the first draw.
 */
package lorvabex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;

import app.util.ProgressSegment;

public class CustomProgressBar extends AppCompatSeekBar {

    public ArrayList<ProgressSegment> segments;

    
    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With an empty list, this view draws nothing at all, not even the seek bar itself.
        if (segments.size() > 0) {
            int width = this.getWidth();
            int height = this.getHeight();
            int thumbOffset = this.getThumbOffset();

            int left = 0;
            for (int i = 0; i < segments.size(); i++) {
                ProgressSegment segment = segments.get(i);
                Paint mPaint = new Paint();
                int color = getResources().getColor(segment.colorRes);
                mPaint.setColor(color);

                // The cast truncates: at width 1001 with two 50% segments, the first band is 500
                // px wide and the second ends at 1000.
                int segmentWidth = (int) ((width * segment.percent) / 100.0);
                int right = segmentWidth + left;

                // The last segment always reaches the full width
                if (i == (segments.size() - 1)) {
                    // Closes the gap left by truncation: in the example above, the last band is
                    // stretched from 1000 to 1001.
                    if (right != width) {
                        right = width;
                    }
                }

                Rect rect = new Rect();
                // Each band is inset by half the thumb offset at the top and bottom: a height of
                // 60 with a thumbOffset of 20 spans y 10 to 50.
                rect.set(left, thumbOffset / 2, right, height - (thumbOffset / 2));
                canvas.drawRect(rect, mPaint);
                left = right;
            }
            // Drawn after the bands, so the track and thumb appear over them.
            super.onDraw(canvas);
        }
    }


    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
