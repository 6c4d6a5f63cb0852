package app.kyc.ui;

/**
 * The object returned by BaseHiltFragment.generatedComponent() is cast to this type, so it must implement it.
 */
public interface FragmentInjector {
    void inject(FilterFragment fragment);
}
