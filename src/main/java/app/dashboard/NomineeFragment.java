package app.dashboard;

/**
 * The nominee rows whose buttons DispatchClickListener (case 0) passes on.
 */
public final class NomineeFragment {
    private NomineeFragment() {
    }

    /** Receives the nominee rows' taps (nominee.NomineeScreen.ActionHandler acts on them). */
    public interface ClickHost {
    }
}
