/*
 * Connects view-binding fragments to Hilt's generated fragment component. A
 * FragmentComponentManager is created lazily and shared by generatedComponent. The fragment's
 * context and its layout inflater are replaced by Hilt context wrappers tied to this fragment. On
 * first attach the component, cast to FragmentInjector, injects the instance as a
 * CasArnListFragment. Each attach path first lets the superclass attach, then builds the wrapper,
 * then injects, and the injected flag limits injection to one run per instance.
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

public abstract class HiltBindingFragmentT<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so a thread that reads a non-null value in the unlocked check of
     * generatedComponent also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean wrapperRequired;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so whichever onAttach overload runs second on the same instance
     * skips injection.
     */
    public boolean injected;

    public HiltBindingFragmentT() {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get the wrapper, not the raw host context, as
        // their context.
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
        // Returns null only while detached with the flag false. The flag is written only together
        // with the wrapper, so when it is true the wrapper from an earlier attach is returned even
        // after detach.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock means two threads that both saw null in the
                // first check still create only one manager.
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
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Throws ClassCastException for any subclass that is not CasArnListFragment.
            CasArnListFragment fragment = (CasArnListFragment) this;
            app.peltaren.FragmentInjector fragMgrComponent =
                    (app.peltaren.FragmentInjector) generatedComponent();
            fragMgrComponent.injectFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CasArnListFragment fragment = (CasArnListFragment) this;
            app.peltaren.FragmentInjector fragMgrComponent =
                    (app.peltaren.FragmentInjector) generatedComponent();
            fragMgrComponent.injectFragment(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
