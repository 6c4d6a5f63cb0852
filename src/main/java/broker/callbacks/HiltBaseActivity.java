package broker.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callback.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Objects;

/**
 * Injection runs through the InjectionListener passed in the constructor; the injected flag keeps
 * it to a single run.
 */
public abstract class HiltBaseActivity
        extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * The volatile field and componentLock together allow double-checked creation, so only one ActivityComponentManager
     * instance exists even with concurrent callers.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    public SavedStateHandleHolder componentManager;

    public boolean injected = false;


    public HiltBaseActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        ViewModelProvider.Factory factory =
                super.getDefaultViewModelProviderFactory();

        // Hilt's view-model factory over the activity's default one (DefaultViewModelFactories
        // looks up the activity component's entry point).
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                Objects.requireNonNull(factory));
    }

    @Override
    public final Object generatedComponent() {

        // The outer check skips the lock once the field is set; the inner check stops a second
        // thread from creating another instance.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // componentManager is set up only when the application implements GeneratedComponentManager; otherwise it
        // stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {

            if (generatedComponentManager == null) {
                synchronized (componentLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager =
                                new ActivityComponentManager(this);
                    }
                }
            }

            SavedStateHandleHolder manager =
                    generatedComponentManager.getSavedStateHandleHolder();

            componentManager = manager;
            // The creation extras are filled only while the holder has none, so an existing value is kept.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // componentManager is null when the application check in onCreate failed, which is why
        // this is guarded.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
