/*
 * Opens WebViewActivity when a ReportDialog link is clicked, passing the link's title and url as
 * extras and launching through the host fragment's startScreen.
 */
package lorvabex.client.home;

import android.content.Intent;

import app.dashboard.ReportDialog;

import lorvabex.activity.WebViewActivity;

public final class OpenWebPageCallback implements ReportDialog.LinkListener {
    public final ClientHomeFragment host;

    public OpenWebPageCallback(ClientHomeFragment clientHomeFragment) {
        this.host = clientHomeFragment;
    }

    @Override
    public final void onLinkClick(String title, String url) {
        // Throws NullPointerException at once if host is null, before the Intent is built.
        this.host.getClass();
        Intent intent = new Intent(this.host.context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        this.host.startScreen(intent);
    }
}
