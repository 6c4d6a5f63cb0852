/*
 * One static atomic count of requests in flight: starts add one, finishes take one, and isIdle
 * holds at zero.
 */
package app.utils;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the requests in flight; request callbacks report each finished request. */
public final class RequestTracker {
    private static final AtomicInteger PENDING = new AtomicInteger();

    private RequestTracker() {
    }

    public static void onRequestStarted() {
        PENDING.incrementAndGet();
    }

    public static void onRequestFinished() {
        // Never drops below zero: a finish with nothing pending leaves 0.
        PENDING.updateAndGet(n -> n > 0 ? n - 1 : 0);
    }

    public static int pending() {
        return PENDING.get();
    }

    public static boolean isIdle() {
        return PENDING.get() == 0;
    }
}
