package kyc;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/**
 * The Do-KYC step of the KYC check (lorvabex.common.checkkyc.CommonCheckKycActivity holds it): the check's "Do KYC"
 * button (app.click.ViewClickDispatcher kind 8) opens DoKycForm for {@link #exchange}, or for the session's default
 * exchange when none is set.
 */
public class KycCheckFragment extends Fragment {
    /** The exchange the KYC is done for; null means the session's default exchange. */
    public String exchange;
    public UserSession mSession;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSession = UserSession.getInstance(context);
    }
}
