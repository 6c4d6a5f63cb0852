package app.peltaren;

/**
 * Forwards each loading flag to showImportingState, so the importing state follows the request
 * from start to finish.
 */
public final class CasLoadingCallback extends xd.k_2 implements wd.l_2 {
    public final CasArnListFragment casFragment;

    public CasLoadingCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object k(Object p0) {
        boolean it = ((Boolean) p0).booleanValue();
        CasArnListFragment.showImportingState(casFragment, it);
        return ld.m_2.a;
    }
}
