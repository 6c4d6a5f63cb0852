package app.sip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.util.BaseFragment2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of SipMainContainerFragment (the SIP schedule and transaction tabs): it wraps the context, builds the fragment component lazily and has the
 * component inject the fragment once, on attach.
 */
public abstract class SipMainContainerBaseFragment<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SipMainContainerCallback) generatedComponent()).onSipListReady((SipMainContainerFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The binding made by createBinding. */
    public T getBinding() {
        return binding;
    }
}
