/*
 * Reports Volley request failures for the NSE onboarding activity. The loader dialog is dismissed,
 * window flag 16 is cleared, and the error goes to AppUtils.handleVolleyError with the activity's
 * session and application context. The kind value selects one of three branches, and all three run
 * the same steps, so every kind behaves identically.
 */
package app.broker.onboarding;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class BrokerErrorListener implements Response.ErrorListener {
    /**
     * Picks a branch in onErrorResponse; 0, 1 and any other value lead to identical handling.
     */
    public final int kind;
    public final BrokerNseOnBoardingActivity activity;

    public BrokerErrorListener(BrokerNseOnBoardingActivity brokerNseOnBoardingActivity, int kind) {
        this.kind = kind;
        this.activity = brokerNseOnBoardingActivity;
    }

    /**
     * Dismissal and flag clearing come before the error is handed on, so they take effect even if
     * the later null checks or handleVolleyError throw.
     */
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 0:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = this.activity;
                int initialStep = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                brokerNseOnBoardingActivity.loader.getDialog().dismiss();
                brokerNseOnBoardingActivity.getWindow().clearFlags(16);
                // checkNotNull throws NullPointerException for a null error or session, and
                // checkNotNullExpressionValue does the same for a null application context, all
                // before handleVolleyError runs.
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = brokerNseOnBoardingActivity.userSession;
                Intrinsics.checkNotNull(userSession);
                Context applicationContext = brokerNseOnBoardingActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                break;
            case 1:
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
            default:
                BrokerNseOnBoardingActivity brokerNseOnBoardingActivity3 = this.activity;
                int initialStep3 = BrokerNseOnBoardingActivity.initialStep;
                Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity3, "this$0");
                brokerNseOnBoardingActivity3.loader.getDialog().dismiss();
                brokerNseOnBoardingActivity3.getWindow().clearFlags(16);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession3 = brokerNseOnBoardingActivity3.userSession;
                Intrinsics.checkNotNull(userSession3);
                Context applicationContext3 = brokerNseOnBoardingActivity3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession3, applicationContext3, "");
                break;
        }
    }
}
