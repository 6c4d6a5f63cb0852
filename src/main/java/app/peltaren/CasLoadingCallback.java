/*
 * Passes each loading flag from the ARN list request, unboxed, to
 * CasArnListFragment.showImportingState together with the fragment, then returns Unit.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CasLoadingCallback extends Lambda implements Function1 {
    public final CasArnListFragment casFragment;

    public CasLoadingCallback(CasArnListFragment casFragment) {
        super(1);
        this.casFragment = casFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean it = ((Boolean) p0).booleanValue();
        CasArnListFragment.showImportingState(casFragment, it);
        return Unit.INSTANCE;
    }
}
