package app.callback2;

import com.android.volley.Response;

/** The error listener type of ClientActivity's FCM-header requests (app.dialog.ClientStringRequest). */
public interface RouterErrorListener extends Response.ErrorListener {
}
