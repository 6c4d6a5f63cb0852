/*
 * Routes a dropdown's item click by kind to its screen, handing over the picked position rather
 * than the item's text; a kind with no case throws IllegalStateException at the first click, not
 * when the listener is built.
 */
package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.transactions.AddFdTransactionFragment;

/** Item click that hands the picked position to its screen; kind 4: the fixed-deposit form's FD issuer. */
public final class IndexedItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Cast to the screen's type only inside its case, so a target of the wrong type fails with
     * ClassCastException on click.
     */
    public final Object target;

    public IndexedItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 4:
                ((AddFdTransactionFragment) target).selectIssuer(position);
                return;
            default:
                throw new IllegalStateException("IndexedItemClickListener: no handler for kind " + kind);
        }
    }
}
