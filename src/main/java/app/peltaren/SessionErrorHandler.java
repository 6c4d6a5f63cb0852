/*
 * Error callback for SchemeSearchSheet requests: it passes the VolleyError, the sheet's session
 * and the sheet's context to AppUtils.handleVolleyError, with an empty extra string.
 */
package app.peltaren;

import android.content.Context;
import app.util.AppUtils;
import app.util.UserSession;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionErrorHandler extends Lambda implements Function1 {

    public final SchemeSearchSheet owner;

    public SessionErrorHandler(SchemeSearchSheet sheet) {
        super(1);


        this.owner = sheet;
    }


    @Override
    public final Object invoke(Object object) {
        VolleyError volleyError = (VolleyError) object;
        Intrinsics.checkNotNullParameter(volleyError, "it");
        SchemeSearchSheet sheet = this.owner;
        UserSession session = sheet.session;
        // A null session throws UninitializedPropertyAccessException naming mSession; the throw
        // null after it is never reached.
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        Context context = sheet.getContext();
        // A sheet with no context, such as one not attached, throws the same way under the name
        // mContext.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        AppUtils.handleVolleyError(volleyError, session, context, "");
        return Unit.INSTANCE;
    }
}
