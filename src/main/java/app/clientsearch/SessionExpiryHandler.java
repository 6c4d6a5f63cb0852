package app.clientsearch;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

/**
 * Handles request errors for ObjectiveListFragment; only a 401 status has a visible effect.
 */
public final class SessionExpiryHandler implements f3.s_2 {
    public final ObjectiveListFragment owner;

    public SessionExpiryHandler(ObjectiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void f(f3.v_2 volleyError) {
        f3.l_2 networkResponse = volleyError.n;
        // 401 응답이면 세션 만료 안내를 띄운다.
        if (networkResponse.a == 401) {
            // The application must be an AppApplication, or the cast throws; requireActivity also
            // supplies the dialog's host.
            AppApplication appApplication = (AppApplication) this.owner.requireActivity().getApplication();
            appApplication.showSessionExpiredDialog(this.owner.requireActivity(), this.owner.getString(R.string.txt_session_expired), this.owner.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public final int h() {
        // h and j return the same 50000; change both together if they should stay equal.
        return 50000;
    }

    @Override
    public final int j() {
        return 50000;
    }
}
