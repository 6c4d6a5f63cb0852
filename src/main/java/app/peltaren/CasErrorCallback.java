package app.peltaren;

import app.util.AppUtils;

/**
 * Passes every failure of the ARN list request to AppUtils.handleVolleyError, with an empty final
 * argument.
 */
public final class CasErrorCallback extends xd.k_2 implements wd.l_2 {
    public final CasArnListFragment casFragment;

    public CasErrorCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object k(Object p0) {
        f3.v_2 it = (f3.v_2) p0;
        AppUtils.handleVolleyError(it, casFragment.getSession(), casFragment.getHostContext(), "");
        return ld.m_2.a;
    }
}
