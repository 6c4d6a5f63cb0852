package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for CasArnListFragment, giving it a fragment-scoped context wrapper and one-time
 * injection.
 */
public abstract class HiltBindingFragmentT<T extends z1.a_2> extends BaseFragment2<T> implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean wrapperRequired;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentT() {
        injected = false;
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // Views inflated through this inflater get the wrapped context.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * The wrapper and wrapperRequired are set together on first call and never recomputed.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            Context  baseContext = super.d0();
            contextWrapper =
                    new ViewComponentManager$FragmentContextWrapper(
                            baseContext,
                            this);
            wrapperRequired = w8.a_2.a(super.d0());
        }
    }

    @Override
    public final Context d0() {
        // Returns null before attach, so callers must handle a missing context.
        if (super.d0() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object n() {
        // Lazily builds the component manager under a lock. Volatile makes the first, unlocked
        // check reliable.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public final void t0(Activity activity) {
        S = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // Rejects attaching to a second activity, since the cached wrapper belongs to the first.
        k4.a_2.k(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // Guards against injecting twice when both attach overloads run.
        if (!injected) {
            injected = true;
            // Only CasArnListFragment may extend this, or the cast throws.
            CasArnListFragment fragment = (CasArnListFragment) this;
            app.peltaren.FragmentInjector fragMgrComponent =
                    (app.peltaren.FragmentInjector) n();
            fragMgrComponent.injectFragment(fragment);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CasArnListFragment fragment = (CasArnListFragment) this;
            app.peltaren.FragmentInjector fragMgrComponent =
                    (app.peltaren.FragmentInjector) n();
            fragMgrComponent.injectFragment(fragment);
        }
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
