package app.clientsearch;

import lorvabex.utils.SearchAnimationToolbar;

/**
 * The search callbacks of the client search (ClientSearchFragment), on the toolbar's listener:
 * the toolbar closing the search is onSearchCollapsed, opening it is onSearchExpanded.
 */
public interface SearchQueryListener extends SearchAnimationToolbar.OnSearchQueryChangedListener {

    @Override
    void onSearchQueryChanged(String query);

    void onSearchCancelled();

    void onSearchCollapsed();

    void onSearchExpanded();

    @Override
    default void onSearchClosed() {
        onSearchCollapsed();
    }

    @Override
    default void resetSearch() {
        onSearchExpanded();
    }

    /** The client list has no tabs: the list in place stays. */
    @Override
    default void loadCurrentTab() {
    }
}
