/*
 * Kotlin suspend lambda that updates HomeFragment2's toolbar and drawer from the fragment's
 * drawerOpen flag. create makes a fresh instance bound to the same fragment for each start, and
 * invoke builds one and runs invokeSuspend. invokeSuspend finishes in one pass without suspending
 * and returns Unit. When drawerOpen is TRUE the menu shows the burger icon and the drawer can be
 * swiped; otherwise it shows the contact icon and the drawer is locked closed. The fragment's
 * binding must be set before this runs.
 */
package lorvabex.client.home;

import androidx.drawerlayout.widget.DrawerLayout;

import app.databinding.DrawerBinding;

import com.iw.ninestar.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "lorvabex.client.fragments.home.FragHomeClient5$prepareToolbar$1", f = "FragHomeClient5.kt", l = {}, m = "invokeSuspend")
public final class DrawerLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only read here; drawerOpen and binding are taken from it when invokeSuspend runs, not when
    // the lambda is created.
    public final HomeFragment2 host;

    public DrawerLockCoroutine(HomeFragment2 homeFragment2, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.host = homeFragment2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DrawerLockCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DrawerLockCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so a failed resume never reaches the
        // UI changes.
        ResultKt.throwOnFailure(result);
        // Open drawer: burger icon and unlocked drawer; otherwise contact icon and locked drawer.
        if (Intrinsics.areEqual(this.host.drawerOpen, Boolean.TRUE)) {
            DrawerBinding drawerBinding = this.host.binding;
            if (drawerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            drawerBinding.menuIcon.setImageResource(R.mipmap.burger_icon);
            DrawerBinding drawerBinding2 = this.host.binding;
            if (drawerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            drawerBinding2.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            DrawerBinding drawerBinding3 = this.host.binding;
            if (drawerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            drawerBinding3.menuIcon.setImageResource(R.mipmap.ic_dashboard_contact);
            DrawerBinding drawerBinding4 = this.host.binding;
            if (drawerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // LOCK_MODE_LOCKED_CLOSED: swiping cannot open the drawer.
            drawerBinding4.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        return Unit.INSTANCE;
    }
}
