package app.callback;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;

import f3.s_2;
import f3.v_2;

public final class SessionErrorListener implements s_2 {

  public final DomainActivity activity;

  public SessionErrorListener(DomainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void f(v_2 error) {
    // Only 401 raises the session-expired dialog through the application; any other error is
    // dropped without feedback here.
    if (error.n.a == 401) {

      ((AppApplication) activity.getApplication())
          .showAlertDialog(
              activity,
              activity.getString(R.string.txt_session_expired),
              activity.getString(R.string.txt_please_login_again_for_continue),
              "sessionExpired");
    }
  }

  @Override
  public final int h() {
    return 50000;
  }

  @Override
  public final int j() {
    return 50000;
  }
}
