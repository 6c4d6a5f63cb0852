package nominee;

import app.dashboard.NomineeFragment;

/**
 * The nominee screens' handling of their rows' buttons.
 */
public final class NomineeScreen {
    private NomineeScreen() {
    }

    /** Acts on the tapped button (2 and 3 reach it, DispatchClickListener case 0). */
    public interface ActionHandler extends NomineeFragment.ClickHost {
        void onAction(int index);
    }
}
