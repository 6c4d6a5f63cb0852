/*
 * Hooks view-binding fragments into Hilt's generated fragment component. generatedComponent lazily
 * creates a single FragmentComponentManager. getContext and onGetLayoutInflater hand out Hilt
 * context wrappers built from the base context or the inflater and this fragment. Both onAttach
 * overloads build the wrapper after the superclass attach and then, once per instance, cast the
 * component to SchemeRequest and call inject with the fragment cast to GoalAdapter.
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

public abstract class HiltBindingFragmentU<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Null until the first generatedComponent call; volatile so the unlocked read there never sees
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean wrapperRequired;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltBindingFragmentU() {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void injectIfNeeded() {
        // Guards a one-time build: once set, the wrapper is kept even if the base context later
        // changes or becomes null.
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
        // With the flag false a detached fragment reports null; with it true the cached wrapper is
        // returned, since the flag is only ever set alongside the wrapper.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked fast path; once the manager exists, callers skip the lock entirely.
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
        // Compares the activity behind any earlier wrapper with the attaching activity and throws
        // IllegalStateException on a mismatch.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Subclasses other than GoalAdapter fail here with ClassCastException.
            GoalAdapter fragment = (GoalAdapter) this;
            SchemeRequest fragMgrComponent =
                    (SchemeRequest) generatedComponent();
            fragMgrComponent.inject(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload makes no activity comparison before reusing an existing wrapper.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GoalAdapter fragment = (GoalAdapter) this;
            SchemeRequest fragMgrComponent =
                    (SchemeRequest) generatedComponent();
            fragMgrComponent.inject(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory routes through Hilt's fragment factory, which receives the
        // superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
