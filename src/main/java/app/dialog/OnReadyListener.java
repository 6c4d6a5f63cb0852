/*
 * Single-method hook that InjectionOnceRunner calls once on the activity's generated component.
 */
package app.dialog;

public interface OnReadyListener {
    void onReady();
}
