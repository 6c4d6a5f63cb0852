/*
 * Supplies FdListAdapter with an item listener whose body declares no members.
 */
package app.portfolio;

import app.dashboard.FdListAdapter;

public final class FdAdapterItemListenerImpl implements FdListAdapter.AdapterItemListener {
}
