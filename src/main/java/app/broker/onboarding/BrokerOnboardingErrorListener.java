/*
 * Handles a failed Volley request for the NSE broker onboarding screen. It closes the progress
 * indicator the request showed, then passes the error, the activity's user session and the
 * application context to AppUtils.handleVolleyError, with an empty string as the last argument.
 * The kind given at construction decides which indicator is closed, so the listener must be built
 * with the kind that matches the indicator that was opened.
 */
package app.broker.onboarding;

import android.content.Context;

import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

public final class BrokerOnboardingErrorListener implements Response.ErrorListener {
    public final BrokerNseOnBoardingActivity activity;
    public final int kind;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 0 pairs with the shared ProgressHelper indicator, and every other value pairs with
        // the activity's own loader dialog.
        switch (this.kind) {
            case 0:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = this.activity;
                int i = BrokerNseOnBoardingActivity.initialStep;
                ProgressHelper.hide();
                UserSession userSession = brokerNseOnBoardingActivity.userSession;
                Context applicationContext = brokerNseOnBoardingActivity.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            default:
                brokerNseOnBoardingActivity = this.activity;
                i = BrokerNseOnBoardingActivity.initialStep;
                brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                UserSession userSession2 = brokerNseOnBoardingActivity.userSession;
                Context applicationContext2 = brokerNseOnBoardingActivity.getApplicationContext();
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                return;
        }
    }

    public BrokerOnboardingErrorListener(BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, int i) {
        this.kind = i;
        this.activity = brokerNseOnBoardingActivity;
    }
}
