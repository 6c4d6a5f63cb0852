package app.paging;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONObject;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * A list screen filled from a {"status":0, "result":{"data":[...]}} reply
 * (app.callbacks2.CallbackDispatcher's default response kind): the progress view is hidden, the
 * rows go to the adapter, and the empty view shows when there are none.
 */
public abstract class PagedListFragment extends Fragment {
    /** Receives the rows of the reply under a type label. */
    public interface ItemsAdapter {
        void setItems(String type, ArrayList<JSONObject> items);
    }

    public AVLoadingIndicatorView progressView;
    public ItemsAdapter adapter;
    public View emptyView;
}
