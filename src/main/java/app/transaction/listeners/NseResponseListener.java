package app.transaction.listeners;

import com.android.volley.Response;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Ref;

/**
 * Response listener for two NSE purchase calls that hold their URL as a plain string. The argument
 * order picks the reply: (url, activity) is the allowed investment types (scheme type radios),
 * (activity, url) the scheme's systematic rules (step-up flag and SIP frequencies). Both replies
 * are read by TransactionResponseListener, which logs them under the URL.
 */
public final class NseResponseListener implements Response.Listener<String> {
    public final TransactionResponseListener handler;

    public NseResponseListener(String url, NseTransactionActivity activity) {
        this.handler = new TransactionResponseListener(urlRef(url), activity);
    }

    public NseResponseListener(NseTransactionActivity activity, String url) {
        this.handler = new TransactionResponseListener(activity, urlRef(url));
    }

    private static Ref.ObjectRef urlRef(String url) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = url;
        return ref;
    }

    @Override
    public void onResponse(String response) {
        handler.onResponse(response);
    }
}
