package app.callbacks2;

import com.android.volley.Response;

/** Reply listener type of the NSE bank list request (NseBankRequest). */
public interface ErrorListener extends Response.Listener<String> {
}
