package util;

import android.content.Context;

import app.util.ShareHelper;

/**
 * Opens a link with the app that handles it (the same as ShareHelper.openLink).
 */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void open(Context context, String url) {
        ShareHelper.openLink(context, url);
    }
}
