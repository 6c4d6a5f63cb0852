package lorvabex.ui.callbacks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/**
 * A screen whose API errors reach app.callbacks2.CallbackDispatcher's default error kind: while it is
 * added, the loader is hidden and the error is handled against its session and host activity.
 */
public abstract class ApiCallback extends Fragment {
    public UserSession session;
    public Activity hostActivity;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
        session = UserSession.getInstance(context);
    }
}
