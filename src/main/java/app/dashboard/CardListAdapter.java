package app.dashboard;

/**
 * The card rows whose check buttons ClassCheckClickListener listens to.
 */
public final class CardListAdapter {
    private CardListAdapter() {
    }

    /** A card row. */
    public interface CardActionHolder {
    }
}
