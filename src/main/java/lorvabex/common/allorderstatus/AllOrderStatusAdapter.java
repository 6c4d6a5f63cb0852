package lorvabex.common.allorderstatus;

/**
 * The row callback of the all-order-status list, as app.broker.ui.AdapterClickListener (mode 3)
 * calls it: a screen listing orders implements it.
 */
public final class AllOrderStatusAdapter {
    private AllOrderStatusAdapter() {
    }

    /** A tap on the order row at position. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
