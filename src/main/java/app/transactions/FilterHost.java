package app.transactions;

/** The screen that pages a filtered transaction list: a new filter starts again from page 1. */
public interface FilterHost {
    void setPage(int page);
}
