package app.kyc.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.p0_2;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Injection casts this to FilterFragment, so any other subclass fails with a ClassCastException.
 */
public abstract class BaseHiltFragment<T extends z1.a_2> extends BaseFragment2<T> implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextAttached;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Both t0 and u0 may run. This flag makes injection happen only once.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.d0(), this);
            this.contextAttached = w8.a_2.a(super.d0());
        }
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // The inflater is cloned with the fragment's context wrapper, so views inflated through it
        // get that wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object n() {
        // Lazily create the component manager, double-checked under the lock
        if (this.componentManager == null) {
            // Double-checked under the lock. The field is volatile so other threads see a fully
            // built manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override
    public final void t0(Activity activity) {
        this.S = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper2 = this.contextWrapper;
        // The condition holds on the first attach, or when the fragment is re-attached to the same
        // activity.
        k4.a_2.k(contextWrapper2 == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) n()).inject((FilterFragment) this);
        }
    }

    @Override
    public final p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }

    @Override
    public final Context d0() {
        // Before attach, null is returned rather than a wrapper around a null context.
        if (super.d0() == null && !this.contextAttached) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) n()).inject((FilterFragment) this);
        }
    }
}
