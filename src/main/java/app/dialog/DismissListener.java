/*
 * A dialog dismiss listener that does nothing: the kind 0 case and every other kind return at
 * once.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public DismissListener(int n) {
        this.kind = n;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
