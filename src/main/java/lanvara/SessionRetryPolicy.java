package lanvara;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import java.net.HttpURLConnection;

/** Reports an expired session to the user when a request fails with HTTP 401. */
public final class SessionRetryPolicy implements f3.s_2 {
  public final LanvaRaFragment3 owner;

  public SessionRetryPolicy(LanvaRaFragment3 fragment) {
    this.owner = fragment;
  }

  @Override
  public final int h() {
    return 50000;
  }

  @Override
  public final int j() {
    return 50000;
  }

  @Override
  public final void f(f3.v_2 error) {
    // Only an HTTP 401 raises the alert; any other failure has no effect in this method. The alert
    // carries the tag "sessionExpired".
    if (error.n.a == HttpURLConnection.HTTP_UNAUTHORIZED) {
      ((AppApplication) owner.b0().getApplication())
          .showAlertDialog(
              owner.b0(),
              owner.j0(R.string.txt_session_expired),
              owner.j0(R.string.txt_please_login_again_for_continue),
              "sessionExpired");
    }
  }
}
