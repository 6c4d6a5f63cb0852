package app.dashboard;

import android.content.Intent;
import android.view.View;

import lorvabex.activity.PaymentActivity;

/* PaymentClickListener Summary : Implements the OnClickListener interface to handle clicks
        on payment-related elements.
 */
public final class PaymentClickListener implements View.OnClickListener {

    /* PaymentClickListener constructor that takes the owner and the raw data associated with the payment.
       Store the owner and raw data as fields within the class.
     */
    public final DocumentFragment.Owner owner;
    public final String rawData;

    /**
     * The owner's fragment supplies the context that starts the payment screen.
     */
    public PaymentClickListener(DocumentFragment.Owner holder, String rawData) {
        this.owner = holder;
        this.rawData = rawData;
    }

    /* Override the onClick method from the View.OnClickListener interface.
       This method is called when a payment-related element (e.g., a button) is clicked.
    */
    @Override
    public final void onClick(View view) {

        /* - Intent to a PaymentActivity.
           - Passes the raw data and the payment type ("payNow") as extras in the intent.
        */
        Intent intent = new Intent(owner.fragment.context, PaymentActivity.class);
        // Passed on unchanged and may be null.
        intent.putExtra("raw_data",rawData);
        // Every click from this listener sends the same type.
        intent.putExtra("type","payNow");
        owner.fragment.context.startActivity(intent);
    }
}
