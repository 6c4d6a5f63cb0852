/*
 * Gives Material bottom-sheet dialog fragments the same Hilt wiring as the view-binding bases.
 * That means a lazily created FragmentComponentManager and Hilt context wrappers for getContext
 * and the layout inflater. It also means a one-time injection on first attach, which casts the
 * component to CasSourceListener and passes the fragment, cast to SchemeSearchSheet, to onEvent. A
 * setupView hook is added as well: onViewCreated calls it after the superclass has handled the new
 * view, so subclasses can do view setup without overriding onViewCreated.
 */
package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured with the wrapper from FragmentGetContextFix; when true, getContext returns the
     * cached wrapper even once the base context is null.
     */
    public boolean wrapperRequired;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before onEvent is called, so it stays true even if onEvent throws, and a later attach
     * does not retry.
     */
    public boolean injected;

    public HiltBottomSheetFragment() {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Sheet views inflated through this clone see a Hilt wrapper as their context.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Public and final: callers may trigger wrapper creation, and subclasses cannot change how it
     * is built. Only a call made while the wrapper is null does any work.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context  baseContext = super.getContext();
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                            baseContext,
                            this);
            wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !wrapperRequired) {
            // Null only when detached with the flag false.
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free check first; the synchronized block runs only until the manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an earlier wrapper points to a different activity than
        // the one attaching now.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Subclasses other than SchemeSearchSheet fail here with ClassCastException.
            SchemeSearchSheet fragment = (SchemeSearchSheet) this;
            CasSourceListener fragMgrComponent =
                    (CasSourceListener) generatedComponent();
            fragMgrComponent.onEvent(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No activity comparison on this path before an existing wrapper is reused.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SchemeSearchSheet fragment = (SchemeSearchSheet) this;
            CasSourceListener fragMgrComponent =
                    (CasSourceListener) generatedComponent();
            fragMgrComponent.onEvent(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Sets the sheet up once its view exists. */
    public void setupView(android.view.View view) {
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        // setupView runs only after the superclass's onViewCreated has returned.
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }
}
