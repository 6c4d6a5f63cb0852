package app.dialog;

import android.os.Bundle;

import app.common.DateUtils;
import java.util.Objects;

/**
 * Creates one component manager per activity, lazily, and keeps a retained manager between
 * onCreate and onDestroy.
 */
public abstract class HiltBaseActivity extends f.f_2 implements b9.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public dagger.hilt.android.internal.managers.g_2 retainedManager;

    public HiltBaseActivity() {
        // Hands a runner to N. Its injected flag limits onReady to a single call.
        N(new InjectionOnceRunner(this));
    }

    @Override
    public final androidx.lifecycle.p0_2.b_2 A() {
        androidx.lifecycle.p0_2.b_2 defaultFactory = super.A();
        y8.a_2.c_2 entry = ((y8.a_2.a_3) DateUtils.getEntryPoint(y8.a_2.a_3.class, this)).a();
        // Throws NullPointerException if the default factory is null.
        return new y8.b_2(entry.a, Objects.requireNonNull(defaultFactory), entry.b);
    }

    @Override
    public final Object n() {
        // Double-checked locking: volatile plus lock guarantee a single manager even when threads
        // race.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only when the application implements b9.b_2. Otherwise retainedManager stays null.
        if (getApplication() instanceof b9.b_2) {
            if (this.componentManager == null) {
                synchronized (this.lock) {
                    if (this.componentManager == null) {
                        this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                    }
                }
            }
            dagger.hilt.android.internal.managers.c_2 retainedComponentManager = this.componentManager.q;
            this.retainedManager = new androidx.lifecycle.p0_2(retainedComponentManager.n, new dagger.hilt.android.internal.managers.b_2(retainedComponentManager.o)).a(dagger.hilt.android.internal.managers.c_2.b_2.class).e;
            // C() is assigned only once, and onDestroy clears it.
            if (this.retainedManager.a == null) {
                this.retainedManager.a = C();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.g_2 retainedManager2 = this.retainedManager;
        // Null-safe when onCreate skipped setup.
        if (retainedManager2 != null) {
            retainedManager2.a = null;
        }
    }
}
