/*
 * Dismisses a dialog when clicked; the selector only changes how a null dialog is treated.
 */
package app.kyc.ui;

import android.app.Dialog;
import android.view.View;

import app.sip.SipScheduleFragment;
import lorvabex.client.home.ChartFragment;
import lorvabex.client.home.DashboardFragment2;
import lorvabex.client.home.HomeFragment2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses a dialog; the selector tells which screen the listener belongs to.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Values 0 and anything above 3 skip a null dialog quietly; 1, 2 and 3 throw
     * NullPointerException from checkNotNullParameter when the dialog is null.
     */
    public final int modifiers;

    @Override
    public final void onClick(View view) {
        switch (this.modifiers) {
            case 0:
                Dialog dialog = this.dialog;
                int i = FilterFragment.CLASS_MARKER;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                Dialog rhs = this.dialog;
                int i2 = ChartFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(rhs, "$dialog");
                rhs.dismiss();
                return;
            case 2:
                Dialog lhs = this.dialog;
                int i3 = HomeFragment2.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(lhs, "$dialog");
                lhs.dismiss();
                return;
            case 3:
                Dialog dialog2 = this.dialog;
                int i4 = DashboardFragment2.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            default:
                Dialog currentParent = this.dialog;
                int i5 = SipScheduleFragment.CLASS_MARKER;
                if (currentParent != null) {
                    currentParent.dismiss();
                    return;
                }
                return;
        }
    }


    /**
     * The selector comes after the dialog in the argument list and is assigned first.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.modifiers = i;
        this.dialog = dialog;
    }
}
