package app.screens;

import app.options.OptionsAdapter;

/**
 * A screen's handling of its option rows' buttons.
 */
public interface ActionHandler extends OptionsAdapter.ItemActionListener {
    /** Acts on the tapped button (2 and 3 reach it, app.broker.ui.AdapterClickListener mode 2). */
    void onAction(int index);
}
