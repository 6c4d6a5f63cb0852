package app.sip;

import android.app.Activity;

import app.util.AppUtils;
import app.util.UserSession;

/**
 * Error callback for MySipFragment requests. The error goes to AppUtils.handleVolleyError only
 * while n0() is true; otherwise it is dropped.
 */
public final class ResultHandler extends xd.k_2 implements wd.l_2 {
    public final MySipFragment fragment;

    @Override
    public final Object k(Object o) {
        f3.v_2 error = (f3.v_2) o;
        if (fragment.n0()) {
            UserSession session = fragment.getSession();
            Activity activity = fragment.activity;
            AppUtils.handleVolleyError(error, session, activity, "");
        }
        return ld.m_2.a;
    }

    public ResultHandler(MySipFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
