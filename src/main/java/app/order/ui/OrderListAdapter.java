/*
 * Binds a list of order JSON objects into RecyclerView rows in one of two key layouts chosen by
 * orderType. The value "all_orders" reads capitalised keys and always hides the pay-now area. Any
 * other value reads lower-case keys and shows pay-now unless the status is exactly failed or
 * success. setOrders replaces both the list and the mode, then triggers a rebind. Every row's
 * refresh control gets an OrderRefreshClickListener, whose request callbacks call
 * animateRefreshIcon and, on a reply, write the new status into the shared orders list so later
 * rebinds show it.
 */
package app.order.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickDispatcher;
import app.databinding.FragBseOrderAdapterBinding;

import broker.callbacks.FundItemClickListener;

import com.iw.ninestar.R;

import app.session.SessionHelper;

import app.util.AppUtils;
import app.util.JsonHelper;
import app.util.UserSession;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class OrderListAdapter extends RecyclerView.Adapter {
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final FragBseOrderAdapterBinding binding;

        public OrderViewHolder(FragBseOrderAdapterBinding fragBseOrderAdapterBinding) {
            super(fragBseOrderAdapterBinding.getRoot());
            this.binding = fragBseOrderAdapterBinding;
        }
    }

    /**
     * Every row shares this field. animateRefreshIcon cancels whatever animator is stored here
     * before starting or stopping, so at most one rotation runs at a time across the list.
     */
    public ObjectAnimator refreshAnimator;
    public final Context context;
    /**
     * Holds the rows in display order. OrderStatusCallback writes status and remark back into
     * these same objects by index.
     */
    public ArrayList<JSONObject> orders;

    /**
     * Picks the bind mode in onBindViewHolder: only the exact text "all_orders" selects the
     * capitalised-key layout, and anything else selects the lower-case one.
     */
    public String orderType;
    public UserSession userSession;
    public NumberFormat currencyFormat;

    public OrderListAdapter(FragmentActivity context) {
        this.context = context;
        this.orders = new ArrayList<>();
        this.orderType = "";
        UserSession session = UserSession.getInstance(context);
        this.userSession = session;
        this.currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
    }

    // Starts or stops the endless rotation of the refresh icon.
    public static final void animateRefreshIcon(OrderListAdapter adapter, ImageView view, boolean animate) {
        if (animate) {
            // Cancelling first stops an earlier animator from running on after its reference is
            // overwritten.
            if (adapter.refreshAnimator != null) {
                adapter.refreshAnimator.cancel();
            }
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            adapter.refreshAnimator = animator;
            animator.setDuration(1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
        } else {
            // Stopping cancels the stored animator, which may belong to another row, and resets
            // only the view passed in to upright.
            if (adapter.refreshAnimator != null) {
                adapter.refreshAnimator.cancel();
            }
            view.setRotation(0.0f);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragBseOrderAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.frag_bse_order_adapter, parent, false, null);
        // Zero fraction digits apply to every amount, so 1234.56 shows as 1235 (DecimalFormat
        // rounds half-even) with en-IN grouping and currency sign. Setting this here happens
        // before any bind formats a value.
        this.currencyFormat.setMinimumFractionDigits(0);
        this.currencyFormat.setMaximumFractionDigits(0);
        return new OrderViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        // orders starts non-null, but it is a public field, so a null list counts as zero rows.
        ArrayList<JSONObject> arrayList = this.orders;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        JSONObject order = this.orders.get(position);
        // The match is exact and case-sensitive, so "All_Orders" takes the other branch.
        if (Intrinsics.areEqual(this.orderType, "all_orders")) {
            // Holders are recycled between modes, so the pay-now area and its listener left by the
            // other branch are cleared here.
            orderViewHolder.binding.payNowLayout.setVisibility(View.GONE);
            orderViewHolder.binding.payNowLayout.setOnClickListener(null);
            orderViewHolder.binding.tvStatus.setText(order.optString("OrderStatus"));
            String orderStatus = order.optString("OrderStatus");
            // The colour checks run in order and ignore case. VALID uses equality so that
            // "INVALID", which contains it, falls through to the red branch instead of turning
            // green.
            if (StringsKt.contains(orderStatus, "AUTHORIZED", true) || StringsKt.contains(order.optString("OrderStatus"), "PROCESSED", true) || StringsKt.equals(order.optString("OrderStatus"), "VALID", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.marketGreen));
            } else if (StringsKt.contains(order.optString("OrderStatus"), "PENDING", true) || StringsKt.contains(order.optString("OrderStatus"), "SUBMITTED TO RTA", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.gray_dashboard));
            } else if (StringsKt.contains(order.optString("OrderStatus"), "failed", true) || StringsKt.contains(order.optString("OrderStatus"), "INVALID", true) || StringsKt.contains(order.optString("OrderStatus"), "rejected", true) || StringsKt.contains(order.optString("OrderStatus"), "REVERSED", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.red));
            } else {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            }
            String clientCode = order.optString("ClientCode");
            // optString yields "" for a missing key, so a client with no code shows the formatted
            // name alone: "Name (C01)" with a code, "Name" without one.
            if (clientCode.length() > 0) {
                orderViewHolder.binding.tvClientName.setText(SessionHelper.formatDisplayText(order.optString("ClientName")) + " (" + clientCode + ")");
            } else {
                orderViewHolder.binding.tvClientName.setText(SessionHelper.formatDisplayText(order.optString("ClientName")));
            }
            orderViewHolder.binding.tvClientName.setSelected(true);
            orderViewHolder.binding.tvOrderType.setText(SessionHelper.formatOrderType(order.optString("SubOrderType")));
            orderViewHolder.binding.tvSchemeName.setText(order.optString("SchemeName"));
            String orderNumber = order.optString("OrderNumber");
            TextView orderNumberView = orderViewHolder.binding.tvOrderNumber;
            // org.json's optString turns a JSON null into the text "null", which is shown here as
            // "-".
            if (Intrinsics.areEqual(orderNumber, "null")) {
                orderNumber = "-";
            }
            orderNumberView.setText(orderNumber);
            // Date and Time are joined with a space and must match dd/MM/yyyy HH:mm:ss. The result
            // uses an abbreviated month and a 12-hour clock with AM/PM in the device locale. Any
            // parse failure, including a missing part, leaves the date blank.
            String dateTime = order.optString("Date") + " " + order.optString("Time");
            TextView dateView = orderViewHolder.binding.tvDate;
            String format = "";
            try {
                DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                format = outputFormat.format(inputFormat.parse(dateTime));
            } catch (Exception unused) {
                format = "";
            }
            dateView.setText(format);
            String remarks = order.optString("OrderRemarks");
            // Both a JSON null and an empty string show the not_available text.
            if (remarks.equals("null") || remarks.length() == 0) {
                orderViewHolder.binding.tvRemarks.setText(this.context.getString(R.string.not_available));
            } else {
                orderViewHolder.binding.tvRemarks.setText(remarks);
            }
            String amount = order.optString("Amount");
            // The listed zero spellings, "null" and "" switch the row to a units display. Any
            // other Amount must parse as a number, or parseDouble throws out of the bind.
            if (!amount.equals("") && !amount.equals("0.0000") && !amount.equals("0.000") && !amount.equals("0.00") && !amount.equals("0.0") && !amount.equals("null")) {
                // A zero spelling that is not in the list, such as "0.00000", parses to 0 and
                // shows a formatted 0 as an amount.
                double parseDouble = Double.parseDouble(amount);
                // NaN and non-positive values show a formatted 0 under the amount label.
                if (Double.isNaN(parseDouble) || !(parseDouble > 0.0d)) {
                    orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.tvAmount.setText(this.currencyFormat.format(0L));
                } else {
                    orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.tvAmount.setText(this.currencyFormat.format(parseDouble));
                }
            } else {
                // In units mode, an ALLUnits value of exactly "Y" shows the text_all string
                // instead of a number.
                orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.unit));
                String allUnits = order.optString("ALLUnits");
                if (allUnits.length() > 0 && allUnits.equals("Y")) {
                    orderViewHolder.binding.tvAmount.setText(this.context.getString(R.string.text_all));
                } else {
                    String units = order.optString("Units");
                    if (units.equals("") || units.equals("null")) {
                        orderViewHolder.binding.tvAmount.setText("0");
                    } else {
                        // Units are rounded to two decimals in the default locale, so "12.3456"
                        // shows as 12.35. A non-numeric value throws NumberFormatException.
                        String formattedUnits = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(units))}, 1));
                        orderViewHolder.binding.tvAmount.setText(formattedUnits);
                    }
                }
            }
        } else {
            // This mode reads lower-case keys. The client name and code combine as in the other
            // branch, but without formatDisplayText.
            String uccNumber = order.optString("uccNumber");
            if (uccNumber.length() > 0) {
                orderViewHolder.binding.tvClientName.setText(order.optString("investorName") + " (" + uccNumber + ")");
            } else {
                orderViewHolder.binding.tvClientName.setText(order.optString("investorName"));
            }
            orderViewHolder.binding.tvClientName.setSelected(true);
            orderViewHolder.binding.tvSchemeName.setText(order.optString("schemeName"));
            TextView dateView = orderViewHolder.binding.tvDate;
            String createdAt = order.optString("createdAt");
            dateView.setText(AppUtils.formatDate(createdAt));
            TextView statusView = orderViewHolder.binding.tvStatus;
            String statusText = order.optString("status");
            statusView.setText(SessionHelper.formatDisplayText(statusText));
            orderViewHolder.binding.tvOrderType.setText(SessionHelper.formatOrderType(order.optString("subType")));
            String paymentRefNo = order.optString("paymentRefNo");
            TextView paymentRefView = orderViewHolder.binding.tvOrderNumber;
            // A JSON null reference shows the literal "Not Available", while an empty one shows
            // blank.
            if (Intrinsics.areEqual(paymentRefNo, "null")) {
                paymentRefNo = "Not Available";
            }
            paymentRefView.setText(paymentRefNo);
            String remark = order.optString("remark");
            if (remark.length() == 0 || Intrinsics.areEqual(remark, "null")) {
                orderViewHolder.binding.tvRemarks.setText(this.context.getString(R.string.not_available));
            } else {
                orderViewHolder.binding.tvRemarks.setText(remark);
            }
            // Uses the same case-insensitive contains logic as the other mode, with SUCCESS and
            // STARTED added to the list.
            if (StringsKt.contains(order.optString("status"), "SUCCESS", true) || StringsKt.contains(order.optString("status"), "AUTHORIZED", true) || StringsKt.contains(order.optString("status"), "PROCESSED", true) || StringsKt.contains(order.optString("status"), "PROCESSED", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.marketGreen));
            } else if (StringsKt.contains(order.optString("status"), "PENDING", true) || StringsKt.contains(order.optString("status"), "STARTED", true) || StringsKt.contains(order.optString("status"), "SUBMITTED TO RTA", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.gray_dashboard));
            } else if (StringsKt.contains(order.optString("status"), "failed", true) || StringsKt.contains(order.optString("status"), "rejected", true) || StringsKt.contains(order.optString("status"), "REVERSED", true)) {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.red));
            } else {
                orderViewHolder.binding.tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            }
            String status = order.optString("status");
            String subType = SessionHelper.formatOrderType(order.optString("subType"));
            // Unlike the colour checks, hiding pay-now needs the whole status to equal failed or
            // success, ignoring case. A status like "PAYMENT SUCCESS" therefore shows green but
            // keeps the button visible.
            if (StringsKt.equals(status, "failed", true) || StringsKt.equals(status, "success", true)) {
                orderViewHolder.binding.payNowLayout.setVisibility(View.GONE);
            } else {
                orderViewHolder.binding.payNowLayout.setVisibility(View.VISIBLE);
                // Label priority: a demat account gets Pay_Now_text whatever the sub-type.
                // Otherwise a formatted sub-type of Purchase or sip gets authenticate_pay, and the
                // rest get authenticate_no.
                if (StringsKt.equals(order.optString("isDematAccount"), "Y", true)) {
                    orderViewHolder.binding.tvPayNow.setText(R.string.Pay_Now_text);
                } else if (StringsKt.equals(subType, "Purchase", true) || StringsKt.equals(subType, "sip", true)) {
                    orderViewHolder.binding.tvPayNow.setText(R.string.authenticate_pay);
                } else {
                    orderViewHolder.binding.tvPayNow.setText(R.string.authenticate_no);
                }
            }
            String amount = order.optString("amount");
            // Follows the same amount rule as the other mode, but units read the "unit" key and
            // have no all-units case.
            if (!amount.equals("") && !amount.equals("0.0000") && !amount.equals("0.000") && !amount.equals("0.00") && !amount.equals("0.0") && !amount.equals("null")) {
                double parseDouble = Double.parseDouble(amount);
                if (Double.isNaN(parseDouble) || parseDouble <= 0.0d) {
                    orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.tvAmount.setText(this.currencyFormat.format(0L));
                } else {
                    orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.txt_Amount));
                    orderViewHolder.binding.tvAmount.setText(this.currencyFormat.format(parseDouble));
                }
            } else {
                orderViewHolder.binding.tvAmountLabel.setText(this.context.getString(R.string.unit));
                String unit = order.optString("unit");
                if (unit.equals("") || unit.equals("null")) {
                    orderViewHolder.binding.tvAmount.setText("0");
                } else {
                    String formattedUnits = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(unit))}, 1));
                    orderViewHolder.binding.tvAmount.setText(formattedUnits);
                }
            }
            // The pay-now listener is attached only in this mode, even when the area is hidden.
            orderViewHolder.binding.payNowLayout.setOnClickListener(new FundItemClickListener(order, 11, this));
        }
        orderViewHolder.binding.detailsLayout.setOnClickListener(new ViewClickDispatcher(21, orderViewHolder));
        // This runs in both modes and always reads the lower-case paymentRefNo key. A hidden icon
        // also disables refresh, because OrderRefreshClickListener sends nothing unless the icon
        // is visible.
        if (JsonHelper.shouldHideRefresh(orderViewHolder, order.optString("paymentRefNo"))) {
            orderViewHolder.binding.ivRefreshIcon.setVisibility(View.GONE);
        } else {
            orderViewHolder.binding.ivRefreshIcon.setVisibility(View.VISIBLE);
        }
        // The listener keeps this bind's position. A later status reply writes into orders at that
        // index, whichever order sits there by then.
        orderViewHolder.binding.refreshLayout.setOnClickListener(new OrderRefreshClickListener(orderViewHolder, this, order, position));
    }

    /**
     * Items are added into the existing orders list rather than replacing it. orderType is set
     * before notifyDataSetChanged so that the rebind of every row uses the new mode.
     */
    public final void setOrders(String orderType, List<? extends JSONObject> list) {
        this.orders.clear();
        this.orders.addAll(list);
        this.orderType = orderType;
        notifyDataSetChanged();
    }
}
