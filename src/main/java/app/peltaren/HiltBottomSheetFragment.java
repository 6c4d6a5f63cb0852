package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for SchemeSearchSheet. It wraps the context so views and injection use a
 * fragment-scoped component.
 */
public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.c_2 implements b9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean wrapperRequired;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBottomSheetFragment() {
        injected = false;
    }

    @Override
    public final LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        // The inflater is cloned so inflated views receive the wrapped context, not the plain one.
        return inflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapper and computes wrapperRequired only once. Later calls reuse the first
     * result.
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
        // Before attach there is no base context, so this returns null as an unattached fragment
        // would.
        if (super.d0() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object n() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // manager.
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
        // Fails when reattached to a different activity, because the stored wrapper still points
        // at the first one.
        k4.a_2.k(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // Both attach callbacks can run, and the flag makes injection happen once.
        if (!injected) {
            injected = true;
            // The cast fails for any subclass other than SchemeSearchSheet.
            SchemeSearchSheet fragment = (SchemeSearchSheet) this;
            CasSourceListener fragMgrComponent =
                    (CasSourceListener) n();
            fragMgrComponent.onEvent(fragment);
        }
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SchemeSearchSheet fragment = (SchemeSearchSheet) this;
            CasSourceListener fragMgrComponent =
                    (CasSourceListener) n();
            fragMgrComponent.onEvent(fragment);
        }
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        return y8.a_2.a(this, super.A());
    }
}
