package portfolio;

import androidx.fragment.app.Fragment;

/** Share and bond tab (detail, argument isHideToolBar) of the portfolio pager, app.mandate.request.DispatchingCallback case 9. */
public class ShareBondDetailFragment extends Fragment {
}
