package app.peltaren;

import com.iw.ninestar.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On status 401 from the ARN list request, shows the session-expired dialog. Both texts are null
 * when the context or its resources are unavailable.
 */
public final class CasSessionCallback extends Lambda implements Function1 {
    public final CasArnListFragment casFragment;

    public CasSessionCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        if (((Number) p0).intValue() == 401) {
            casFragment.app.showSessionExpiredDialog(
                casFragment.getContext(),
                casFragment.getContext() != null && casFragment.getContext().getResources() != null ? casFragment.getContext().getResources().getString(R.string.txt_session_expired) : null,
                casFragment.getContext() != null && casFragment.getContext().getResources() != null ? casFragment.getContext().getResources().getString(R.string.txt_please_login_again_for_continue) : null,
                "sessionExpired"
            );
        }
        return Unit.INSTANCE;
    }
}
