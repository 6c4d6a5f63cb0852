package app.clientsearch;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.util.UserSession;

/**
 * The client search as a results screen: the same list, paging and search as ClientSearchFragment,
 * with the session and host under the names the error callback (ResponseDispatcher case 14) reads.
 */
public class SearchResultsFragment extends ClientSearchFragment {
    public UserSession session;
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        mActivity = hostActivity;
    }
}
