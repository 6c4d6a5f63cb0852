package app.options;

/**
 * The options list whose row buttons app.broker.ui.AdapterClickListener (mode 2) passes on.
 */
public final class OptionsAdapter {
    private OptionsAdapter() {
    }

    /** Receives the option rows' taps (app.screens.ActionHandler acts on them). */
    public interface ItemActionListener {
    }
}
