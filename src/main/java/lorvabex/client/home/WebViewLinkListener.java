/*
 * Link callback for HomeFragment's report dialog that opens WebViewActivity with the link's title
 * and URL.
 */
package lorvabex.client.home;

import android.content.Intent;

import app.dashboard.ReportDialog;

import lorvabex.activity.WebViewActivity;

public final class WebViewLinkListener implements ReportDialog.LinkListener {
    public final HomeFragment host;

    public WebViewLinkListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onLinkOpened(String title, String url) {
        HomeFragment homeFragment = this.host;
        int i = HomeFragment.DEFAULT_POSITION;
        homeFragment.getClass();
        // Started from the fragment but with clientActivity as the intent's context; title and URL
        // are passed under the keys "title" and "url".
        Intent intent = new Intent(homeFragment.clientActivity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        homeFragment.startActivity(intent);
    }
}
