package app.callbacks;

import android.widget.Toast;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ProgressHelper;

/**
 * Turns a request error on the STP form into a toast.
 */
public final class ErrorToastCallback extends xd.k_2 implements wd.l_2 {
    public final AdditionalStpFragment fragment;

    public ErrorToastCallback(AdditionalStpFragment additionalStpFragment) {
        super(1);
        this.fragment = additionalStpFragment;
    }

    @Override
    public final Object k(Object obj) {
        f3.v_2 error = (f3.v_2) obj;
        ProgressHelper.hide();
        f3.l_2 networkResponse = error.n;
        // When body bytes are present, they are decoded to text and the "error" field is shown. A
        // body that is not JSON shows nothing.
        if (networkResponse != null && networkResponse.b != null) {
            byte[] data = error.n.b;
            f3.v_2 parsedError = new f3.v_2(new String(data, ee.a_2.b));
            try {
                JSONObject jSONObject = parsedError.getMessage() == null ? null : new JSONObject(parsedError.getMessage());
                Toast.makeText(this.fragment.b0(), jSONObject != null ? jSONObject.optString("error") : null, 1).show();
            } catch (JSONException e) {
            }
        } else if (error instanceof f3.m_2) {
            // With no body, an f3.m_2 error shows the no-internet message.
            Toast.makeText(this.fragment.b0(), this.fragment.i0().getString(R.string.no_internet), 1).show();
        } else {
            error.getLocalizedMessage();
        }
        return ld.m_2.a;
    }
}
