/*
 * Keeps no state: its constructor accepts a context and a session and ignores both.
 */
package app.network.adapter;

import android.content.Context;

import app.util.UserSession;

public final class NetworkConfig {
    public NetworkConfig(Context context, UserSession session) {
    }
}
