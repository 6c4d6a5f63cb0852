package app.kyc.ui;

import android.view.View;

import app.sheet.BottomSheetFragment;

/**
 * Dismisses a bottom sheet; the selector tells which screen the listener belongs to.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {

    public final int stripesLength;

    public final com.google.android.material.bottomsheet.b_2 bottomSheet;

    @Override
    public final void onClick(View input) {
        // Selector 0 ignores a null bottom sheet. Every other value dismisses without a null
        // guard, so a null sheet ends in a NullPointerException.
        switch (this.stripesLength) {
            case 0:
                com.google.android.material.bottomsheet.b_2 previousOperand = this.bottomSheet;
                int i = FilterFragment.CLASS_MARKER;
                if (previousOperand != null) {
                    previousOperand.dismiss();
                    return;
                }
                return;
            default:
                com.google.android.material.bottomsheet.b_2 bottomSheetDialogRef = this.bottomSheet;
                int i2 = BottomSheetFragment.CLASS_MARKER;
                xd.j_2.f(bottomSheetDialogRef, "$bottomSheet");
                bottomSheetDialogRef.dismiss();
                return;
        }
    }


    public BottomSheetDismissListener(com.google.android.material.bottomsheet.b_2 b_2, int i) {
        this.stripesLength = i;
        this.bottomSheet = b_2;
    }
}
