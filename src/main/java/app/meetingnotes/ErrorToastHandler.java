/*
 * Turns a Volley error into a long toast and returns Unit; nothing else is called afterward.
 */
package app.meetingnotes;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorToastHandler
        extends Lambda
        implements Function1 {
    public final FileUploadFragment fragment;

    public ErrorToastHandler(FileUploadFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        VolleyError err = (VolleyError) o;
        NetworkResponse networkResponse = err.networkResponse;
        // Only a non-null response with a non-null body is parsed. The bytes are decoded as UTF-8
        // and wrapped in a VolleyError whose message is that text, so the JSON parse below reads
        // the raw body.
        if (networkResponse != null && networkResponse.data != null) {
            byte[] data = err.networkResponse.data;
            Charset charset = Charsets.UTF_8;
            String message = new String(data, charset);
            VolleyError error = new VolleyError(message);
            JSONObject cerr;
            try {
                // optString returns an empty string when "error" is absent. A body that is not
                // valid JSON throws and shows the generic retry message instead.
                cerr = error.getMessage() != null ? new JSONObject(error.getMessage()) : null;
                Toast.makeText(fragment.getContext(), cerr != null ? cerr.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else if (err instanceof NoConnectionError) {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
