/*
 * Holds a lazily created, process-wide single-thread executor reached through getInstance;
 * MainThreadExecutor posts work to the main looper's queue.
 */
package app.apidata.db;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public static AppExecutors instance;
    public static final Object LOCK = new Object();
    public final Executor executor;

    public static final class MainThreadExecutor implements Executor {
        /**
         * The handler is bound to the main looper, so each command runs on the main thread in the
         * order it was posted.
         */
        public Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            this.mainHandler.post(command);
        }
    }

    public AppExecutors(ExecutorService executor) {
        this.executor = executor;
    }

    public static AppExecutors getInstance() {
        // The first check skips locking once the instance exists; the second, made under LOCK,
        // stops two racing threads from each building one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    // The other executors are created but not kept.
                    Executors.newFixedThreadPool(3);
                    new MainThreadExecutor();
                    // The single-thread executor runs submitted tasks one at a time, in submission
                    // order.
                    instance = new AppExecutors(service);
                }
            }
        }
        return instance;
    }
}
