package app.broker.onboarding;

import com.android.volley.Response;

/** The reply listener type of ClientActivity's session-header text requests (app.dialog.ClientSessionTextRequest). */
public interface StringResponseCallback extends Response.Listener<String> {
}
