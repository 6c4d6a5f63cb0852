package app.callback;

import com.android.volley.Response;

import lorvabex.activity.DomainActivity;

/**
 * Success listener of DomainStringRequest, the domain lookup sent as a GET. The reply is the same
 * broker lookup that DomainRequest gets, so it is handled the same way: DomainResponseListener
 * stores the broker's config and goes on to the master data.
 */
public final class RequestRetryPolicy implements Response.Listener<String> {

    public final DomainActivity activity;
    public final String domain;
    public final String url;

    public RequestRetryPolicy(DomainActivity activity, String domain, String url) {
        this.activity = activity;
        this.domain = domain;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        new DomainResponseListener(activity, domain, url).onResponse(response);
    }
}
