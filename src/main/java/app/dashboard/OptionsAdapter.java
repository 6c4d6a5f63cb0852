package app.dashboard;

/**
 * The option rows whose clicks HolderNoOpClickListener receives.
 */
public final class OptionsAdapter {
    private OptionsAdapter() {
    }

    /** An option row. */
    public interface Holder {
    }
}
