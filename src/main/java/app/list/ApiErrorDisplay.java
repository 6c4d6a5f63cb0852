/*
 * Error callback that turns a VolleyError into feedback on the presenter's activity. A
 * NoConnectionError with no response body shows the no_internet string as a long toast. When the
 * server did send a body, it is decoded as UTF-8, parsed as a JSON object, and its "error" field
 * is toasted.
 */
package app.list;

import android.widget.Toast;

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

public final class ApiErrorDisplay extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;

    public ApiErrorDisplay(CasUploadMappingSearch presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object error) {
        VolleyError volleyError = (VolleyError) error;
        Intrinsics.checkNotNullParameter(volleyError, "it");
        // Volley leaves networkResponse null when no HTTP reply arrived, so the body path runs
        // only for an actual server reply that has bytes.
        if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            if (volleyError instanceof NoConnectionError) {
                Toast.makeText(presenter.getActivity(), presenter.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                volleyError.getLocalizedMessage();
            }
        } else {
            byte[] responseBody = volleyError.networkResponse.data;
            Intrinsics.checkNotNullExpressionValue(responseBody, "data");
            // The decoded text is wrapped in a new VolleyError only so that getMessage hands it
            // back for parsing below.
            VolleyError bodyError = new VolleyError(new String(responseBody, Charsets.UTF_8));
            try {
                JSONObject errorJson = null;
                if (bodyError.getMessage() != null) {
                    errorJson = new JSONObject(bodyError.getMessage());
                }
                Toast.makeText(presenter.getActivity(), errorJson != null ? errorJson.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException unused) {
            }
        }
        // Unit.INSTANCE is the Kotlin "no value" result that every Function1 must return.
        return Unit.INSTANCE;
    }
}
