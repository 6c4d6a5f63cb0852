package broker.callbacks;

import android.os.Bundle;

import androidx.lifecycle.p0_2;

import app.callback.BaseActivity;
import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.b_2;
import dagger.hilt.android.internal.managers.c_2;
import dagger.hilt.android.internal.managers.g_2;

import java.util.Objects;

/**
 * Injection runs through the InjectionListener passed in the constructor; the injected flag keeps
 * it to a single run.
 */
public abstract class HiltBaseActivity
        extends BaseActivity
        implements b9.b_2 {

    /**
     * The volatile field and componentLock together allow double-checked creation, so only one a_2
     * instance exists even with concurrent callers.
     */
    public volatile a_2 generatedComponentManager;
    public final Object componentLock = new Object();

    public g_2 componentManager;

    public boolean injected = false;


    public HiltBaseActivity() {
        N(new InjectionListener(this));
    }

    @Override
    public final p0_2.b_2 A() {

        p0_2.b_2 factory =
                super.A();

        y8.a_2.c_2 modules =
                ((y8.a_2.a_3) a3.b_2.r(
                        y8.a_2.a_3.class,
                        this)).a();

        return new y8.b_2(
                modules.a,
                Objects.requireNonNull(factory),
                modules.b);
    }

    @Override
    public final Object n() {

        // The outer check skips the lock once the field is set; the inner check stops a second
        // thread from creating another instance.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new a_2(this);
                }
            }
        }

        return generatedComponentManager.n();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // componentManager is set up only when the application implements b9.b_2; otherwise it
        // stays null.
        if (getApplication() instanceof b9.b_2) {

            if (generatedComponentManager == null) {
                synchronized (componentLock) {
                    if (generatedComponentManager == null) {
                        generatedComponentManager =
                                new a_2(this);
                    }
                }
            }

            c_2 holder =
                    generatedComponentManager.q;

            g_2 manager =
                    new p0_2(
                            holder.n,
                            new b_2(
                                    holder.o
                            )
                    ).a(c_2.b_2.class).e;

            componentManager = manager;
            // Field a is filled from C() only while it is null, so an existing value is kept.
            if (componentManager.a == null) {
                componentManager.a = C();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // componentManager is null when the application check in onCreate failed, which is why
        // this is guarded.
        if (componentManager != null) {
            componentManager.a = null;
        }
    }
}
