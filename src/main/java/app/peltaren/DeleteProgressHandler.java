/*
 * Progress callback for the CAS delete request: true shows ProgressHelper's indicator on the
 * fragment's host context, and false hides it.
 */
package app.peltaren;

import app.util.ProgressHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteProgressHandler extends Lambda implements Function1 {

    public final CasListFragment fragment;

    public DeleteProgressHandler(CasListFragment fragment) {
        super(1);

        this.fragment = fragment;
    }


    @Override
    public final Object invoke(Object object) {

        // A null argument throws NullPointerException when unboxed.
        if (((Boolean) object).booleanValue()) {
            ProgressHelper.show(fragment.getHostContext());
        } else {
            ProgressHelper.hide();
        }
        return Unit.INSTANCE;
    }
}
