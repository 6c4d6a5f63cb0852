package app.broker.ui;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * "Set as default" of a BSE bank row's options: the dialog closes, the row's account becomes the
 * default (defaultBankFlag "Y") and every other account stops being it ("N").
 */
public final class SetDefaultClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final BrokerBseBankFragment.BankAccountAdapter adapter;
    public final int position;

    public SetDefaultClickListener(AlertDialog dialog, BrokerBseBankFragment.BankAccountAdapter adapter, int position) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        markDefault(adapter.fragment.bankAccounts, position);
        adapter.setAccounts(adapter.fragment.bankAccounts);
    }

    /** Makes the account at position the only default one. */
    static void markDefault(ArrayList<JSONObject> accounts, int position) {
        for (int i = 0; i < accounts.size(); i++) {
            try {
                accounts.get(i).put("defaultBankFlag", i == position ? "Y" : "N");
            } catch (JSONException ignored) {
                // put with a non-null key never throws
            }
        }
    }
}
