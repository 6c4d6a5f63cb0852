package app.api;

import android.content.Context;

import app.util.UserSession;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * Request helper bound to a context and the session whose host and cookies its requests use.
 */
public class ApiRequest {
    public final Context context;
    public final UserSession session;

    public ApiRequest(Context context, UserSession session) {
        this.context = context;
        this.session = session;
    }

    /** POSTs body to url through app.network.ApiRequest: progress, success, error and HTTP-status callbacks, in that order. */
    public void send(String url, JSONObject body, Function1<? super Boolean, ?> progress, Function1<? super JSONObject, ?> success,
                     Function1<? super VolleyError, ?> error, Function1<? super Integer, ?> status) {
        new app.network.ApiRequest(context, session).send(url, body, progress, success, error, status);
    }

    /** The name the meeting-note screens use for send (POST). */
    public void post(String url, JSONObject body, Function1<? super Boolean, ?> progress, Function1<? super JSONObject, ?> success,
                     Function1<? super VolleyError, ?> error, Function1<? super Integer, ?> status) {
        send(url, body, progress, success, error, status);
    }
}
