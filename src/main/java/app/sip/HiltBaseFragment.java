/*
 * Base fragment that connects a view-binding fragment to Hilt. The first onAttach call, through
 * either overload, wraps the base context in a Hilt fragment context, builds the component lazily,
 * casts it to FragmentSelectionListener and passes this fragment to it once; the injected flag
 * stops a repeat on reattach. getContext and onGetLayoutInflater hand out the Hilt context
 * wrapper, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.sip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding>
        extends BaseFragment2<T>
        implements GeneratedComponentManager {
    /**
     * Created on first use by generatedComponent; volatile so the double-checked lock there
     * publishes a fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Built only once; later calls keep the first wrapper, which onAttach(Activity)
            // compares against the new activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // When this flag is true, getContext keeps returning the wrapper even after the base
            // context becomes null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // The parent inflater is cloned into a Hilt context wrapper, so layouts inflated by this
        // fragment see that context.
        return parentInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
        // Reattaching to an activity other than the one the existing wrapper wraps fails here,
        // since the wrapper was bound to the first one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (injected) {
            return;
        }
        injected = true;
        ((FragmentSelectionListener) generatedComponent()).onFragmentSelected((MySipFragment) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || contextInjected) {
            injectIfNeeded();
            return contextWrapper;
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();

        if (injected) {
            return;
        }
        injected = true;
        ((FragmentSelectionListener) generatedComponent()).onFragmentSelected((MySipFragment) this);
    }
}
