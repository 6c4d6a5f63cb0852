/*
 * Passes a failed request's VolleyError from the transaction mapping fragment to
 * AppUtils.handleVolleyError. It also passes that fragment's session, its mContext field and an
 * empty string, then returns Unit.
 */
package app.peltaren;

import app.util.AppUtils;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxnErrorHandler extends Lambda implements Function1 {
    public final SchemeMappingFragment2 txnFragment;

    public TxnErrorHandler(final SchemeMappingFragment2 schemeMappingFragment) {
        super(1);
        txnFragment = schemeMappingFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        VolleyError it = (VolleyError) p0;
        AppUtils.handleVolleyError(it, txnFragment.getSession(), txnFragment.mContext, "");
        return Unit.INSTANCE;
    }
}
