package app.home;

import app.dashboard.ItemListAdapter;

/**
 * The home screens' handling of their item rows.
 */
public final class HomeController {
    private HomeController() {
    }

    /** Acts on the tapped row's position (ItemClickListener2). */
    public interface ActionHandler extends ItemListAdapter.ActionListener {
        void onAction(int position);
    }
}
