package portfolio;

import androidx.fragment.app.Fragment;

/** Mutual-fund tab built from the first folio (arguments data, isActiveFolio, isHideToolBar) by app.mandate.request.DispatchingCallback case 9. */
public class FolioDetailFragment extends Fragment {
}
