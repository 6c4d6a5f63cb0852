/*
 * Volley error callback for the editor. It shows a toast chosen by the kind of failure and then
 * always invokes the caller's string callback with an empty string, so the caller can finish its
 * flow whether or not the error had a body.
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

public final class ErrorCallbackHandler extends Lambda implements Function1 {
    public final FileUploadFragment fragment;
    public final Function1<String, Unit> callback;

    public ErrorCallbackHandler(FileUploadFragment fragment, Function1<String, Unit> callback) {
        super(1);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        VolleyError volleyError = (VolleyError) o;
        NetworkResponse networkResponse = volleyError.networkResponse;
        // A response body is decoded as UTF-8 and read as JSON. For a body like {"error":"Label
        // exists"} the toast shows "Label exists", a JSON body without "error" gives an empty
        // toast, and a body that is not JSON falls back to the generic message.
        if (networkResponse != null && networkResponse.data != null) {
            byte[] data = volleyError.networkResponse.data;
            Charset charset = Charsets.UTF_8;
            String s = new String(data, charset);
            VolleyError error = new VolleyError(s);
            JSONObject cerr;
            try {
                cerr = error.getMessage() != null ? new JSONObject(error.getMessage()) : null;
                Toast.makeText(fragment.getContext(), cerr != null ? cerr.optString("error") : null, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
            }
        } else if (volleyError instanceof NoConnectionError) {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getResources().getString(com.iw.ninestar.R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
        callback.invoke("");
        return Unit.INSTANCE;
    }
}
