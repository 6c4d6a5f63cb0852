/*
 * Receives an HTTP status code and, for 401 only, shows the session-expired dialog tagged
 * "sessionExpired" through the screen's application. Kind 0 reads the strings through
 * requireContext(). Any other kind first records the request finish and reads them through
 * getResources(). Every path returns null.
 */
package app.callbacks;

import com.iw.ninestar.R;

import app.utils.RequestTracker;
import kotlin.jvm.functions.Function1;

public final class SessionExpiredCallback implements Function1 {
    public final int kind;
    public final InvestmentTypeScreen screen;

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final InvestmentTypeScreen screen = this.screen;
                // Unboxing a null Integer would throw a NullPointerException.
                final Integer n = (Integer)o;
                // Any code other than 401, including other 4xx codes, does nothing.
                if ((int)n == 401) {
                    screen.appApplication.showMessageDialog(screen.requireContext(), screen.requireContext().getString(R.string.txt_session_expired), screen.requireContext().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    return null;
                }
                return null;
            }
            default: {
                final InvestmentTypeScreen screen = this.screen;
                final Integer n2 = (Integer)o;
                // For any kind other than 0, the request finish is recorded first,
                // whatever the code.
                RequestTracker.onRequestFinished();
                if ((int)n2 == 401) {
                    // getResources() needs the fragment attached, as requireContext() does.
                    screen.appApplication.showMessageDialog(screen.requireContext(), screen.getResources().getString(R.string.txt_session_expired), screen.getResources().getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                    return null;
                }
                return null;
            }
        }
    }

    public SessionExpiredCallback(final InvestmentTypeScreen screen, final int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
