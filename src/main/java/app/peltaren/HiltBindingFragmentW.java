package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for CasListFragment, giving it a fragment-scoped context and one-time injection.
 */
public abstract class HiltBindingFragmentW<T extends z1.a_2> extends BaseFragment2<T> implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean wrapperRequired;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentW() {
        injected = false;
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // The cloned inflater hands the wrapped context to every inflated view.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper on first use. Later calls keep it even if the base context changes.
     */
    public final void injectIfNeeded() {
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
        // Before attach this returns null instead of creating a wrapper around no context.
        if (super.d0() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object n() {
        // Double-checked creation under componentLock. Volatile makes the unlocked check
        // dependable.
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
        // Throws when attached to an activity other than the one the existing wrapper holds.
        k4.a_2.k(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // Only the first attach callback to run performs injection.
        if (!injected) {
            injected = true;
            // Only a CasListFragment subclass passes this cast.
            CasListFragment fragment = (CasListFragment) this;
            CasListListener fragMgrComponent =
                    (CasListListener) n();
            fragMgrComponent.onListReady(fragment);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CasListFragment fragment = (CasListFragment) this;
            CasListListener fragMgrComponent =
                    (CasListListener) n();
            fragMgrComponent.onListReady(fragment);
        }
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
