/*
 * Receives a numeric status code from the payment-status request and stops the row's refresh
 * rotation whatever the code. Only the code 401 also opens the session-expired alert.
 */
package app.order.ui;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.FragBseOrderAdapterBinding;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredCallback extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final FragBseOrderAdapterBinding binding;

    public SessionExpiredCallback(OrderListAdapter orderListAdapter, FragBseOrderAdapterBinding fragBseOrderAdapterBinding) {
        super(1);
        this.adapter = orderListAdapter;
        this.binding = fragBseOrderAdapterBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws. Any code other than 401 only stops
        // the rotation.
        int intValue = ((Number) obj).intValue();
        OrderListAdapter orderListAdapter = this.adapter;
        ImageView refreshIcon = this.binding.ivRefreshIcon;
        OrderListAdapter.animateRefreshIcon(orderListAdapter, refreshIcon, false);
        if (intValue == 401) {
            AppApplication application = new AppApplication();
            Context context = this.adapter.context;
            // The alert gets the txt_session_expired title, the please-login-again message and the
            // "sessionExpired" tag, through a freshly created AppApplication.
            application.showAlertDialog(context, context.getResources().getString(R.string.txt_session_expired), this.adapter.context.getResources().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
