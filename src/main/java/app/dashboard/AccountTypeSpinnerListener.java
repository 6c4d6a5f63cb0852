package app.dashboard;

/**
 * The folio rows whose taps FolioItemClickListener handles (app.portfolio.FolioHostAdapter).
 */
public final class AccountTypeSpinnerListener {
    private AccountTypeSpinnerListener() {
    }

    /** A list of folios that opens a folio's details. */
    public interface FolioHost {
    }
}
