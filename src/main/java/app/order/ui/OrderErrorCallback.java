/*
 * Handles a failed payment-status request for one order row. It first stops the row's refresh-icon
 * rotation, then picks a message from the Volley error. A response body is decoded as UTF-8,
 * wrapped in a new VolleyError and read back through getMessage, then parsed as JSON so its
 * "error" field can be shown as a long toast. With no body, a NoConnectionError shows the
 * no_internet string, and any other error shows nothing.
 */
package app.order.ui;

import android.widget.ImageView;
import android.widget.Toast;

import app.databinding.FragBseOrderAdapterBinding;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import com.iw.ninestar.R;

import kotlin.text.Charsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderErrorCallback extends Lambda implements Function1 {
    public final OrderListAdapter adapter;
    public final FragBseOrderAdapterBinding binding;

    public OrderErrorCallback(OrderListAdapter orderListAdapter, FragBseOrderAdapterBinding fragBseOrderAdapterBinding) {
        super(1);
        this.adapter = orderListAdapter;
        this.binding = fragBseOrderAdapterBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        VolleyError volleyError = (VolleyError) obj;
        OrderListAdapter orderListAdapter = this.adapter;
        ImageView refreshIcon = this.binding.ivRefreshIcon;
        OrderListAdapter.animateRefreshIcon(orderListAdapter, refreshIcon, false);
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            byte[] data = volleyError.networkResponse.data;
            // For a body such as {"error":"Bad ref"} the toast reads Bad ref. A JSON body without
            // "error" gives an empty toast, because optString falls back to "".
            String body = new String(data, Charsets.UTF_8);
            Throwable error = new VolleyError(body);
            try {
                String message = error.getMessage();
                // A body that isn't a JSON object throws JSONException here, which is caught
                // below, so no toast appears.
                JSONObject errorJson = message != null ? new JSONObject(message) : null;
                Toast.makeText(this.adapter.context, errorJson != null ? errorJson.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException unused) {
            }
        } else if (volleyError instanceof NoConnectionError) {
            Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            volleyError.getLocalizedMessage();
        }
        return Unit.INSTANCE;
    }
}
