package app.callbacks;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this type and calls inject once per fragment.
 */
public interface FragmentInjector {
	void inject(final ApiFormScreenSecond p0);
}
