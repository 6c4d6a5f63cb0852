package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Item-click listener shared by several screens' suggestion dropdowns: kind picks the screen's
 * handler, entries is the dropdown's list and target the screen. A kind with no handler here is a
 * programming error; each area adds the kinds of its screens.
 */
public final class SelfSuggestionListener implements AdapterView.OnItemClickListener {
    public final Object entries;
    public final int kind;
    public final Object target;

    public SelfSuggestionListener(Object entries, int kind, Object target) {
        this.entries = entries;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3:
                // MFU folio: position 0 is "New Folio", so n is folioList[n - 1].
                ((MfuTransactionActivity) target).folioIndex = position;
                return;
            case 4:
                // Manage fund picks: the chosen scheme becomes the one "Add" sends (area07).
                ((lorvabex.common.velvozo.ManageFundPickActivity) target).onSchemeOptionChosen(String.valueOf(parent.getItemAtPosition(position)));
                return;
            default:
                throw new IllegalStateException("SelfSuggestionListener: no handler for kind " + kind);
        }
    }
}
