/*
 * Turns a failed OTP request into a toast on CasOtpFragment. A response body is decoded as UTF-8
 * JSON and its error field is shown. Without a body, a connection-failure or generic message is
 * shown instead.
 */
package app.peltaren;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class FailureToastHandler extends Lambda implements Function1 {
    public final CasOtpFragment fragment;

    public FailureToastHandler(CasOtpFragment casOtpFragment) {
        super(1);
        this.fragment = casOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stops when the fragment is not attached, since getActivity and getResources need an
        // attached fragment.
        if (!this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        try {
            VolleyError it = (VolleyError) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            NetworkResponse networkResponse = it.networkResponse;
            // Errors with no body toast the no-internet text, or the something-wrong text.
            if (networkResponse == null || networkResponse.data == null) {
                if (it instanceof NoConnectionError) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
                }
            } else {
                byte[] bArr = it.networkResponse.data;
                Intrinsics.checkNotNullExpressionValue(bArr, "data");
                // The decoded body is wrapped in a new VolleyError so that getMessage returns it
                // as text. For example, a body {"error":"Invalid OTP"} toasts Invalid OTP.
                VolleyError volleyError = new VolleyError(new String(bArr, Charsets.UTF_8));
                String message = volleyError.getMessage();
                // A body that is not JSON throws JSONException, which is caught below, so no toast
                // appears. A JSON body without an error field toasts an empty string.
                JSONObject jsonObject = message != null ? new JSONObject(message) : null;
                Toast.makeText(this.fragment.getActivity(), jsonObject != null ? jsonObject.optString("error") : null, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException unused) {
        }
        return Unit.INSTANCE;
    }
}
