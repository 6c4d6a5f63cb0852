/*
 * Reports Volley request failures for the NSE onboarding activity through
 * AppUtils.handleVolleyError, passing the activity's session and application context. Kind 0 only
 * reports the error, while every other kind first dismisses the loader dialog and clears window
 * flag 16.
 */
package app.broker.onboarding;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class BrokerFailureListener implements Response.ErrorListener {
    /**
     * 0 reports without touching the loader or window flags; any other value also dismisses the
     * loader and clears window flag 16 first.
     */
    public final int kind;
    public final BrokerNseOnBoardingActivity activity;

    public BrokerFailureListener(BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, int kind) {
        this.kind = kind;
        this.activity = brokerNseOnBoardingActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 0:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = this.activity;
                int initialStep = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                // A null error or session makes checkNotNull throw NullPointerException before
                // anything is reported.
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = brokerNseOnBoardingActivity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = brokerNseOnBoardingActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                break;
            default:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity2 = this.activity;
                int initialStep2 = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity2, "this$0");
                brokerNseOnBoardingActivity2.loader.getDialog().dismiss();
                brokerNseOnBoardingActivity2.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession2 = brokerNseOnBoardingActivity2.userSession;
                Intrinsics.checkNotNull(userSession2);
                Context applicationContext2 = brokerNseOnBoardingActivity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                break;
        }
    }
}
