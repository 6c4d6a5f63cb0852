package animations;

import com.android.volley.Response;

/** A listener for the text reply of a fund or scheme search request (SearchFundsCallRequest). */
public interface AnimationCallback extends Response.Listener<String> {
}
