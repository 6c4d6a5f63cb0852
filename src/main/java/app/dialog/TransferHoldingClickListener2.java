/*
 * Handles two buttons on the transfer-holding screen, chosen by kind. Kind 0 opens fund search for
 * the target scheme, but only once a source fund is selected. Every other kind shows progress,
 * builds the transfer request body from the activity's selections, and posts it to the broker or
 * client endpoint. Four callbacks built from the activity take the results.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.network.ApiRequest;
import app.databinding.TransferHoldingBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.PanPatterns;
import app.util.ProgressHelper;

import lorvabex.client.activity.TransferHoldingActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TransferHoldingClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TransferHoldingActivity transferActivity;

    public TransferHoldingClickListener2(TransferHoldingActivity activity, int n) {
        this.kind = n;
        this.transferActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TransferHoldingActivity activity = this.transferActivity;
                // An empty fundId shows "Please select Fund" and launches nothing. Otherwise
                // selectionType becomes "toscheme" on the activity and is also sent as the "type"
                // extra.
                if ((activity.fundId.length() > 0 ? 1 : 0) != 0) {
                    activity.selectionType = "toscheme";
                    Intent intent = new Intent(activity, SearchFundsActivity.class);
                    intent.putExtra("fundid", activity.fundId);
                    intent.putExtra("route", "transferHolding");
                    intent.putExtra("type", activity.selectionType);
                    activity.searchFundLauncher.launch(intent);
                    return;
                }
                PanPatterns.showMessage(activity, "Please select Fund");
                return;
            }
            default: {
                TransferHoldingActivity activity = this.transferActivity;
                ProgressHelper.showProgress(activity);
                boolean z2 = activity.getSession().isLoggedIn();

                String str = (z2 && Intrinsics.areEqual(activity.getSession().getUserType(), "broker")
                        ? "https://" + activity.getSession().getSubdomain() + activity.getSession().getDomainSuffix() + ApiUrls.TRANSFER_HOLDING_BROKER
                        : "https://" + activity.getSession().getSubdomain() + activity.getSession().getDomainSuffix() + ApiUrls.TRANSFER_HOLDING_CLIENT);

                JSONObject object = new JSONObject();
                try {
                    // parseInt throws on a non-numeric exchange. The catch below swallows this,
                    // and the request is still posted, here with an empty body.
                    object.put("exchange", Integer.parseInt(activity.exchange));
                    // The investor id's key depends on the exchange: "1" uses iinNo, "2" uses
                    // uccNumber, and any other value uses mfuid.
                    object.put(Intrinsics.areEqual(activity.exchange, "1") ? "iinNo" : Intrinsics.areEqual(activity.exchange, "2") ? "uccNumber" : "mfuid", activity.investorId);
                    boolean loggedIn = activity.getSession().isLoggedIn();
                    String arnId = "";
                    if (!(loggedIn && Intrinsics.areEqual(activity.getSession().getUserType(), "broker"))) {
                        object.put("arnid", "");
                        object.put("selectedUser", SessionHelper.getSelectedUser(activity.getSession()));
                    } else {
                        // Position 0 counts as no selection and sends an empty arnid. Any other
                        // position reads that entry's "arnid", so arnList must be non-null then.
                        if (activity.selectedArnPosition != 0) {
                            ArrayList<JSONObject> arrayList = activity.arnList;
                            Intrinsics.checkNotNull(arrayList);
                            arnId = arrayList.get(activity.selectedArnPosition).optString("arnid");
                        }
                        object.put("arnid", arnId);
                    }
                    object.put("investmentType", activity.investmentType);
                    TransferHoldingBinding transferHoldingBinding = activity.binding;
                    EditText editText;
                    // With no binding or no folio field, String.valueOf receives null and the
                    // folio number is sent as the text "null".
                    object.put("folioNo", String.valueOf((transferHoldingBinding == null || (editText = transferHoldingBinding.etFolioNo) == null) ? null : editText.getText()));
                    object.put("targetInvestmentType", activity.targetInvestmentType);
                    object.put("schemeName", activity.schemeName);
                    object.put("schid", activity.schemeId);
                    object.put("targetSchemeName", activity.targetSchemeName);
                    object.put("targetSchid", activity.targetSchemeId);
                    object.put("rta", activity.rta);
                    object.put("subType", activity.subType);
                } catch (Exception unused) {
                }
                // Each click builds a new ApiRequest, and the four callbacks each wrap the same
                // activity.
                new ApiRequest(activity, activity.getSession())
                        .post(str, object, new HoldingLockToggleCallback(activity), new OrderStatusCallback(activity), new ErrorDisplayCallback(activity), new TransferHoldingSessionCallback(activity));
                return;
            }
        }
    }
}
