package broker.callbacks;

/**
 * Every exception passed to h is dropped; nothing is logged or rethrown.
 */
public final class NullExceptionListener implements x4.e {
    @Override
    public final void h(Exception e) {
    }
}
