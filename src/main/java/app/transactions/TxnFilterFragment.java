package app.transactions;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A transactions tab with a filter button (app.onboarding.OnBoardingClickListener default case): the
 * tap disables the button of its binding (an app.databinding.TxnFilterBinding), sends filterHost
 * back to page 1 and opens the share/bond filter sheet (tag "BottomSheetTxnFilterSB").
 */
public abstract class TxnFilterFragment extends Fragment {
    public FilterHost filterHost;

    public abstract ViewDataBinding getViewBinding();
}
