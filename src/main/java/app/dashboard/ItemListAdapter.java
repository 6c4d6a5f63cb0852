package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item rows of the home lists: their taps go to an ActionListener (ItemClickListener2, which
 * hands the position to app.home.HomeController.ActionHandler) and each row can watch whether it
 * is on screen (VisibilityScrollListener).
 */
public final class ItemListAdapter {
    private ItemListAdapter() {
    }

    /** Receives a row's tap. */
    public interface ActionListener {
    }

    /** A row holder whose itemView is watched. */
    public abstract static class Holder extends RecyclerView.ViewHolder {
        protected Holder(View itemView) {
            super(itemView);
        }
    }
}
