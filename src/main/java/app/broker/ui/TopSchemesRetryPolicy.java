package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Item-click listener shared by several screens' dropdowns: kind picks the screen's handler and
 * target is the screen. A kind with no handler here is a programming error; each area adds the
 * kinds of its screens.
 */
public final class TopSchemesRetryPolicy implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public TopSchemesRetryPolicy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                // MFU SIP end year.
                ((MfuTransactionActivity) target).endYear = String.valueOf(parent.getItemAtPosition(position));
                return;
            default:
                throw new IllegalStateException("TopSchemesRetryPolicy: no handler for kind " + kind);
        }
    }
}
