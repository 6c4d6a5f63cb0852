package app.peltaren;

import app.util.AppUtils;

/**
 * Passes every request failure on the scheme mapping screen to AppUtils.handleVolleyError, with an
 * empty final argument.
 */
public final class TxnErrorHandler extends xd.k_2 implements wd.l_2 {
    public final SchemeMappingFragment2 txnFragment;

    public TxnErrorHandler(final SchemeMappingFragment2 schemeMappingFragment) {
        super(1);
        txnFragment = schemeMappingFragment;
    }

    @Override
    public final Object k(Object p0) {
        f3.v_2 it = (f3.v_2) p0;
        AppUtils.handleVolleyError(it, txnFragment.getSession(), txnFragment.mContext, "");
        return ld.m_2.a;
    }
}
