/*
 * On a 401 status from a transaction mapping request, asks the application to show the
 * session-expired dialog. The title and message come from the fragment's context, and every other
 * status does nothing.
 */
package app.peltaren;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TxnSessionCallback extends Lambda implements Function1 {
    public final SchemeMappingFragment2 txnFragment;

    public TxnSessionCallback(final SchemeMappingFragment2 schemeMappingFragment2) {
        super(1);
        txnFragment = schemeMappingFragment2;
    }

    @Override
    public final Object invoke(Object p0) {
        if (((Number) p0).intValue() == 401) {
            AppApplication app = txnFragment.app;
            // If app is null, checkNotNull throws a NullPointerException before the texts are
            // looked up.
            Intrinsics.checkNotNull(app);
            SchemeMappingFragment2 schemeMappingFragment = txnFragment;
            String message = null;
            // Both texts stay null when the context or its resources are missing. The dialog is still
            // requested with those null texts.
            String title = schemeMappingFragment.getContext() != null && schemeMappingFragment.getContext().getResources() != null ? schemeMappingFragment.getContext().getResources().getString(R.string.txt_session_expired) : null;
            SchemeMappingFragment2 schemeMappingFragment2 = txnFragment;
            if (schemeMappingFragment2.getContext() != null && schemeMappingFragment2.getContext().getResources() != null) {
                message = schemeMappingFragment2.getContext().getResources().getString(R.string.txt_please_login_again_for_continue);
            }
            // The dialog call gets the current context, which may be null, and the tag
            // "sessionExpired", as in the CAS list status callback.
            app.showSessionExpiredDialog(txnFragment.getContext(), title, message, "sessionExpired");
        }
        return Unit.INSTANCE;
    }
}
