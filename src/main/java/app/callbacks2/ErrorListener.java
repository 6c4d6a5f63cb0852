package app.callbacks2;

import com.android.volley.Response;

/**
 * Reply listener type of the NSE bank list request (NseBankRequest); also a Volley error listener, as
 * app.broker.ui.ActivityJsonObjectRequest takes it.
 */
public interface ErrorListener extends Response.Listener<String>, Response.ErrorListener {
}
