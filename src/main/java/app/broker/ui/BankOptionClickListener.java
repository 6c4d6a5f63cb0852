package app.broker.ui;

import android.app.AlertDialog;
import android.view.View;

import app.broker.onboarding.BrokerBankDetailsFragment;

/**
 * An option of a bank row's dialog, by kind: 0 removes the account from the BSE bank step's list;
 * 2 makes the account the NSE bank step's default (defaultBankFlag "Y", the others "N"). The
 * dialog closes first.
 */
public final class BankOptionClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final AlertDialog dialog;
    public final Object adapter;

    public BankOptionClickListener(int position, int kind, AlertDialog dialog, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            BrokerBseBankFragment.BankAccountAdapter bse = (BrokerBseBankFragment.BankAccountAdapter) adapter;
            if (position >= 0 && position < bse.fragment.bankAccounts.size()) {
                bse.fragment.bankAccounts.remove(position);
            }
            bse.setAccounts(bse.fragment.bankAccounts);
        } else {
            BrokerBankDetailsFragment.BankAccountAdapter nse = (BrokerBankDetailsFragment.BankAccountAdapter) adapter;
            SetDefaultClickListener.markDefault(nse.fragment.bankAccounts, position);
            nse.setAccounts(nse.fragment.bankAccounts);
        }
    }
}
