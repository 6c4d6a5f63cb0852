package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet screen; app.kyc.ui.BottomSheetDismissListener (default case) closes its dialog. */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    public static final int CLASS_MARKER = 0;
}
