package broker.callbacks;

import android.content.DialogInterface;

/**
 * Dismiss listener that takes no action when a dialog closes.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
