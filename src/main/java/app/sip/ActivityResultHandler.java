package app.sip;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Passes network errors to AppUtils, but only while the fragment is added, because the session and
 * activity are needed.
 */
public final class ActivityResultHandler extends xd.k_2 implements wd.l_2 {

    public final SipScheduleFragment this$0;

    public ActivityResultHandler(SipScheduleFragment sipScheduleFragment) {
        super(1);
        this.this$0 = sipScheduleFragment;
    }

    @Override
    public final Object k(Object object) {
        f3.v_2 volleyError = (f3.v_2) object;
        xd.j_2.f(volleyError, "it");
        if (this.this$0.isAdded()) {
            SipScheduleFragment fragment = this.this$0;
            UserSession session = fragment.session;
            // Reaching this point without a session ends in an exception instead of handling the
            // error.
            if (session == null) {
                xd.j_2.k("session");
                throw null;
            }
            Activity activity = fragment.mActivity;
            xd.j_2.c(activity);
            AppUtils.handleVolleyError(volleyError, session, activity, "");
        }
        return ld.m_2.a;
    }
}
