package app.peltaren;

/**
 * Accepts a Boolean and ignores it. A non-Boolean argument fails the cast.
 */
public final class NoOpBooleanCallback extends xd.k_2 implements wd.l_2 {
    /**
     * The class holds no state, so this one shared instance serves all callers.
     */
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }

    @Override
    public final Object k(Object p0) {
        ((Boolean) p0).booleanValue();
        return ld.m_2.a;
    }
}
