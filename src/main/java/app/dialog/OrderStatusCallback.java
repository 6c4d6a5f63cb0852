package app.dialog;

import android.content.Intent;

import app.util.PanPatterns;
import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import org.json.JSONObject;

/**
 * On status 0, opens OrderStatusActivity with the result JSON. On any other status, shows the
 * reply's message.
 */
public final class OrderStatusCallback extends xd.k_2 implements wd.l_2 {
    public final TransferHoldingActivity activity;

    public OrderStatusCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object k(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        xd.j_2.f(jSONObject, "it");
        try {
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                if (optJSONObject != null) {
                    xd.j_2.e(optJSONObject.optString("message"), "optString(...)");
                }
                if (optJSONObject != null) {
                    optJSONObject.optString("status");
                }
                Intent intent = new Intent(this.activity, OrderStatusActivity.class);
                // The extra is null when "result" is missing.
                intent.putExtra("resultObject", optJSONObject != null ? optJSONObject.toString() : null);
                this.activity.startActivity(intent);
            } else {
                String optString = jSONObject.optString("message");
                xd.j_2.e(optString, "optString(...)");
                PanPatterns.showMessage(this.activity, optString);
            }
        } catch (Exception unused) {
        }
        return ld.m_2.a;
    }
}
