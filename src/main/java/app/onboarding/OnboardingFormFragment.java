package app.onboarding;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/** An onboarding form step; its requests' error handler (app.response.DispatchingCallback 5) reads the session. */
public class OnboardingFormFragment extends Fragment {
    public UserSession mSession;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSession = UserSession.getInstance(context);
    }
}
