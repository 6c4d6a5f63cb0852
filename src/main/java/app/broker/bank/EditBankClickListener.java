package app.broker.bank;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.broker.onboarding.BrokerBankDetailsFragment;

/**
 * "Edit" of an NSE bank row's options: the dialog closes and the row's account goes back into the
 * bank step's form (IFSC, account number, bank), marked as the one being updated.
 */
public final class EditBankClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BrokerBankDetailsFragment.BankAccountAdapter adapter;
    public final int position;

    public EditBankClickListener(AlertDialog dialog, BrokerBankDetailsFragment.BankAccountAdapter adapter, int position) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        BrokerBankDetailsFragment fragment = adapter.fragment;
        if (position < 0 || position >= fragment.bankAccounts.size()) {
            return;
        }
        JSONObject account = fragment.bankAccounts.get(position);
        try {
            account.put("updateObject", true);
        } catch (JSONException ignored) {
            // put with a non-null key never throws
        }
        fragment.bankInfo = account;
        fragment.selectedPosition = position;
        fragment.binding.etIfsc.setText(account.optString("neftOrIfscCode"));
        fragment.binding.etAccountNumber.setText(account.optString("accountNo"));
        fragment.binding.spAutoCompleteBank.setText(account.optString("bankName"));
    }
}
