package portfolio;

import androidx.fragment.app.Fragment;

/** Fixed-deposit tab of the portfolio pager, app.mandate.request.DispatchingCallback case 9. */
public class FixedDepositFragment extends Fragment {
}
