/*
 * Records the bank account picked in the NSE bank list as the redemption account. The account
 * number, bank code and IFSC from the selected JSON object are written to the activity's
 * redemption fields.
 */
package app.transaction.listeners;

import app.dashboard.BankAdapter;

import lorvabex.common.alltransactions.NseTransactionActivity;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NseBankDetailsCallback implements BankAdapter.BankSelectListener {
    public final NseTransactionActivity activity;

    public NseBankDetailsCallback(NseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBankSelected(JSONObject obj) {
        NseTransactionActivity this$0 = this.activity;
        // optString returns an empty string for a missing key, so an absent field clears the
        // previously chosen value instead of keeping it.
        String optString = obj.optString("accNo");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        this$0.redemptionAccNo = optString;
        String optString2 = obj.optString("bankCode");
        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
        this$0.redemptionBankCode = optString2;
        String optString3 = obj.optString("ifsc");
        Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
        this$0.redemptionIfsc = optString3;
    }
}
