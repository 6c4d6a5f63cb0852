package app.dialog;

import android.os.Bundle;

import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates one component manager per activity, lazily, and keeps a retained manager between
 * onCreate and onDestroy.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedManager;

    public HiltBaseActivity() {
        // Hands a runner to addOnContextAvailableListener. Its injected flag limits onReady to a single call.
        addOnContextAvailableListener(new InjectionOnceRunner(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's view-model factory over the default one, from the activity component's entry point.
        // Throws NullPointerException if the default factory is null.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile plus lock guarantee a single manager even when threads
        // race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only when the application implements GeneratedComponentManager. Otherwise retainedManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManager == null) {
                synchronized (this.lock) {
                    if (this.componentManager == null) {
                        this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            this.retainedManager = this.componentManager.getSavedStateHandleHolder();
            // The creation extras are set only while the holder has none, and onDestroy clears them.
            if (this.retainedManager.isInvalid()) {
                this.retainedManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedManager2 = this.retainedManager;
        // Null-safe when onCreate skipped setup.
        if (retainedManager2 != null) {
            retainedManager2.clear();
        }
    }
}
