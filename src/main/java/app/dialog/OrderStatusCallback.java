/*
 * Kotlin callback for TransferHoldingActivity that handles a JSON order reply. On status 0 it
 * opens OrderStatusActivity with the "result" object passed as text under "resultObject".
 * Otherwise it shows the reply's "message" through PanPatterns.showMessage.
 */
package app.dialog;

import android.content.Intent;

import app.util.PanPatterns;
import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.common.allorderstatus.OrderStatusActivity;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderStatusCallback extends Lambda implements Function1 {
    public final TransferHoldingActivity activity;

    public OrderStatusCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null reply throws here, before the try block, so that case is not caught below.
        Intrinsics.checkNotNullParameter(jSONObject, "it");
        // Any exception inside this block is caught and dropped, and no message is shown.
        try {
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                if (optJSONObject != null) {
                    Intrinsics.checkNotNullExpressionValue(optJSONObject.optString("message"), "optString(...)");
                }
                if (optJSONObject != null) {
                    optJSONObject.optString("status");
                }
                Intent intent = new Intent(this.activity, OrderStatusActivity.class);
                // If "result" is missing, the extra is null and OrderStatusActivity still opens.
                intent.putExtra("resultObject", optJSONObject != null ? optJSONObject.toString() : null);
                this.activity.startActivity(intent);
            } else {
                String optString = jSONObject.optString("message");
                // optString never returns null, so this check passes even without a "message" key.
                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                PanPatterns.showMessage(this.activity, optString);
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
