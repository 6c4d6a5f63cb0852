package app.callback;

import app.util.ProgressHelper;
import app.util.AppUtils;
import lorvabex.activity.DomainActivity;

import f3.q_2;
import f3.v_2;

public final class DomainSuccessListener implements q_2.a_2 {

  public final DomainActivity activity;
  public final String domain;

  public DomainSuccessListener(DomainActivity activity, String domain) {
    this.activity = activity;
    this.domain = domain;
  }

  /**
   * Error callback: the progress dialog is dismissed first, then AppUtils gets the error with this
   * domain and the session's hosting path.
   */
  @Override
  public final void a(v_2 error) {
    ProgressHelper.dismiss();
    AppUtils.handleVolleyErrorWithDomain(
        error,
        activity.session,
        activity.getApplicationContext(),
        domain,
        activity.session.getHostingPath());
  }
}
