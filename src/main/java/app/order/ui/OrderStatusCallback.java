/*
 * Applies a payment-status reply to one order row. It stops the refresh rotation, then, when the
 * reply's status field is 0, reads result.status and sets the status text, its colour and pay-now
 * visibility. It also writes the raw status and remark into the adapter's orders entry at the
 * stored position. The write-back matters because onBindViewHolder rebuilds rows from those
 * objects, so without it a scrolled or recycled row would show the old status.
 */
package app.order.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.databinding.FragBseOrderAdapterBinding;

import com.iw.ninestar.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OrderStatusCallback extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final FragBseOrderAdapterBinding binding;
    public final int position;

    public OrderStatusCallback(OrderListAdapter orderListAdapter, FragBseOrderAdapterBinding fragBseOrderAdapterBinding, int position) {
        super(1);
        this.adapter = orderListAdapter;
        this.binding = fragBseOrderAdapterBinding;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject response = (JSONObject) obj;
            OrderListAdapter orderListAdapter = this.adapter;
            ImageView refreshIcon = this.binding.ivRefreshIcon;
            OrderListAdapter.animateRefreshIcon(orderListAdapter, refreshIcon, false);
            // optInt returns 0 when status is missing or not a number, so such replies are handled
            // like 0. Any other value only stops the rotation.
            if (response.optInt("status") == 0) {
                JSONObject result = response.optJSONObject("result");
                if (!Objects.isNull(result)) {
                    String status = result.optString("status");
                    // Matching here is exact and case-sensitive, unlike the adapter's checks, so
                    // "FAILED" lands in the started branch below.
                    if (Intrinsics.areEqual(status, "failed")) {
                        this.binding.tvStatus.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.red));
                        this.binding.payNowLayout.setVisibility(View.GONE);
                        ((JSONObject) this.adapter.orders.get(this.position)).put("status", status);
                        this.binding.tvStatus.setText(this.adapter.context.getString(R.string.txt_failed));
                    } else {
                        if (Intrinsics.areEqual(status, "success")) {
                            this.binding.tvStatus.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.marketGreen));
                            this.binding.payNowLayout.setVisibility(View.GONE);
                            ((JSONObject) this.adapter.orders.get(this.position)).put("status", status);
                            this.binding.tvStatus.setText(this.adapter.context.getString(R.string.txt_success));
                        } else {
                            // Any other value, including "" when result has no status, shows
                            // txt_started with pay-now visible. The raw value is still stored, so
                            // a rebind colours it by the adapter's rules.
                            this.binding.tvStatus.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.gray_dashboard));
                            this.binding.payNowLayout.setVisibility(View.VISIBLE);
                            ((JSONObject) this.adapter.orders.get(this.position)).put("status", status);
                            this.binding.tvStatus.setText(this.adapter.context.getString(R.string.txt_started));
                        }
                    }
                    String remark = result.optString("remark");
                    // optString falls back to "" rather than null, so this always runs and an
                    // absent remark clears the text. A later rebind then shows not_available.
                    if (!Objects.isNull(remark)) {
                        this.binding.tvRemarks.setText(remark);
                        ((JSONObject) this.adapter.orders.get(this.position)).put("remark", remark);
                    }
                } else {
                    // With no result object, the row is treated as started.
                    this.binding.tvStatus.setTextColor(ContextCompat.getColor(this.adapter.context, R.color.gray_dashboard));
                    this.binding.payNowLayout.setVisibility(View.VISIBLE);
                    ((JSONObject) this.adapter.orders.get(this.position)).put("status", "started");
                    this.binding.tvStatus.setText(this.adapter.context.getString(R.string.txt_started));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
