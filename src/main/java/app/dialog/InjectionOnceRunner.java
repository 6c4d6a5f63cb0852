/*
 * Context-available listener that HiltBaseActivity registers in its constructor. On its first call
 * it marks the activity as injected and asks the activity's generated component to run onReady.
 */
package app.dialog;

public final class InjectionOnceRunner implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public InjectionOnceRunner(HiltBaseActivity activityHost) {
        this.owner = activityHost;
    }

    // Calls onReady only on the first invocation.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseActivity target = this.owner;
        if (!target.injected) {
            // Set before onReady runs, so a repeated context callback does nothing. The component
            // must implement OnReadyListener, or the cast throws ClassCastException.
            target.injected = true;
            ((OnReadyListener) target.generatedComponent()).onReady();
        }
    }
}
