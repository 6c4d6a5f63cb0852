/*
 * Status-code callback that shows the session-expired alert, tagged "sessionExpired", when the
 * status is 401 and does nothing for any other code.
 */
package app.meetingnotes;

import lorvabex.activity.AppApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionExpiredToastHandler
  extends Lambda implements Function1 {
  public final FileUploadFragment fragment;

  public SessionExpiredToastHandler(FileUploadFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object statusCode) {
    // No follow-up callback runs after the alert, and both strings are resolved through the
    // fragment's getString.
    if (((Number) statusCode).intValue() == 401) {
      AppApplication app = fragment.app;
      Intrinsics.checkNotNull(app);
      app.showAlert(
          fragment.getContext(),
          fragment.getString(com.iw.ninestar.R.string.txt_session_expired),
          fragment.getString(
            com.iw.ninestar.R.string.txt_please_login_again_for_continue
          ),
          "sessionExpired"
        );
    }

    return Unit.INSTANCE;
  }
}
