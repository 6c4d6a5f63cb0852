/*
 * Lets the user swipe rows of the debug list left or right to delete them. During a swipe,
 * onChildDraw moves only the row's foreground layout and lifts it above every other child, saving
 * its old elevation in a view tag. When the gesture ends, clearView restores that elevation and
 * resets the translation. onSwiped passes the row to DeleteItemTask on the shared executor.
 */
package app.debug.ui;

import android.graphics.Canvas;
import android.view.View;

import app.apidata.db.AppExecutors;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.iw.ninestar.R;

import lorvabex.common.debugmode.DebugActivity;

import androidx.core.view.ViewCompat;

public final class SwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Gives DeleteItemTask access to the adapter and the database.
     */
    public final DebugActivity activity;

    public SwipeCallback(final DebugActivity activity) {
        super();
        this.activity = activity;
    }

    /** A row can be swiped away to either side; rows are not dragged. */
    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
            final RecyclerView.ViewHolder target) {
        // Rows never move, since the drag flags above are zero.
        return false;
    }

    /** A swiped row is deleted from the log (DeleteItemTask), which then reloads the list. */
    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        AppExecutors.getInstance().executor.execute(new DeleteItemTask(this, viewHolder));
    }

    @Override
    public final void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // The cast assumes every row in the list is an ApiDataViewHolder.
        final View foreground = ((ApiDataAdapter.ApiDataViewHolder) viewHolder).foreground;
        final Object tag =
                foreground.getTag(R.id.item_touch_helper_previous_elevation);

        // The tag is a Float only if onChildDraw saved an elevation; otherwise the elevation is
        // left as it is.
        if (tag instanceof Float) {
            final float floatValue = (float) (Float) tag;
            ViewCompat.setElevation(foreground, floatValue);
        }
        // Clearing the tag lets the next swipe save a fresh elevation.
        foreground.setTag(R.id.item_touch_helper_previous_elevation, null);
        foreground.setTranslationX(0.0f);
        foreground.setTranslationY(0.0f);
    }

    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                        final int actionState, final boolean isCurrentlyActive) {
        final View foreground = ((ApiDataAdapter.ApiDataViewHolder) viewHolder).foreground;
        // Runs only on the first active frame, while no saved elevation exists, so the original
        // value is saved once and never overwritten by the raised one.
        if (isCurrentlyActive && foreground.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            final float f3 = ViewCompat.getElevation(foreground);

            // Raise the dragged item above every other child
            float f4 = 0.0f;
            // Finds the highest elevation among the other children; with neighbours at 2 and 4,
            // the foreground is set to 5.
            for (int i = 0, j = recyclerView.getChildCount(); i < j; ++i) {
                final View view = recyclerView.getChildAt(i);
                if (view != foreground) {
                    final float f5 = ViewCompat.getElevation(view);
                    if (f5 > f4) {
                        f4 = f5;
                    }
                }
            }
            ViewCompat.setElevation(foreground, f4 + 1.0f);
            foreground.setTag(R.id.item_touch_helper_previous_elevation, f3);
        }
        // Only the foreground follows the finger; the rest of the row stays in place.
        foreground.setTranslationX(dX);
        foreground.setTranslationY(dY);
    }
}
