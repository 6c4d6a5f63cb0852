/*
 * Kotlin one-argument function that AdditionalStpFragment calls with a VolleyError. It hides the
 * shared progress indicator, then shows exactly one long toast: the "error" field of the server's
 * body, the no-internet text, or the general failure text. It always returns Unit.
 */
package app.callbacks;

import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ProgressHelper;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class ErrorToastCallback extends Lambda implements Function1 {
    public final AdditionalStpFragment fragment;

    public ErrorToastCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the function is called with anything but a
        // VolleyError.
        VolleyError error = (VolleyError) obj;
        ProgressHelper.hide();
        NetworkResponse networkResponse = error.networkResponse;
        // When body bytes are present, they are decoded to text and the "error" field is shown. A
        // body that is not JSON shows the general error.
        if (networkResponse != null && networkResponse.data != null) {
            byte[] data = error.networkResponse.data;
            // Wrapping the decoded body in a VolleyError only carries it as the message that is
            // read back on the next line.
            VolleyError parsedError = new VolleyError(new String(data, Charsets.UTF_8));
            try {
                JSONObject jSONObject = parsedError.getMessage() == null ? null : new JSONObject(parsedError.getMessage());
                // optString returns "" when the body has no "error" field, so a JSON body without
                // it shows an empty toast.
                Toast.makeText(this.fragment.getActivity(), jSONObject != null ? jSONObject.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                // Only JSONException is caught, which covers a body that is not a JSON object.
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else if (error instanceof NoConnectionError) {
            // With no body, an NoConnectionError error shows the no-internet message.
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            // Reached by any error that has neither body bytes nor the NoConnectionError type.
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
        // The Unit result carries no information; callers get nothing back from the toast choice.
        return Unit.INSTANCE;
    }
}
