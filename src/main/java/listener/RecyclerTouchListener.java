/*
 * Detects single taps on RecyclerView rows and reports them with the row's adapter position. The
 * gesture detector filters the touch stream, and only the event that completes a tap reaches the
 * listener.
 */
package listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerItemClickListener;

/** Turns a tap on a RecyclerView row into onItemClick(row view, adapter position). */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, RecyclerItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent true just for the finger-up of
                // a single tap, so a drag or a long press never counts as a click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // A row the adapter no longer places yields NO_POSITION and is ignored.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        // Always false, so the RecyclerView never takes over the touch stream, and scrolling and
        // the row's own views still get every event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
