package ib;

import org.json.JSONObject;

/**
 * Taps on the rows of the CAS mapping lists and of the scheme search sheet. A screen implements the
 * ones it needs.
 */
public interface SchemeSelectListener {
    /** A row whose scheme is to be mapped, or a scheme chosen in the search sheet. */
    default void onSchemeSelected(int position, JSONObject scheme) {
    }

    /** A transaction type chosen in the sheet (label and value). */
    default void onTypeSelected(int position, JSONObject type) {
    }

    default void onItemDismissed(int position, JSONObject item) {
    }

    default void onRowClicked(int position, JSONObject item) {
    }

    /** A tap on a row of the mapping lists (app.broker.ui.DispatchClickListener2 kinds 3/4): a row click. */
    default void onItemClick(int position, JSONObject item) {
        onRowClicked(position, item);
    }

    /** A row's action (app.broker.ui.DialogClickListener2 kind 3): the same as choosing its scheme. */
    default void onItemAction(int position, JSONObject item) {
        onSchemeSelected(position, item);
    }
}
