package app.callback;

import f3.q_2;

public final class StringResponseListener implements q_2.b_2 {

  /**
   * The response is discarded; a response that is not a String throws.
   */
  @Override
  public final void c(Object response) {
    // The response body is not used.
    String message = (String) response;
  }
}
