package portfolio;

import androidx.fragment.app.Fragment;

/** Share and bond tab (summary) of the portfolio pager, app.mandate.request.DispatchingCallback case 9. */
public class ShareBondSummaryFragment extends Fragment {
}
