package app.mandate;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

public final class MandateSessionExpiryPolicy implements f3.s_2
    {
        public final MandateFragment activity;

        public MandateSessionExpiryPolicy(MandateFragment activity) {
            this.activity = activity;
        }

        @Override
        public final int h()
        {
            return 50000;
        }

        @Override
        public final int j()
        {
            return 50000;
        }

        // HTTP 401 means the session has expired
        @Override
        public final void f(f3.v_2 volleyError) {

            // Any status other than 401 is ignored here. b0() supplies both the application
            // instance and the host passed to the dialog.
            if(volleyError.n.a == 401){
                ((AppApplication) this.activity.b0().getApplication()).showSessionDialog(this.activity.b0(), this.activity.j0(R.string.txt_session_expired), this.activity.j0(R.string.txt_please_login_again_for_continue), "sessionExpired");
            }

        }
    }
