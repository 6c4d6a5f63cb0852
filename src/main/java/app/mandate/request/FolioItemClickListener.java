package app.mandate.request;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Item-click listener shared by several screens' folio dropdowns: kind picks the screen's handler,
 * entries is the dropdown's list and target the screen. A kind with no handler here is a
 * programming error; each area adds the kinds of its screens.
 */
public final class FolioItemClickListener implements AdapterView.OnItemClickListener {
    public final Object entries;
    public final Object target;
    public final int kind;

    public FolioItemClickListener(Object entries, Object target, int kind) {
        this.entries = entries;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                // NSE folio: position 0 is "New Folio", so n is folioList[n - 1].
                ((NseTransactionActivity) target).selectedFolioIndex = position;
                return;
            default:
                throw new IllegalStateException("FolioItemClickListener: no handler for kind " + kind);
        }
    }
}
