package app.mandate.request;

import android.view.View;
import android.widget.AdapterView;

import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Item-click listener shared by several screens' dropdowns: kind picks the screen's handler,
 * entries is the dropdown's list and target the screen. A kind with no handler here is a
 * programming error; each area adds the kinds of its screens.
 */
public final class ArrayItemClickListener implements AdapterView.OnItemClickListener {
    public final Object entries;
    public final int kind;
    public final Object target;

    public ArrayItemClickListener(Object entries, int kind, Object target) {
        this.entries = entries;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                // NSE ARN: position 0 is "Select ARN", so n is arnList[n - 1].
                ((NseTransactionActivity) target).selectedArnIndex = position;
                return;
            default:
                throw new IllegalStateException("ArrayItemClickListener: no handler for kind " + kind);
        }
    }
}
