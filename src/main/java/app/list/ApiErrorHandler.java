/*
 * Error callback for presenter requests. It first dismisses the shared progress dialog, then
 * reports the failure as a long toast on the presenter's activity. The message depends on the kind
 * of error: a no-connection error, any other error without a body, a JSON body with an "error"
 * field, or a body that cannot be parsed. Unlike ApiErrorDisplay, each branch here ends in a
 * toast.
 */
package app.list;

import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

/**
 * The presenter is held only for its activity, used as the toast context, and its resources, used
 * for the message strings.
 */
public final class ApiErrorHandler extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;

    public ApiErrorHandler(CasUploadMappingSearch presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object error) {
        VolleyError volleyError = (VolleyError) error;
        // A null argument fails this check before any dialog or toast work happens.
        Intrinsics.checkNotNullParameter(volleyError, "it");
        // The dialog is dismissed before branching, so it closes on every path, including the
        // catch for invalid JSON.
        ProgressHelper.dismiss();
        // Without a response body, NoConnectionError shows no_internet; other errors show the
        // general error.
        if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            if (volleyError instanceof NoConnectionError) {
                Toast.makeText(presenter.getActivity(), presenter.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(presenter.getActivity(), presenter.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else {
            byte[] responseBody = volleyError.networkResponse.data;
            Intrinsics.checkNotNullExpressionValue(responseBody, "data");
            // The body is decoded as UTF-8 and parsed as a JSON object. Its "error" field is
            // toasted, empty when absent. A non-JSON body shows the general error.
            VolleyError bodyError = new VolleyError(new String(responseBody, Charsets.UTF_8));
            try {
                JSONObject errorJson = null;
                if (bodyError.getMessage() != null) {
                    // JSONObject accepts only an object at the top level, so a JSON array or
                    // plain-text body throws and falls into the catch.
                    errorJson = new JSONObject(bodyError.getMessage());
                }
                Toast.makeText(presenter.getActivity(), errorJson != null ? errorJson.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException unused) {
                Toast.makeText(presenter.getActivity(), presenter.getResources().getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        }
        // Returns Unit, as Function1 callers expect a value back.
        return Unit.INSTANCE;
    }
}
