/*
 * Button callback for OrderInvestmentTypeListener's purchase-not-allowed alert; a click only reads
 * the button's id.
 */
package app.payment.listeners;

import android.widget.Button;

import dialog.AlertDialogBuilder.AlertButtonListener;

public final class DismissButtonListener implements AlertButtonListener {
    @Override
    public final void onButtonClick(Button button) {
        button.getId();
    }
}
