package app.dashboard;

/**
 * The item rows whose clicks SimpleClickListener receives.
 */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    /** An item row. */
    public interface ListenerHost {
    }
}
