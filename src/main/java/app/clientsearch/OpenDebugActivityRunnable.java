/*
 * When run, opens DebugActivity with an Intent built from the owning ObjectiveListFragment's
 * hostContext and started through that fragment.
 */
package app.clientsearch;

import android.content.Intent;

import lorvabex.common.debugmode.DebugActivity;

public final class OpenDebugActivityRunnable implements Runnable {
    public final ObjectiveListFragment owner;

    public OpenDebugActivityRunnable(ObjectiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.startActivity(new Intent(owner.hostContext, DebugActivity.class));
    }
}
