package app.transaction.listeners;

import com.android.volley.Response;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import kotlin.jvm.internal.Ref;

/**
 * Response listener for the MFU scheme-group call (allowed investment types of the chosen scheme
 * group). The reply is read by MfuTransactionResponseHandler in its scheme-type mode, which logs
 * it under the URL.
 */
public final class MfuSchemeGroupListener implements Response.Listener<String> {
    public final MfuTransactionResponseHandler handler;

    public MfuSchemeGroupListener(String url, MfuTransactionActivity activity) {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = url;
        this.handler = new MfuTransactionResponseHandler(ref, activity);
    }

    @Override
    public void onResponse(String response) {
        handler.onResponse(response);
    }
}
