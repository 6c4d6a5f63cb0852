package app.recycler;

import android.view.View;

/**
 * Receives a tap on a RecyclerView row: the row's view and its adapter position.
 */
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
