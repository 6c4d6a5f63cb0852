/*
 * Coroutine lambda that sets the drawer's menu icon and lock mode for a
 * FragHomeClient5WithoutLogin according to its isSidebar flag. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. The body contains no suspension point, so one
 * call finishes the work and returns Unit. Both branches go through owner.getBinding() cast to
 * DrawerBinding, so the fragment's binding must exist when the coroutine runs.
 */
package lorvabex.client.home;

import app.databinding.DrawerBinding;
import com.iw.ninestar.R;

/**
 * Toggles the drawer lock mode and menu icon based on the sidebar flag.
 * Coroutine body of FragHomeClient5WithoutLogin.prepareToolbar.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "lorvabex.client.fragments.home.FragHomeClient5WithoutLogin$prepareToolbar$1",
        f = "FragHomeClient5WithoutLogin.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PrepareToolbarCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /** Owning fragment. */
    public final lorvabex.client.home.FragHomeClient5WithoutLogin owner;

    public PrepareToolbarCoroutine(
            lorvabex.client.home.FragHomeClient5WithoutLogin owner,
            kotlin.coroutines.Continuation<? super PrepareToolbarCoroutine> completion
    ) {
        // Arity 2 matches the Function2 shape, a scope plus a continuation, that invoke receives.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Rethrows if result carries a failure; invoke passes Unit, which is not one.
        kotlin.ResultKt.throwOnFailure(result);
        // Only Boolean.TRUE gives the burger icon with an unlocked drawer. Both false and null
        // fall into the first branch, which shows the contact icon and locks the drawer closed.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(
                owner.isSidebar,
                Boolean.TRUE
        )) {
            ((DrawerBinding) owner.getBinding())
                    .menuIcon
                    .setImageResource(R.mipmap.ic_dashboard_contact);
            ((DrawerBinding) owner.getBinding())
                    .drawerLayout
                    .setDrawerLockMode(
                            androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    );
        } else {
            ((DrawerBinding) owner.getBinding())
                    .menuIcon
                    .setImageResource(R.mipmap.burger_icon);
            ((DrawerBinding) owner.getBinding())
                    .drawerLayout
                    .setDrawerLockMode(
                            androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
                    );
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(
            java.lang.Object value,
            kotlin.coroutines.Continuation<?> completion
    ) {
        // create ignores value and only carries the owner into a new instance bound to the given
        // completion.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation)
                (new PrepareToolbarCoroutine(owner, (kotlin.coroutines.Continuation) completion));
    }

    @Override
    public final java.lang.Object invoke(Object value, Object continuation) {
        return ((PrepareToolbarCoroutine) (Object)
                create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
