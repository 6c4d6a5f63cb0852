/*
 * Volley error listener for the BSE onboarding activity. On an error it closes the activity's
 * progress dialog and makes the window touchable again. It then passes the error, the activity's
 * session and the application context to the shared Volley error handler, with an empty string as
 * the last argument. The kind value picks a switch branch, but each branch runs the same steps.
 */
package app.broker.ui;

import android.content.Context;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Error listener of the broker onboarding requests: closes the progress dialog and reports the error.
 */
public final class OnboardingErrorHandler implements Response.ErrorListener {

    /**
     * Switch selector; any value other than 0 takes the default branch.
     */
    public final int kind;
    public final BrokerBseOnBoardingActivity activity;

    /**
     * The two-argument form lets a caller pick the kind.
     */
    public OnboardingErrorHandler(BrokerBseOnBoardingActivity brokerBseOnBoardingActivity, int value) {
        super();
        this.kind = value;
        this.activity = brokerBseOnBoardingActivity;
    }

    /** Kind 0: the error of the BSE host's details save. */
    public OnboardingErrorHandler(BrokerBseOnBoardingActivity brokerBseOnBoardingActivity) {
        this(brokerBseOnBoardingActivity, 0);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0: {
                BrokerBseOnBoardingActivity host = this.activity;
                // The dialog closes and touch comes back before the null checks. A null error or
                // session still leaves the screen usable, even though the checks below then throw
                // NullPointerException.
                host.progress.getDialog().dismiss();
                // 16 = FLAG_NOT_TOUCHABLE: make the window touchable again
                host.getWindow().clearFlags(16);
                Objects.requireNonNull(error);
                UserSession session = host.session;
                Objects.requireNonNull(session);
                Context applicationContext = host.getApplicationContext();
                AppUtils.handleVolleyError(error, session, applicationContext, "");
                return;
            }
            // Reached by every kind except 0, with the same dismiss, unblock and report steps as
            // kind 0.
            default: {
                BrokerBseOnBoardingActivity host = this.activity;
                host.progress.getDialog().dismiss();
                host.getWindow().clearFlags(16);
                Objects.requireNonNull(error);
                UserSession session = host.session;
                Objects.requireNonNull(session);
                Context applicationContext = host.getApplicationContext();
                AppUtils.handleVolleyError(error, session, applicationContext, "");
                return;
            }
        }
    }
}
