package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for PeltaRenFragment, providing the wrapped context and a once-only injection step.
 */
public abstract class HiltBindingFragmentV<T extends z1.a_2> extends BaseFragment2<T> implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean wrapperRequired;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentV() {
        injected = false;
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // Inflated views get the wrapped context through the cloned inflater.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * The wrapper and wrapperRequired are computed once, from the first available base context.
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
        // Returns null until the fragment is attached and no wrapper is required.
        if (super.d0() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object n() {
        // The manager is created at most once. The volatile read skips the lock after the first
        // creation.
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
        // Attaching to a different activity than the wrapper's is rejected with an exception.
        k4.a_2.k(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // Prevents double injection when both attach overloads fire.
        if (!injected) {
            injected = true;
            // The cast throws for any subclass other than PeltaRenFragment.
            PeltaRenFragment fragment = (PeltaRenFragment) this;
            ImportStepListener fragMgrComponent =
                    (ImportStepListener) n();
            fragMgrComponent.onStep(fragment);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            PeltaRenFragment fragment = (PeltaRenFragment) this;
            ImportStepListener fragMgrComponent =
                    (ImportStepListener) n();
            fragMgrComponent.onStep(fragment);
        }
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
