package app.network.adapter;

/** Where a paged list stands. */
public enum ListState {
    IDLE
}
