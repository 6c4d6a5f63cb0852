/*
 * Relays a loading flag to CasArnListFragment.showImportResult, always passing false as its third
 * argument.
 */
package app.peltaren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressToggleHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public ProgressToggleHandler(CasArnListFragment casArnListFragment) {
        super(1);
        this.fragment = casArnListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // Unboxing throws if the argument is not a Boolean.
        CasArnListFragment.showImportResult(this.fragment, zBooleanValue, false);
        return Unit.INSTANCE;
    }
}
