/*
 * Shows or hides the payment reference field in AdditionalPurchaseFragment by payment-mode spinner
 * position, relabelling it for NEFT or UPI.
 */
package app.payment.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class PaymentModeListener implements AdapterView.OnItemSelectedListener{
    public final AdditionalPurchaseFragment fragment;

    public PaymentModeListener(AdditionalPurchaseFragment mainActivity) {
        this.fragment = mainActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 2 and 3 share one layout with a different label and hint. Any other position,
        // such as 0 or 1, hides it without clearing text already typed in upiEditText.
        if (position == 2) {
            fragment.upiNeftLayout.setVisibility(View.VISIBLE);
            fragment.upiNeftLabel.setText("NEFT");
            fragment.upiEditText.setHint("NEFT Reference number");
        } else if (position == 3) {
            fragment.upiNeftLayout.setVisibility(View.VISIBLE);
            fragment.upiNeftLabel.setText("UPI");
            fragment.upiEditText.setHint("UPI ID");
        } else {
            fragment.upiNeftLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
