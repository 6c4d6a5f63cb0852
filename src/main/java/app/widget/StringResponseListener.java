package app.widget;

import com.android.volley.Response;

/** The reply listener type of ClientActivity's session requests (app.dialog.ClientSessionRequest). */
public interface StringResponseListener extends Response.Listener<String> {
}
