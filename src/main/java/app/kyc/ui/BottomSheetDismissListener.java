/*
 * Dismisses a bottom sheet when clicked, with null handling that depends on the selector value.
 */
package app.kyc.ui;

import android.view.View;

import app.sheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses a bottom sheet; the selector tells which screen the listener belongs to.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {

    /**
     * Selector: 0 tolerates a null sheet and does nothing; any other value demands a non-null
     * sheet, and checkNotNullParameter throws NullPointerException otherwise.
     */
    public final int stripesLength;

    public final BottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View input) {
        switch (this.stripesLength) {
            case 0:
                BottomSheetDialog previousOperand = this.bottomSheet;
                int i = FilterFragment.CLASS_MARKER;
                if (previousOperand != null) {
                    previousOperand.dismiss();
                    return;
                }
                return;
            default:
                BottomSheetDialog bottomSheetDialogRef = this.bottomSheet;
                int i2 = BottomSheetFragment.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(bottomSheetDialogRef, "$bottomSheet");
                bottomSheetDialogRef.dismiss();
                return;
        }
    }


    /**
     * The sheet reference is kept for the listener's lifetime, so it should refer to the dialog
     * that is shown.
     */
    public BottomSheetDismissListener(BottomSheetDialog b_2, int i) {
        this.stripesLength = i;
        this.bottomSheet = b_2;
    }
}
