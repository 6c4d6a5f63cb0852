package broker.callbacks;

/**
 * InjectionListener casts the result of generatedComponent() to this type and calls onInjected at most once per
 * activity.
 */
public interface Injectable {
    void onInjected();
}
