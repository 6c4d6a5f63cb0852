/*
 * Routes one click to one of four handlers, chosen by the kind code fixed at construction, so one
 * listener class can serve several adapters. Kinds 0 and 1, and any code other than 0, 1 or 2,
 * pass the row position and its JSON item to an adapter's or callback's onItemClick. Kind 2, which
 * only the dialog constructor sets, dismisses a dialog and removes a nominee from the fragment's
 * list. The target and item fields hold untyped objects that onClick casts according to kind, so a
 * kind that does not match its target fails with a ClassCastException at click time.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.databinding.DateFieldBinding2;
import app.onboarding.AddNomineeFragment;
import contacts.list.ContactCallback;
import contacts.list.ResultHolder;
import lorvabex.broker.bseOnboarding.list.ItemAdapter;
import lorvabex.common.alltransactions.list.TransactionAdapter;
import app.transactions.TransactionListFragment;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the item adapter, 1 the transaction adapter, 2 nominee
     * removal, and any other value the contact callback.
     */
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    /**
     * The caller picks kind and must pass a target whose class matches it; item here is always a
     * JSONObject.
     */
    public ActionClickListener( Object target, int position, JSONObject item, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.item = item;
    }

    /**
     * Always builds kind 2, storing the dialog as target and the nominee adapter as item, so
     * position is the index of the nominee to delete.
     */
    public ActionClickListener( AlertDialog alertDialog, AddNomineeFragment.NomineeAdapter nomineeAdapter, int position) {
        this.kind = 2;
        this.target = alertDialog;
        this.item = nomineeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick( View view) {
        int i3;
        switch (this.kind) {
            case 0:
                ((ItemAdapter) this.target).onItemClick(this.position, (JSONObject) this.item);
                return;
            case 1:
                TransactionAdapter transactionAdapter = (TransactionAdapter) this.target;
                int i2 = this.position;
                JSONObject jSONObject = (JSONObject) this.item;
                i3 = TransactionListFragment.DEFAULT_STATE;
                transactionAdapter.onItemClick(i2, jSONObject);
                return;
            case 2:
                Dialog dialog = (AlertDialog) this.target;
                AddNomineeFragment.NomineeAdapter adapter = (AddNomineeFragment.NomineeAdapter) this.item;
                int i4 = this.position;
                Intrinsics.checkNotNullParameter( adapter, "this$0");
                // The dialog is closed before the list is checked, so it closes even when the list
                // is empty.
                dialog.dismiss();
                // With an empty list nothing is removed; otherwise remove throws
                // IndexOutOfBoundsException if position is not a valid index.
                if (adapter.fragment.nominees.size() > 0) {
                    DateFieldBinding2 dateFieldBinding2 = adapter.fragment.binding;
                    if (dateFieldBinding2 != null) {
                        // The list layout is shown first, then the nominee at position is removed
                        // and the adapter is given the shortened list to redraw.
                        dateFieldBinding2.nomineeListLayout.setVisibility(View.VISIBLE);
                        adapter.fragment.nominees.remove(i4);
                        adapter.updateList(adapter.fragment.nominees);
                        return;
                    }
                    // Reached only when the fragment's binding was never set; this call throws, so
                    // the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                ContactCallback callback = (ContactCallback) this.target;
                int i5 = this.position;
                JSONObject jSONObject2 = (JSONObject) this.item;
                int i7 = ResultHolder.DEFAULT_STATE;
                callback.onItemClick(i5, jSONObject2);
                return;
        }
    }
}
