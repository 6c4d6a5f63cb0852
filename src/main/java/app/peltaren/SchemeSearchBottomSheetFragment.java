package app.peltaren;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A scheme search sheet of the CAS mapping that the fragment component injects (BankDetailsFragment);
 * the mapping screens search with SchemeSearchSheet.
 */
public class SchemeSearchBottomSheetFragment extends BottomSheetDialogFragment {
}
