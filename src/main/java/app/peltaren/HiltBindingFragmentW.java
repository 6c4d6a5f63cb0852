/*
 * Wires view-binding fragments into Hilt's generated fragment component. A lazily created
 * FragmentComponentManager supplies the component, and getContext and onGetLayoutInflater return
 * Hilt context wrappers. The first attach casts the component to CasListListener and calls
 * onListReady with the fragment cast to CasListFragment. The wrapper is built before that call in
 * both attach paths, and the injected flag stops a second call when both overloads run on the same
 * instance.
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

public abstract class HiltBindingFragmentW<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManager {
    /**
     * Once set, the same wrapper is kept for the lifetime of the instance; getContext hands it
     * out.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean wrapperRequired;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so a reattached instance does not call onListReady again.
     */
    public boolean injected;

    public HiltBindingFragmentW() {
        injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Public, so code outside the class can force wrapper creation; it only builds the wrapper and
     * never calls onListReady.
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
        // A detached fragment with the flag false gives null; otherwise the wrapper is built if
        // needed and returned.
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
                // Re-check under the lock so concurrent first calls create a single manager.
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
        // When a wrapper exists from an earlier attach, its activity must equal the one now
        // attaching; otherwise IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // ClassCastException for any subclass other than CasListFragment, raised before the
            // component is touched.
            CasListFragment fragment = (CasListFragment) this;
            CasListListener fragMgrComponent =
                    (CasListListener) generatedComponent();
            fragMgrComponent.onListReady(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            CasListFragment fragment = (CasListFragment) this;
            CasListListener fragMgrComponent =
                    (CasListListener) generatedComponent();
            fragMgrComponent.onListReady(fragment);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is Hilt's fragment factory wrapping the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
