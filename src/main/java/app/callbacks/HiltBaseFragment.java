package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import lorvabex.utils.BaseFragment;

/**
 * Subclasses must be ApiFormScreenSecond, since injection casts this to that type.
 */
public abstract class HiltBaseFragment extends BaseFragment implements b9.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isFromParentComponent;

    @Override
    public final Context d0() {
        // Returns null only when there is no base context and isFromParentComponent is false;
        // otherwise it returns the wrapper.
        if (super.d0() == null && !this.isFromParentComponent) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    private void ensureContextWrapper() {
        // The wrapper is built only once, and isFromParentComponent is computed from the same base
        // context at that moment.
        if (this.contextWrapper == null) {
            Context context = super.d0();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.isFromParentComponent = w8.a_2.a(super.d0());
        }
    }

    @Override
    public final void t0(Activity activity) {
        S = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A repeated attach must come from the same activity as the first one.
        k4.a_2.k(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // The injected flag is shared by both attach paths, so injection runs at most once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.n()).inject((ApiFormScreenSecond) this);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.n()).inject((ApiFormScreenSecond) this);
        }
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // The inflater is cloned so the views it creates get a wrapped context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object n() {
        // Double-checked locking on the volatile field creates the manager only once, even across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return this.componentManager.n();
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
