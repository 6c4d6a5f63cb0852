/*
 * Used as the WebView's download callback. Of the URL, user agent, content disposition, MIME type
 * and length that Android passes in, only the URL is used, and the app chosen for it handles the
 * file.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import lorvabex.common.onboarding.KycActivity;

import kotlin.jvm.internal.Intrinsics;

// DownloadListener for the KYC WebView: opens the download URL with an ACTION_VIEW intent.
public final class KycDownloadListener implements DownloadListener {
    public KycDownloadListener(KycActivity kycActivity) {
        this.kycActivity = kycActivity;
    }

    @Override
    public final void onDownloadStart(String url, String str2, String str3, String str4, long j) {
        Context context = this.kycActivity;
        int requestCode = KycActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    public final KycActivity kycActivity;
}
