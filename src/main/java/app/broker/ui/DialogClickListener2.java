/*
 * Handles one click for several list and dialog screens, choosing the action by the mode fixed at
 * construction and casting the stored target and item to the types that mode expects. Mode 0 marks
 * one bank account as default, and mode 1 moves a bank selection highlight and reports the chosen
 * bank. Modes 2 and up hand the stored item to a listener, with the position added for modes 3 and
 * up. Checked exceptions from the JSON calls are rethrown without wrapping.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.view.View;

import app.dashboard.BankAdapter;

import lorvabex.common.allprofiles.AllProfilesAdapter;

import org.json.JSONObject;

import app.adapters.ProfileDetailPresenter;

import app.sip.ItemModel;
import app.sip.ScheduleAdapter;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final int position;
    public final Object item;

    /**
     * The index is the first argument and the mode the second, and the target and item must match
     * the types the chosen mode casts to.
     */
    public DialogClickListener2(int index, int mode, Object target, Object item) {
        this.mode = mode;
        this.target = target;
        this.position = index;
        this.item = item;
    }

    /**
     * Builds mode 0: the dialog becomes the target and the bank adapter is kept as the item.
     */
    public DialogClickListener2(AlertDialog dialog, BrokerBseBankFragment.BankAccountAdapter adapter, int position) {
        this.mode = 0;
        this.target = dialog;
        this.item = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (mode) {
                case 0:
                    AlertDialog dialog = (AlertDialog) target;
                    BrokerBseBankFragment.BankAccountAdapter adapter = (BrokerBseBankFragment.BankAccountAdapter) item;
                    int position = this.position;
                    dialog.dismiss();

                    // Every account is rewritten, so for an in-range position exactly one ends
                    // with defaultBankFlag "Y"; e.g. position 1 of three accounts gives N, Y, N,
                    // and an out-of-range position leaves all at "N".
                    for (int i = 0, size = adapter.fragment.bankAccounts.size(); i < size; i++) {
                        JSONObject accountInfo = (JSONObject) adapter.fragment.bankAccounts.get(i);

                        accountInfo.put("defaultBankFlag", i == position ? "Y" : "N");

                        adapter.setAccounts(adapter.fragment.bankAccounts);
                    }
                    break;
                case 1:
                    BankAdapter adapter2 = (BankAdapter) target;
                    int pos = this.position;
                    JSONObject bankItem = (JSONObject) item;

                    // The old index is read before it is overwritten, so both the old and new
                    // positions are passed to notifyItemRangeChanged.
                    int oldPosition = adapter2.selectedPosition;
                    adapter2.selectedPosition = pos;

                    // A count of 1 redraws just the old row and then the new one; if both are the
                    // same index that row is redrawn twice.
                    adapter2.notifyItemRangeChanged(oldPosition, 1);
                    adapter2.notifyItemRangeChanged(adapter2.selectedPosition, 1);

                    // The listener may be null, in which case only the highlight moves.
                    BankAdapter.BankSelectListener listener = adapter2.listener;
                    if (listener != null) {
                        listener.onBankSelected(bankItem);
                    }
                    break;
                case 2:
                    ScheduleAdapter adapter3 = (ScheduleAdapter) target;
                    ItemModel holder = (ItemModel) item;

                    // The item's runtime type must be ItemModel.ItemHolder or this cast throws
                    // ClassCastException.
                    adapter3.listener.onItemSelected((ItemModel.ItemHolder) holder);
                    break;
                case 3:
                    ProfileDetailPresenter presenter = (ProfileDetailPresenter) target;
                    int i3 = this.position;
                    Object mdata = item;

                    presenter.listener.onItemAction(i3, (JSONObject) mdata);
                    break;
                default:
                    AllProfilesAdapter.ProfileClickListener adapter4 = (AllProfilesAdapter.ProfileClickListener) target;
                    int i4 = this.position;

                    Object obj2 = item;
                    adapter4.onProfileClick(i4, (JSONObject) obj2);
                    break;
            }
        } catch (Throwable throwable) {
            // Any Throwable, unchecked ones included, leaves this method as it was thrown, with
            // nothing wrapped around it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
