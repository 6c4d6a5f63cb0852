/*
 * Routes one click to the action of the screen that created it, chosen by the mode fixed at
 * construction; target and item are plain Objects cast to the types that mode expects. Mode 1
 * loads a bank account into the edit form and mode 2 deletes an account from the list. The other
 * modes pass the JSON item to a listener, usually with its position. Modes 1 and 2 close their
 * dialog before changing data, and checked exceptions such as JSONException are rethrown
 * unchanged.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.broker.onboarding.BrokerBankDetailsFragment;

import lorvabex.broker.bseOnboarding.ChequeAdapter;
import lorvabex.common.allprofiles.AllProfilesAdapter2;
import lorvabex.common.allprofiles.AllProfilesFragment;

import org.json.JSONObject;

import app.adapters.AllProfilesPresenter;
import app.adapters.ProfileDetailPresenter;

public final class DispatchClickListener2 implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object item;
    public final int position;

    /**
     * Used for the dialog modes 1 and 2: the adapter is stored as the item, so in these modes item
     * holds an adapter rather than JSON.
     */
    public DispatchClickListener2(AlertDialog dialog, RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.target = dialog;
        this.item = adapter;
        this.position = position;
    }

    /**
     * Used for the listener modes 0 and 3 and up, where item is the row's JSON and target is the
     * listener or presenter.
     */
    public DispatchClickListener2(Object target, int position, JSONObject item, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // mode selects which screen's click action runs
            switch (mode) {
                case 0:
                    ChequeAdapter.OnChequeActionListener handler = (ChequeAdapter.OnChequeActionListener) target;
                    int position = this.position;
                    Object mdata = item;

                    // The action name "cheque" is fixed for every click routed through mode 0.
                    handler.onAction(position, "cheque", (JSONObject) mdata);
                    break;
                case 1:
                    AlertDialog dialog = (AlertDialog) target;
                    BrokerBseBankFragment.BankAccountAdapter adapter = (BrokerBseBankFragment.BankAccountAdapter) item;
                    int pos = this.position;
                    dialog.dismiss();
                    // pos must be a valid index in bankAccounts or get throws
                    // IndexOutOfBoundsException before any form field changes.
                    JSONObject bankInfo = (JSONObject) adapter.fragment.bankAccounts.get(pos);
                    BrokerBseBankFragment fragment = adapter.fragment;
                    // The fragment keeps the account being edited and its index in bankInfo and
                    // pageIndex.
                    fragment.bankInfo = bankInfo;
                    fragment.pageIndex = pos;
                    // put changes the same JSONObject the list holds, so the flag is visible
                    // through both the fragment field and the list entry.
                    bankInfo.put("updateObject", true);
                    // Removing and reinserting the same object at pos leaves the list's size and
                    // order as they were.
                    fragment.bankAccounts.remove(pos);
                    fragment.bankAccounts.add(pos, bankInfo);
                    fragment.binding.layoutBankForm.setVisibility(View.VISIBLE);
                    fragment.binding.etIfscCode.setText(bankInfo.optString("neftOrIfscCode"));
                    fragment.binding.etAccountNo.setText(bankInfo.optString("accountNo"));
                    fragment.binding.etBankName.setText(bankInfo.optString("bankName"));
                    // Only the exact text "Savings" selects index 0. Any other value, including a
                    // missing key (optString gives ""), selects index 1.
                    if (bankInfo.optString("accountTypeLabel").equals("Savings")) {
                        fragment.binding.spinnerAccountType.setSelection(0);
                    } else {
                        fragment.binding.spinnerAccountType.setSelection(1);
                    }
                    break;
                case 2:
                    AlertDialog dialog2 = (AlertDialog) target;
                    BrokerBankDetailsFragment.BankAccountAdapter adapter2 = (BrokerBankDetailsFragment.BankAccountAdapter) item;
                    int pos2 = this.position;
                    dialog2.dismiss();
                    // An empty list skips removal; otherwise pos2 must be in range, and the
                    // adapter then receives the shortened list.
                    if (adapter2.fragment.bankAccounts.size() > 0) {
                        adapter2.fragment.bankAccounts.remove(pos2);
                        adapter2.setAccounts(adapter2.fragment.bankAccounts);
                    }
                    break;
                case 3:
                    AllProfilesPresenter presenter = (AllProfilesPresenter) target;
                    int i = this.position;
                    Object mdata2 = item;

                    presenter.listener.onItemClick(i, (JSONObject) mdata2);
                    break;
                case 4:
                    ProfileDetailPresenter presenter2 = (ProfileDetailPresenter) target;
                    int i2 = this.position;
                    Object mdata3 = item;

                    presenter2.listener.onItemClick(i2, (JSONObject) mdata3);
                    break;
                case 5:
                    AllProfilesFragment.ProfileItemListener clickListener = (AllProfilesFragment.ProfileItemListener) target;
                    int i3 = this.position;
                    Object mdata4 = item;
                    clickListener.onProfileClick(i3, (JSONObject) mdata4);
                    break;
                default:
                    // Only the JSON item is passed here; the stored position is not used in this
                    // mode.
                    AllProfilesAdapter2.ProfileSelectListener handler2 = (AllProfilesAdapter2.ProfileSelectListener) target;
                    Object mdata5 = item;
                    handler2.onProfileSelected((JSONObject) mdata5);
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
