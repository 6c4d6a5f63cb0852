package request;

import com.android.volley.Response;

import app.mandate.request.MandateActivationListener;
import kotlin.jvm.internal.Ref;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;

/**
 * Answer to a BSE mandate status check: handled as MandateActivationListener handles it (the
 * e-NACH activation page when the exchange gives one, else the retry dialog that polls again).
 */
public final class BseMandateRequestListener implements Response.Listener<String> {
    private final MandateActivationListener activation;

    public BseMandateRequestListener(BseMandateFormActivity activity, String url, String bseid, String mandateCode, boolean showLoader) {
        Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
        urlRef.element = url;
        this.activation = new MandateActivationListener(activity, urlRef, bseid, mandateCode, showLoader);
    }

    @Override
    public void onResponse(String response) {
        activation.onResponse(response);
    }
}
