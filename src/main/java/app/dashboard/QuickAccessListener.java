package app.dashboard;

/** Quick Access Listener
 *  Called when a quick access item is clicked  */
public interface QuickAccessListener {
    /**
     * Gets the item itself along with its position, so callers need no lookup.
     */
    void onItemClick(QuickAccessItem item, int position);
}
