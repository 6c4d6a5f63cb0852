package app.transaction.listeners;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import f3.q_2;
import f3.v_2;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import xd.j_2;

/**
 * Error callback for MfuTransactionActivity requests. The mode is stored, but both branches do the
 * same work, so any mode value gives identical handling.
 */
public final class MfuErrorHandler implements q_2.a_2 {
    public final int mode;
    public final MfuTransactionActivity activity;

    public MfuErrorHandler(MfuTransactionActivity mfuTransactionActivity, int i) {
        this.mode = i;
        this.activity = mfuTransactionActivity;
    }

    @Override
    public final void a(v_2 volleyError) {
        int i = this.mode;
        MfuTransactionActivity mfuTransactionActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MfuTransactionActivity.DEFAULT_INDEX;
                j_2.f(mfuTransactionActivity, "this$0");
                j_2.c(volleyError);
                UserSession userSession = mfuTransactionActivity.mSession;
                j_2.c(userSession);
                Context applicationContext = mfuTransactionActivity.getApplicationContext();
                j_2.e(applicationContext, "getApplicationContext(...)");
                // The error is handed to AppUtils.handleVolleyError together with the activity's
                // mSession, read at failure time, and the application context.
                AppUtils.handleVolleyError(volleyError, userSession, applicationContext, "");
                return;
            default:
                int i3 = MfuTransactionActivity.DEFAULT_INDEX;
                j_2.f(mfuTransactionActivity, "this$0");
                j_2.c(volleyError);
                UserSession userSession2 = mfuTransactionActivity.mSession;
                j_2.c(userSession2);
                Context applicationContext2 = mfuTransactionActivity.getApplicationContext();
                j_2.e(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext2, "");
                return;
        }
    }
}
