package app.onboarding;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;

/**
 * A step of self-onboarding: keeps its context, its OnBoardingActivity host (under both names the
 * step's listeners read) and the session on attach.
 */
public class OnBoardingStepFragment extends BaseFragment {
    public OnBoardingActivity activity;
    public OnBoardingActivity onBoardingActivity;
    public Context context;
    public UserSession session;
    public UserSession userSession;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnBoardingActivity) {
            activity = (OnBoardingActivity) context;
            onBoardingActivity = activity;
        }
        session = UserSession.getInstance(context);
        userSession = session;
    }

    /** The host context for requests made on this step's behalf. */
    public Context getHostContext() {
        return context != null ? context : requireContext();
    }

    /** A spinner adapter over items in the simple spinner layouts. */
    protected ArrayAdapter<String> spinnerAdapter(String... items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getHostContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
