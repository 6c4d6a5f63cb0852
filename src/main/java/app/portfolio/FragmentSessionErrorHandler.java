package app.portfolio;

import com.iw.ninestar.R;

import f3.s_2;
import f3.v_2;
import lorvabex.activity.AppApplication;

/**
 * Error handler for holdings fragment requests.
 */
public final class FragmentSessionErrorHandler implements s_2 {

  public final HoldingsFragment fragment;

  public FragmentSessionErrorHandler(HoldingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void f(v_2 error) {
    // Only a 401 status raises the session-expired alert; any other error is dropped silently
    // here.
    if (error.n.a == 401) {
      ((AppApplication) fragment.b0().getApplication()).showAlertDialog(fragment.b0(),
          fragment.j0(R.string.txt_session_expired),
          fragment.j0(R.string.txt_please_login_again_for_continue),
          "sessionExpired");
    }
  }

  @Override public final int h() {
    return 50000;
  }

  @Override public final int j() {
    return 50000;
  }
}
