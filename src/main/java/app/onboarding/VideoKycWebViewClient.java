/*
 * WebView client for the video KYC screen. It shows the activity's loading view while a page
 * loads, hides it when loading ends, and keeps every link inside the same WebView. When a finished
 * page's URL equals the activity's completionUrl, ignoring case, it builds a completion dialog
 * filled from the activity's contactDetails and shows it.
 */
package app.onboarding;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.clientsearch.ClickHandler;
import app.databinding.VideoKycBaseBinding;
import app.dialog.DismissListener;
import com.iw.ninestar.R;
import lorvabex.common.onboarding.VideoKycActivity;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoKycWebViewClient extends WebViewClient {
    public final VideoKycActivity activity;

    public VideoKycWebViewClient(VideoKycActivity videoKycActivity) {
        this.activity = videoKycActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        VideoKycBaseBinding videoKycBaseBinding = this.activity.binding;
        if (videoKycBaseBinding != null) {
            videoKycBaseBinding.loadingView.hide();
            // The comparison uses the WebView's current URL rather than the url argument, ignoring
            // case.
            if (StringsKt.equals(webView != null ? webView.getUrl() : null, this.activity.completionUrl, true)) {
                VideoKycActivity videoKycActivity = this.activity;
                videoKycActivity.getClass();
                Dialog dialog = new Dialog(videoKycActivity, R.style.Theme_AppCompat_Light);
                dialog.setContentView(R.layout.video_kyc_complete_dialog);
                TextView emailView = (TextView) dialog.findViewById(R.id.tv_email);
                TextView phoneView = (TextView) dialog.findViewById(R.id.tv_phone);
                TextView websiteView = (TextView) dialog.findViewById(R.id.tv_Website);
                JSONObject infoForEmail = videoKycActivity.contactDetails;
                String website = null;
                // Each contact field is set only when present, non-empty and not the literal text
                // "null" in any case; otherwise the view keeps its existing text. A missing key
                // reads as empty and is skipped, and a value of "NULL" is skipped too.
                if (!TextUtils.isEmpty(infoForEmail != null ? infoForEmail.optString("email") : null)) {
                    JSONObject infoForEmailCheck = videoKycActivity.contactDetails;
                    if (!StringsKt.equals(infoForEmailCheck != null ? infoForEmailCheck.optString("email") : null, "null", true)) {
                        JSONObject infoForEmailText = videoKycActivity.contactDetails;
                        emailView.setText(infoForEmailText != null ? infoForEmailText.optString("email") : null);
                    }
                }
                JSONObject infoForPhone = videoKycActivity.contactDetails;
                if (!TextUtils.isEmpty(infoForPhone != null ? infoForPhone.optString("mobileNo1") : null)) {
                    JSONObject infoForPhoneCheck = videoKycActivity.contactDetails;
                    if (!StringsKt.equals(infoForPhoneCheck != null ? infoForPhoneCheck.optString("mobileNo1") : null, "null", true)) {
                        JSONObject infoForPhoneText = videoKycActivity.contactDetails;
                        phoneView.setText(infoForPhoneText != null ? infoForPhoneText.optString("mobileNo1") : null);
                    }
                }
                JSONObject infoForWebsite = videoKycActivity.contactDetails;
                if (!TextUtils.isEmpty(infoForWebsite != null ? infoForWebsite.optString("website") : null)) {
                    JSONObject infoForWebsiteCheck = videoKycActivity.contactDetails;
                    if (!StringsKt.equals(infoForWebsiteCheck != null ? infoForWebsiteCheck.optString("website") : null, "null", true)) {
                        JSONObject infoForWebsiteText = videoKycActivity.contactDetails;
                        if (infoForWebsiteText != null) {
                            website = infoForWebsiteText.optString("website");
                        }
                        websiteView.setText(website);
                    }
                }
                // The OK button gets a ClickHandler built from the dialog, the argument 15 and the
                // activity. Because the dialog is cancelable, back can close it. Every dismissal,
                // however caused, reaches DismissListener(2).
                dialog.findViewById(R.id.btn_ok).setOnClickListener(new ClickHandler(dialog, 15, videoKycActivity));
                dialog.setCancelable(true);
                dialog.setOnDismissListener(new DismissListener(2));
                dialog.show();
            }
        } else {
            // The loading view belongs to the binding, so both page callbacks throw an
            // uninitialized-property exception if the activity's binding isn't set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        VideoKycBaseBinding videoKycBaseBinding = this.activity.binding;
        if (videoKycBaseBinding != null) {
            videoKycBaseBinding.loadingView.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true for every URL tells the WebView the app has handled it. Loading the URL
        // here keeps navigation in this view rather than another app. A null url or view loads
        // nothing.
        if (!(url == null || webView == null)) {
            webView.loadUrl(url);
        }
        return true;
    }
}
