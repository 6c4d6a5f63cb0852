package portfolio;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/** Mutual-fund tab of the portfolio pager (app.mandate.request.DispatchingCallback case 9); its load errors go to case 11. */
public class MutualFundSummaryFragment extends Fragment {
    public UserSession mSession;
    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mSession = new UserSession(context);
    }
}
