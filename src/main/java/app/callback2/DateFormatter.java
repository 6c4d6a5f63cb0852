package app.callback2;

import com.android.volley.Response;

import app.dashboard.MandateListAdapter;

/**
 * Callback shared by several screens' lists and requests: kind picks the screen's handler. Kind
 * 13 is the BSE purchase screen's mandate list, whose screen reads the ticked mandate itself when
 * the order is sent. A kind with no handler here is a programming error; each area adds the kinds
 * of its screens.
 */
public final class DateFormatter implements MandateListAdapter.ClickListener, Response.Listener {
    public final int kind;

    public DateFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public void selectItem(int position) {
        switch (kind) {
            case 13:
                // The tick is kept by the list itself (checkedStates); nothing else changes.
                return;
            default:
                throw new IllegalStateException("DateFormatter: no list handler for kind " + kind);
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 15:
                // AppUtils.refreshSession: SchemeRequest has already stored the reply's cookies.
                return;
            default:
                throw new IllegalStateException("DateFormatter: no response handler for kind " + kind);
        }
    }
}
