package app.transaction.listeners;

import android.content.Context;

import app.util.AppUtils;
import app.util.UserSession;

import f3.l_2;
import f3.q_2;

import g3.k_2;

import lorvabex.common.alltransactions.MfuTransactionActivity;

import java.util.Map;

import xd.j_2;
import xd.r_2;

/**
 * The URL is read from objectRef.n once, at construction. Responses go to
 * MfuTransactionResponseHandler and failures to MfuErrorHandler.
 */
public final class MfuListRequest extends k_2 {
    public final MfuTransactionActivity activity;

    public MfuListRequest(r_2 objectRef, MfuTransactionActivity mfuTransactionActivity, MfuTransactionResponseHandler mfuTransactionResponseHandler, MfuErrorHandler mfuErrorHandler) {
        super(0, (String) objectRef.n, mfuTransactionResponseHandler, mfuErrorHandler);
        this.activity = mfuTransactionActivity;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.activity.mSession;
        j_2.c(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        j_2.e(applicationContext, "getApplicationContext(...)");
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final q_2<String> x(l_2 networkResponse) {
        return super.x(networkResponse);
    }
}
