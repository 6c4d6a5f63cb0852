package app.peltaren;

/**
 * Simple no-op for Boolean callbacks.
 */
public final class NoopBooleanCallback extends xd.k_2 implements wd.l_2 {
    /**
     * Shared instance. The callback holds no state, so one object is enough.
     */
    public static final NoopBooleanCallback instance = new NoopBooleanCallback();

    public NoopBooleanCallback() {
        super(1);
    }

    @Override
    public final Object k(Object o) {
        // no-op
        return ld.m_2.a;
    }
}
