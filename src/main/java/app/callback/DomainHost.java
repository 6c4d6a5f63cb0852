package app.callback;

import lorvabex.activity.DomainActivity;

/**
 * The domain screen together with the domain typed on it, handed to the logo callback
 * (DomainRetryListener) so that it can carry on with that domain.
 */
public final class DomainHost {
    public final DomainActivity activity;
    public final String domain;

    public DomainHost(DomainActivity activity, String domain) {
        this.activity = activity;
        this.domain = domain;
    }
}
