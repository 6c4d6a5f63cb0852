/*
 * Alert button listener with no effect: the button id it reads is discarded.
 */
package app.mandate;

import android.widget.Button;

import cd.AlertDialogBuilder;

// Blank callback (safe no-op)
public final class BlankButtonCallback implements AlertDialogBuilder.AlertButtonListener {
    @Override
    public final void onButtonClicked(Button button) {
        button.getId();
    }
}
