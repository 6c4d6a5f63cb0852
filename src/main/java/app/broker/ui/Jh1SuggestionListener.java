package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Item-click listener shared by several screens' suggestion dropdowns: kind picks the screen's
 * handler, target is the screen and entries the dropdown's list. A kind with no handler here is a
 * programming error; each area adds the kinds of its screens.
 */
public final class Jh1SuggestionListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object entries;

    public Jh1SuggestionListener(Object target, int kind, Object entries) {
        this.target = target;
        this.kind = kind;
        this.entries = entries;
    }

    /** A click of the BSE FATCA step (area05): kind 0 is Back, kind 1 the fourth country row's remove. */
    public Jh1SuggestionListener(BrokerBseFatcaFragment fragment, int kind) {
        this(fragment, kind, null);
    }

    @Override
    public void onClick(View view) {
        BrokerBseFatcaFragment fragment = (BrokerBseFatcaFragment) target;
        if (kind == 0) {
            fragment.requireActivity().onBackPressed();
        } else {
            // The row goes back from display to edit, as ToggleClickListener's edit mode does.
            new ToggleClickListener(fragment, 1).onClick(view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                // MFU dividend option: the picked option's label is kept for the order.
                MfuTransactionActivity activity = (MfuTransactionActivity) target;
                activity.extraTextValue = String.valueOf(((List<?>) entries).get(position));
                return;
            }
            default:
                throw new IllegalStateException("Jh1SuggestionListener: no handler for kind " + kind);
        }
    }
}
