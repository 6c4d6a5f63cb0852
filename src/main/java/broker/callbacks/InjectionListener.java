package broker.callbacks;

import lorvabex.broker.activity.BrokerActivity;

public final class InjectionListener implements c.b_2 {
    public final HiltBaseActivity host;

    public InjectionListener(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void a() {
        // The injected flag limits onInjected to one call, even if a() fires again.
        if (!host.injected) {
            host.injected = true;
            Injectable injectable = (Injectable) host.n();
            BrokerActivity activity = (BrokerActivity) host;
            injectable.onInjected();
        }
    }
}
