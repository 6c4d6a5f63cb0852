package app.peltaren;

import app.util.AppUtils;

/**
 * Error callback for the file submit. It passes the error, session and host context to
 * AppUtils.handleVolleyError.
 */
public final class SubmitFileCallback extends xd.k_2 implements wd.l_2 {
    public final CasArnListFragment fragment;

    public SubmitFileCallback(CasArnListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object obj) {
        f3.v_2 it = (f3.v_2) obj;
        AppUtils.handleVolleyError(
                it,
                this.fragment.getSession(),
                this.fragment.getHostContext(),
                ""
        );
        return ld.m_2.a;
    }
}
