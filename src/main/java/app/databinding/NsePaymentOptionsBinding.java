package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/**
 * The paymentOptions views of activity_nse_transaction.xml under the names the older listeners use. It reads the views of the
 * layout included as layoutContent (layout/content_nse_transaction.xml): where both name the same control they share one view.
 */
public class NsePaymentOptionsBinding {
    public final View root;
    public final android.widget.LinearLayout offlinePaymentView;
    public final android.widget.LinearLayout onlinePaymentView;

    public NsePaymentOptionsBinding(View root) {
        this.root = root;
        this.offlinePaymentView = root.findViewById(R.id.llTransferDetails);
        this.onlinePaymentView = root.findViewById(R.id.llBankList);
    }

    public View getRoot() {
        return root;
    }
}
