package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Base of the binding of layout/activity_order_status.xml (TransactionStatusBinding, which
 * DataBinderMapperImpl builds; the first commit names this base NomineeFragment): an order's result with
 * its status icon, exchange, scheme, order number, date and type, the failure reason and error, the e-mail
 * note, the first-payment text and the try-again, order-history, payment and skip actions. The
 * constructor takes the views in the order TransactionStatusBinding hands them over.
 */
// mapper-generated
public abstract class NomineeFragment extends ViewDataBinding {
    public final TextView dateTextView;
    public final ImageView ivStatusIcon;
    public final RelativeLayout llEmailMessage;
    public final LinearLayout llTransactMore;
    public final TextView orderNumber;
    public final TextView skipTextView;
    public final TextView tvEmailMessage;
    public final TextView tvErrorMessage;
    public final TextView tvNseBse;
    public final TextView tvOrderType;
    public final TextView tvOrerHistory;
    public final TextView tvPayFirstPaymentText;
    public final TextView tvProceedForPayment;
    public final TextView tvSchemeName;
    public final TextView tvTryAgain;
    public final TextView tvfailureReason;

    protected NomineeFragment(Object bindingComponent, View root, TextView dateTextView, ImageView ivStatusIcon,
            RelativeLayout llEmailMessage, LinearLayout llTransactMore, TextView orderNumber, TextView skipTextView,
            TextView tvEmailMessage, TextView tvErrorMessage, TextView tvNseBse, TextView tvOrderType,
            TextView tvOrerHistory, TextView tvPayFirstPaymentText, TextView tvProceedForPayment,
            TextView tvSchemeName, TextView tvTryAgain, TextView tvfailureReason) {
        super(bindingComponent, root, 0);
        this.dateTextView = dateTextView;
        this.ivStatusIcon = ivStatusIcon;
        this.llEmailMessage = llEmailMessage;
        this.llTransactMore = llTransactMore;
        this.orderNumber = orderNumber;
        this.skipTextView = skipTextView;
        this.tvEmailMessage = tvEmailMessage;
        this.tvErrorMessage = tvErrorMessage;
        this.tvNseBse = tvNseBse;
        this.tvOrderType = tvOrderType;
        this.tvOrerHistory = tvOrerHistory;
        this.tvPayFirstPaymentText = tvPayFirstPaymentText;
        this.tvProceedForPayment = tvProceedForPayment;
        this.tvSchemeName = tvSchemeName;
        this.tvTryAgain = tvTryAgain;
        this.tvfailureReason = tvfailureReason;
    }

    public static NomineeFragment inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NomineeFragment inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NomineeFragment>inflateInternal(inflater, R.layout.activity_order_status, root, attachToRoot, null);
    }

    public static NomineeFragment bind(View view) {
        return (NomineeFragment) bind(null, view, R.layout.activity_order_status);
    }
}
