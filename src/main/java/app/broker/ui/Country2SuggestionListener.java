package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.transactions.AddFdTransactionFragment;

/**
 * Item click of a suggestion dropdown; kind picks the target: 1 an AutoCompleteTextView that
 * takes the picked text without filtering again, 3 the fixed-deposit form's ARN field.
 */
public final class Country2SuggestionListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public Country2SuggestionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                ((AutoCompleteTextView) target).setText(String.valueOf(parent.getItemAtPosition(position)), false);
                return;
            case 3:
                ((AddFdTransactionFragment) target).selectArn(String.valueOf(parent.getItemAtPosition(position)));
                return;
            default:
                throw new IllegalStateException("Country2SuggestionListener: no handler for kind " + kind);
        }
    }
}
