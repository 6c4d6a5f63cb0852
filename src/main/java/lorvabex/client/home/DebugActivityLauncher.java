package lorvabex.client.home;

import android.content.Intent;

import lorvabex.common.debugmode.DebugActivity;

/**
 * Opens DebugActivity. Fragment.startActivity throws if the fragment is not attached when this
 * runs.
 */
public final class DebugActivityLauncher implements Runnable {
    public final ClientHomeFragment fragment;

    public DebugActivityLauncher(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ClientHomeFragment clientHomeFragment = this.fragment;
        clientHomeFragment.startActivity(new Intent(clientHomeFragment.context, (Class<?>) DebugActivity.class));
    }
}
