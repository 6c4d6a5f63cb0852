package app.payment.listeners;

import android.widget.Button;

import app.dialog.AlertDialogBuilder;

/** Button handler of the purchase form's "purchase not allowed" alert: the alert just closes. */
public final class ButtonClickListener implements AlertDialogBuilder.AlertButtonListener {
    @Override
    public void onButtonClick(Button button) {
        button.getId();
    }
}
