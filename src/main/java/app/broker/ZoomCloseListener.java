package app.broker;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the zoomed popup image of the client home (ClickListenerDispatcher case 10).
 */
public final class ZoomCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public ZoomCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
