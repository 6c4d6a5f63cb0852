/*
 * Provides Hilt wiring for view-binding fragments. A FragmentComponentManager is created once on
 * demand, and the fragment's context and layout inflater are swapped for Hilt context wrappers.
 * Attaching builds the wrapper before fetching the component, casting it to ImportStepListener and
 * passing the fragment to onStep. The injected flag confines that onStep call to the first attach
 * of an instance, whichever onAttach overload comes first.
 */
package app.peltaren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util.BaseFragment2;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for PeltaRenFragment, providing the wrapped context and a once-only injection step.
 */
public abstract class HiltBindingFragmentV<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManager {
    /**
     * Built lazily from the base context; once non-null it is never rebuilt or cleared in this
     * class.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result captured with the wrapper; getContext consults it
     * when the base context is null.
     */
    public boolean wrapperRequired;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentV() {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper made here is not stored in contextWrapper; it only backs the cloned
        // inflater.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void injectIfNeeded() {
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
        // Returns null only when detached and the flag is false; a true flag implies a wrapper
        // already exists, so that wrapper is returned after detach.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // First, lock-free check; the lock is taken only while no manager exists yet.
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
        // Throws IllegalStateException when the wrapper cached by an earlier attach leads to a
        // different activity than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // The cast throws for any subclass other than PeltaRenFragment.
            PeltaRenFragment fragment = (PeltaRenFragment) this;
            // The component has to implement ImportStepListener or this cast throws
            // ClassCastException.
            ImportStepListener fragMgrComponent =
                    (ImportStepListener) generatedComponent();
            fragMgrComponent.onStep(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Runs after the superclass attach, so the wrapper is built from the context the fragment
        // has just been attached to.
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            PeltaRenFragment fragment = (PeltaRenFragment) this;
            ImportStepListener fragMgrComponent =
                    (ImportStepListener) generatedComponent();
            fragMgrComponent.onStep(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory go through Hilt's fragment factory,
        // with the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
