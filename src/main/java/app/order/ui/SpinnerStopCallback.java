/*
 * Starts the row's refresh-icon rotation through the adapter's shared animator when
 * ApiRequest.send calls it. The argument must be a Boolean, since the unboxing cast throws
 * otherwise, but its value doesn't change the outcome.
 */
package app.order.ui;

import android.widget.ImageView;

import app.databinding.FragBseOrderAdapterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpinnerStopCallback extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final FragBseOrderAdapterBinding binding;

    public SpinnerStopCallback(OrderListAdapter orderListAdapter, FragBseOrderAdapterBinding fragBseOrderAdapterBinding) {
        super(1);
        this.adapter = orderListAdapter;
        this.binding = fragBseOrderAdapterBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        OrderListAdapter orderListAdapter = this.adapter;
        ImageView refreshIcon = this.binding.ivRefreshIcon;
        // Every call starts the rotation and never stops it. Starting also cancels any rotation
        // already running on another row.
        OrderListAdapter.animateRefreshIcon(orderListAdapter, refreshIcon, true);
        return Unit.INSTANCE;
    }
}
