package app.callback;

import app.util.AppUtils;
import lorvabex.activity.DomainActivity;

import java.util.Map;

import g3.k_2;

public final class DomainRequest extends k_2 {

  public final DomainActivity activity;

  public DomainRequest(DomainActivity activity,
      String url, DomainResponseListener listener,DomainSuccessListener errorListener) {
    super(0, url, listener, errorListener);
    this.activity = activity;
  }

  /**
   * Headers come from the activity's session without auth; errors reach the DomainSuccessListener
   * passed in.
   */
  @Override
  public final Map<String, String> r() {
    return AppUtils.getHeadersWithoutAuth(activity.session);
  }
}
