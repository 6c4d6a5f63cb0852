/*
 * GET StringRequest wired to FactSheetDataListener and FactSheetErrorListener, with AppUtils
 * supplying headers and reading auth cookies from each response. The body arrives as a String,
 * which only the JSON branch of FactSheetDataListener accepts; its type-0 branch casts to byte[].
 */
package app.factsheet.error;

import android.content.Context;

import lorvabex.common.factsheet.FactSheetActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FactSheetStringRequestFour extends StringRequest {
    public final FactSheetActivity activity;

    /**
     * urlRef.element is read once here; later changes to the ref do not affect this request.
     */
    public FactSheetStringRequestFour(Ref.ObjectRef urlRef, FactSheetActivity activity, FactSheetDataListener listener, FactSheetErrorListener errorListener) {
        super(Request.Method.GET, (String) urlRef.element, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        return AppUtils.getRequestHeaders(applicationContext, userSession);
    }

    /**
     * Cookies are handled before super decodes the bytes, so they are processed even if the
     * listener later fails.
     */
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        UserSession userSession = this.activity.userSession;
        Intrinsics.checkNotNull(userSession);
        Context applicationContext = this.activity.getApplicationContext();
        AppUtils.processAuthCookies(userSession, networkResponse, applicationContext);
        return super.parseNetworkResponse(networkResponse);
    }
}
