package app.transaction.listeners;

import android.content.Context;

import app.response.ListenerHandler;
import app.util.AppUtils;
import app.util.UserSession;

import f3.l_2;
import f3.q_2;

import g3.k_2;

import lorvabex.common.alltransactions.NseTransactionActivity;

import java.util.Map;

import xd.j_2;
import xd.r_2;

/**
 * The URL is read from objectRef.n once, when the request is constructed. Later changes to
 * objectRef don't affect this request.
 */
public final class NseSchemeRequest extends k_2 {
    public final NseTransactionActivity activity;

    public NseSchemeRequest(r_2 objectRef, NseTransactionActivity nseTransactionActivity, ListenerHandler listenerHandler, NseTransactionClickHandler nseTransactionClickHandler) {
        super(0, (String) objectRef.n, listenerHandler, nseTransactionClickHandler);
        this.activity = nseTransactionActivity;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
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
