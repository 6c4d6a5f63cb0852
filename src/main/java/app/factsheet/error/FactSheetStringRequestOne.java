package app.factsheet.error;

import android.content.Context;

import lorvabex.common.factsheet.FactSheetActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import f3.NetworkResponse;
import f3.Response;

import g3.StringRequest;
import responselisteners.FactSheetResponseListener;
import volleycallbacks.FactSheetRequestErrorListener;
import xd.Intrinsics;

/**
 * Method 0 is GET. The URL is read from urlRef.n once, so later changes to it do not affect this
 * request.
 */
public final class FactSheetStringRequestOne extends StringRequest {
    public final FactSheetActivity activity;

    public FactSheetStringRequestOne(xd.r_2 urlRef, FactSheetActivity activity, FactSheetResponseListener listener, FactSheetRequestErrorListener errorListener) {
        super(0, (String) urlRef.n, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> r() {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
