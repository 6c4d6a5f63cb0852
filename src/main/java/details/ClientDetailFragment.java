package details;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/** Client detail screen; its load errors go to app.mandate.request.DispatchingCallback case 13. */
public class ClientDetailFragment extends Fragment {
    public UserSession mSession;
    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mSession = new UserSession(context);
    }
}
