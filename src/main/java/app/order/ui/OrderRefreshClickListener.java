/*
 * Sends a payment-status request for one order row when its refresh control is clicked, but only
 * while the refresh icon is visible. The body carries the order's arnid and paymentRefNo. The
 * endpoint, and whether a selectedUser field is added, depend on the session's user type and
 * clientObjectLength. Four callbacks bound to the adapter and the row's binding are handed to
 * ApiRequest.send. SpinnerStopCallback starts the icon rotation, and the status, error and
 * session-expired callbacks stop it and update the row.
 */
package app.order.ui;

import android.view.View;

import app.databinding.FragBseOrderAdapterBinding;

import app.session.SessionHelper;

import app.util.ApiUrls;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

import network.ApiRequest;

import org.json.JSONObject;

import util.StringUtils;

public final class OrderRefreshClickListener implements View.OnClickListener {
    public final OrderListAdapter.OrderViewHolder holder;
    public final OrderListAdapter adapter;
    public final JSONObject order;
    public final int position;

    public OrderRefreshClickListener(OrderListAdapter.OrderViewHolder orderViewHolder, OrderListAdapter orderListAdapter, JSONObject order, int position) {
        this.holder = orderViewHolder;
        this.adapter = orderListAdapter;
        this.order = order;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            OrderListAdapter.OrderViewHolder orderViewHolder = this.holder;
            OrderListAdapter orderListAdapter = this.adapter;
            JSONObject order = this.order;
            View refreshIcon = orderViewHolder.binding.ivRefreshIcon;
            // The icon's visibility, set from JsonHelper.shouldHideRefresh in onBindViewHolder,
            // works as the on/off switch for refreshing.
            if (refreshIcon.getVisibility() == View.VISIBLE) {
                FragBseOrderAdapterBinding fragBseOrderAdapterBinding = orderViewHolder.binding;
                UserSession userSession = orderListAdapter.userSession;
                String arnId = order.optString("arnid");
                String paymentRefNo = order.optString("paymentRefNo");
                JSONObject requestBody = new JSONObject();
                requestBody.put("arnid", arnId);
                requestBody.put("paymentRefNo", paymentRefNo);
                // A broker with a non-zero clientObjectLength gets selectedUser added and uses
                // PAYMENT_STATUS. A broker with zero uses PAYMENT_STATUS_BROKER. Any other user
                // type uses PAYMENT_STATUS without selectedUser.
                if (Intrinsics.areEqual(userSession.getUserType(), "broker") && StringUtils.clientObjectLength(userSession, "getClientObject(...)") > 0) {
                    requestBody.put("selectedUser", SessionHelper.getSelectedUser(userSession));
                }
                String str;
                if (Intrinsics.areEqual(userSession.getUserType(), "broker") && StringUtils.clientObjectLength(userSession, "getClientObject(...)") == 0) {
                    str = userSession.getDomain() + userSession.getApiPath() + ApiUrls.PAYMENT_STATUS_BROKER;
                } else {
                    str = userSession.getDomain() + userSession.getApiPath() + ApiUrls.PAYMENT_STATUS;
                }
                // getDomain and getApiPath are joined with no separator, so any slash must already
                // be in those values or in the endpoint constant.
                String url = "https://" + str;
                ApiRequest apiRequest = new ApiRequest(orderListAdapter.context, userSession);
                SpinnerStopCallback spinnerStopCallback = new SpinnerStopCallback(orderListAdapter, fragBseOrderAdapterBinding);
                OrderStatusCallback orderStatusCallback = new OrderStatusCallback(orderListAdapter, fragBseOrderAdapterBinding, this.position);
                OrderErrorCallback orderErrorCallback = new OrderErrorCallback(orderListAdapter, fragBseOrderAdapterBinding);
                SessionExpiredCallback sessionExpiredCallback = new SessionExpiredCallback(orderListAdapter, fragBseOrderAdapterBinding);
                apiRequest.send(url, requestBody, spinnerStopCallback, orderStatusCallback, orderErrorCallback, sessionExpiredCallback);
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, which onClick's signature can't
            // declare.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
