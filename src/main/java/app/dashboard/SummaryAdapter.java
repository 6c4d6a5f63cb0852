package app.dashboard;

/**
 * The summary rows whose taps DataBundleClickListener turns into a detail screen.
 */
public final class SummaryAdapter {
    private SummaryAdapter() {
    }

    /** Receives a summary row's tap (portfolio.SummaryFragment.Action). */
    public interface ActionCallback {
    }
}
