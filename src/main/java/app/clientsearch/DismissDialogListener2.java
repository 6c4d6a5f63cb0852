/*
 * Dismisses the dialog given at construction when clicked, and the int only chooses which of six
 * branches runs, each calling dismiss. The branches differ only in how they treat a null dialog.
 * Cases 0, 2, 4 and the default throw from checkNotNullParameter, case 1 throws when dismiss is
 * called on null, and case 3 alone lets a null dialog pass as a no-op.
 */
package app.clientsearch;

import android.app.Dialog;
import android.view.View;

import lorvabex.client.home.ClientHomeFragment;
import lorvabex.client.home.ClientDashboardFragment;
import app.sip.SipScheduleFragment;
import app.callbacks.ApiFormScreen;
import app.callbacks.ApiFormScreenSecond;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener2 implements View.OnClickListener {
    /**
     * Values 0 through 4 pick explicit branches; any other value, including negatives, runs the
     * default branch.
     */
    public final int caseId;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Dialog d = dialog;
                int i = BrokerHomeFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(d, "$d");
                d.dismiss();
                break;
            case 1:
                int i2 = ClientHomeFragment.DEFAULT_CODE;
                dialog.dismiss();
                break;
            case 2:
                Dialog d2 = dialog;
                int i3 = ClientDashboardFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(d2, "$d");
                d2.dismiss();
                break;
            case 3:
                int i4 = SipScheduleFragment.DEFAULT_FLAGS;
                Dialog optionalDialog = this.dialog;
                if (optionalDialog != null) {
                    optionalDialog.dismiss();
                    break;
                }
                break;
            case 4:
                int i5 = ApiFormScreen.DEFAULT_CODE;
                Dialog formDialog = this.dialog;
                Intrinsics.checkNotNullParameter(formDialog, "$dialog");
                formDialog.dismiss();
                break;
            default:
                int i6 = ApiFormScreenSecond.DEFAULT_CODE;
                Dialog secondFormDialog = this.dialog;
                Intrinsics.checkNotNullParameter(secondFormDialog, "$dialog");
                secondFormDialog.dismiss();
                break;
        }
    }

    /**
     * The dialog reference is fixed at construction and is not looked up again from any screen at
     * click time.
     */
    public DismissDialogListener2(Dialog dialog, int i) {
        this.caseId = i;
        this.dialog = dialog;
    }
}
