/*
 * Unboxes the Boolean it receives and passes it, with the CasArnListFragment it holds, to
 * CasArnListFragment.showImportingState, then returns Unit.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateHandler extends Lambda implements Function1 {

    public final CasArnListFragment owner;

    public BooleanStateHandler(CasArnListFragment fragment) {
        super(1);

        this.owner = fragment;
    }


    @Override
    public final Object invoke(Object object) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException when unboxed.
        boolean isImporting = (Boolean) object;
        CasArnListFragment.showImportingState(owner, isImporting);
        return Unit.INSTANCE;
    }
}
