package dispatchers;

import com.android.volley.Response;

/** A listener for the failure of a fund or scheme search request (SearchFundsRequest2). */
public interface CallbackDispatcher extends Response.ErrorListener {
}
