package app.callback;

import com.android.volley.Response;

public final class StringResponseListener implements Response.Listener {

  /**
   * The response is discarded; a response that is not a String throws.
   */
  @Override
  public final void onResponse(Object response) {
    // The response body is not used.
    String message = (String) response;
  }
}
