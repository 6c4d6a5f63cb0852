package broker.callbacks;

import lorvabex.broker.activity.BrokerActivity;

/**
 * Runs injection once, when the host activity's context becomes available: it marks the host
 * injected, fetches its Hilt component, casts it to Injectable and calls onInjected.
 */
public final class InjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity host;

    public InjectionListener(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The injected flag limits onInjected to one call, even if onContextAvailable fires again.
        if (!host.injected) {
            host.injected = true;
            // The cast fails with ClassCastException if the component does not implement
            // Injectable.
            Injectable injectable = (Injectable) host.generatedComponent();
            BrokerActivity activity = (BrokerActivity) host;
            injectable.onInjected();
        }
    }
}
