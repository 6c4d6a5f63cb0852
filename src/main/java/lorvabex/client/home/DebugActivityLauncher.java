/*
 * Runnable that starts DebugActivity from ClientHomeFragment, using the fragment's stored context
 * as the intent's source.
 */
package lorvabex.client.home;

import android.content.Intent;

import lorvabex.common.debugmode.DebugActivity;

/**
 * Opens DebugActivity, unless the fragment is no longer attached when this runs.
 */
public final class DebugActivityLauncher implements Runnable {
    public final ClientHomeFragment fragment;

    public DebugActivityLauncher(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ClientHomeFragment clientHomeFragment = this.fragment;
        // Fragment.startActivity throws when the fragment is not attached, so the added check
        // comes first.
        if (!clientHomeFragment.isAdded()) {
            return;
        }
        clientHomeFragment.startActivity(new Intent(clientHomeFragment.context, (Class<?>) DebugActivity.class));
    }
}
