/*
 * Item click listener whose handler reads a static field of BseTransactionActivity into a local
 * and changes no state.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.BseTransactionActivity;

public final class BseItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int i = BseTransactionActivity.unusedFlag;
    }
}
