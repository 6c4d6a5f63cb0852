package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for GoalAdapter. It supplies a fragment-scoped context and runs injection once on
 * attach.
 */
public abstract class HiltBindingFragmentU<T extends z1.a_2> extends BaseFragment2<T> implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean wrapperRequired;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentU() {
        injected = false;
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // Cloning the inflater makes inflated views see the Hilt wrapper.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Runs its body only while contextWrapper is null, so the first base context wins.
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
        // No base context and no wrapper requirement means not attached yet, so this returns null.
        if (super.d0() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object n() {
        // Double-checked locking. componentManager is volatile so the unlocked read sees a
        // complete object.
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
        // Throws if onAttach sees an activity other than the one the wrapper was built for.
        k4.a_2.k(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // injected stops the second attach callback from injecting again.
        if (!injected) {
            injected = true;
            // Casting to GoalAdapter limits this base to that one subclass.
            GoalAdapter fragment = (GoalAdapter) this;
            SchemeRequest fragMgrComponent =
                    (SchemeRequest) n();
            fragMgrComponent.inject(fragment);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoalAdapter fragment = (GoalAdapter) this;
            SchemeRequest fragMgrComponent =
                    (SchemeRequest) n();
            fragMgrComponent.inject(fragment);
        }
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
