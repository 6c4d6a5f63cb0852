package app.dialog;

import app.util.AppUtils;
import lorvabex.client.activity.TransferHoldingActivity;

/**
 * Hands every error to handleVolleyError with an empty final argument and the activity as context.
 */
public final class ErrorDisplayCallback extends xd.k_2 implements wd.l_2 {
    public final TransferHoldingActivity activity;

    public ErrorDisplayCallback(TransferHoldingActivity transferHoldingActivity) {
        super(1);
        this.activity = transferHoldingActivity;
    }

    @Override
    public final Object k(Object obj) {
        f3.v_2 volleyError = (f3.v_2) obj;
        // A null error fails this check before any handling.
        xd.j_2.f(volleyError, "it");
        AppUtils.handleVolleyError(volleyError, this.activity.getAppSession(), this.activity, "");
        return ld.m_2.a;
    }
}
