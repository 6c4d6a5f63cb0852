package app.peltaren;

/**
 * The component returned by generatedComponent() is cast to this in HiltBindingFragmentT.
 */
public interface FragmentInjector {
    /**
     * Called from onAttach to inject the fragment's dependencies.
     */
    void injectFragment(CasArnListFragment frag);
}
