/*
 * Handles a dialog button click according to the kind given to the constructor: kind 0 dismisses
 * the dialog, kinds 1 and 2 cancel it, and any other kind does nothing. Cancel, unlike dismiss,
 * also notifies the dialog's cancel listener if one is set.
 */
package app.broker.ui;

import android.content.DialogInterface;

import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.common.debugmode.DebugActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener2( int i) {
        this.kind = i;
    }


    @Override
    public final void onClick( DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i3 =  NomineeFragment.defaultIndex;
                // Only this branch checks the dialog for null before using it.
                Intrinsics.checkNotNullParameter( dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            case 1:
                int i4 =  ClientActivity.DEFAULT_STATE;
                dialogInterface.cancel();
                return;
            case 2:
                int i5 = NseUploadMandateActivity.REQUEST_PERMISSIONS_CODE;
                dialogInterface.cancel();
                return;
            default:
                // Any kind other than 0, 1 or 2 leaves the dialog as it is.
                int i6 = DebugActivity.NO_FLAGS;
                return;
        }
    }
}
