package app.dashboard;

/**
 * The folio rows whose taps AnimatedItemClickListener handles (app.portfolio.AnimationHostAdapter).
 */
public final class SpinnerItemClickListener {
    private SpinnerItemClickListener() {
    }

    /** A list of active folios that opens a folio's details. */
    public interface AnimationHost {
    }
}
