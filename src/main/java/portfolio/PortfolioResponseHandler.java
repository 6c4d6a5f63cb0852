package portfolio;

import com.android.volley.Response;

/** A listener for the text reply of a fund or scheme search request (SearchFundsRequest2). */
public interface PortfolioResponseHandler extends Response.Listener<String> {
}
