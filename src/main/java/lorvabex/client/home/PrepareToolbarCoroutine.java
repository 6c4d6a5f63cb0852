package lorvabex.client.home;

import app.databinding.DrawerBinding;
import com.iw.ninestar.R;

/**
 * Toggles the drawer lock mode and menu icon based on the sidebar flag.
 * Coroutine body of FragHomeClient5WithoutLogin.prepareToolbar.
 */
@rd.DebugMetadata(
        c = "lorvabex.client.fragments.home.FragHomeClient5WithoutLogin$prepareToolbar$1",
        f = "FragHomeClient5WithoutLogin.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PrepareToolbarCoroutine extends rd.SuspendLambda
        implements wd.Function2 {

    /** Owning fragment. */
    public final lorvabex.client.home.FragHomeClient5WithoutLogin owner;

    public PrepareToolbarCoroutine(
            lorvabex.client.home.FragHomeClient5WithoutLogin owner,
            pd.Continuation<? super PrepareToolbarCoroutine> completion
    ) {
        // The 2 is the arity of the Function2 this lambda implements.
        super(2, (pd.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // A failed result is rethrown here, before any view is touched.
        ld.ResultKt.throwOnFailure(result);
        // Only Boolean.TRUE unlocks the drawer. False and null both show the contact icon and lock
        // the drawer closed.
        if (!xd.Intrinsics.areEqual(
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

        return ld.Unit.INSTANCE;
    }

    // Each start builds a fresh instance bound to the same owner. No state carries over from an
    // earlier run.
    @Override
    public final pd.Continuation<ld.Unit> create(
            java.lang.Object value,
            pd.Continuation<?> completion
    ) {
        return (pd.Continuation<ld.Unit>) (pd.Continuation)
                (new PrepareToolbarCoroutine(owner, (pd.Continuation) completion));
    }

    @Override
    public final java.lang.Object invoke(Object value, Object continuation) {
        // The scope value is cast but not otherwise used. The body runs at once with Unit as its
        // result.
        return ((PrepareToolbarCoroutine) (Object)
                create((fe.CoroutineScope) value, (pd.Continuation) continuation)).invokeSuspend(ld.Unit.INSTANCE);
    }
}
