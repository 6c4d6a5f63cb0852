package app.mandate;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

public final class SessionExpiryPolicy implements f3.s_2
    {
        public final ArnListFragment owner;

        public SessionExpiryPolicy(final ArnListFragment owner) {
            this.owner = owner;
        }

        @Override
        public final int h() {
            return 50000;
        }

        @Override
        public final int j() {
            return 50000;
        }

        // HTTP 401 means the session has expired
        @Override
        public final void f(final f3.v_2 volleyError) {

            // Any status other than 401 is ignored here. b0() supplies both the application and
            // the host for the dialog.
            if (volleyError.n.a == 401) {
                ((AppApplication) this.owner.b0().getApplication()).showSessionDialog(this.owner.b0(), this.owner.j0(R.string.txt_session_expired), this.owner.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }
        }
    }
