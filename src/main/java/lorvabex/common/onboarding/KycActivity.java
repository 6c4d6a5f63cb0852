/*
 * Shows the KYC page from the kyc_url extra in a full-screen WebView built in code, with
 * JavaScript, DOM storage and geolocation turned on. Every navigation request and every finished
 * page is passed to onUrl. The first time a URL starts with the redirect_url extra, onUrl sets
 * finished and opens a non-cancelable dialog whose Ok is handled by MultiActionClickListener with
 * code 18. The page's location prompts are granted at once if the app already holds fine location
 * permission; otherwise the user is asked first. Back walks the web history before leaving the
 * screen.
 */
package lorvabex.common.onboarding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.onboarding.KycDownloadListener;
import app.onboarding.LocationPermissionClickListener;
import app.snackbar.MultiActionClickListener;
import app.util.UserSession;

/**
 * The KYC service's web pages (e-KYC link from the server) in a WebView. Downloads open in the
 * viewer of the device, the page may ask for the location, and when the page comes back to
 * redirect_url the investor returns to onboarding.
 */
public class KycActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 1001;

    public UserSession session;
    public WebView webView;
    public String domainName = "";
    public String result = "";
    public String kycUrl = "";
    public String redirectUrl = "";
    public String source = "";
    /**
     * Set once the redirect address has been seen, so the completion dialog opens only once. This
     * matters because both shouldOverrideUrlLoading and onPageFinished can report the same
     * address.
     */
    private boolean finished;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(this);
        // valueOr treats null, "" and the literal text "null" as missing. A missing domain_name
        // therefore falls back to the session's domain.
        domainName = valueOr(getIntent().getStringExtra("domain_name"), session.getDomainName());
        result = valueOr(getIntent().getStringExtra("result"), "");
        kycUrl = valueOr(getIntent().getStringExtra("kyc_url"), "");
        redirectUrl = valueOr(getIntent().getStringExtra("redirect_url"), "");
        // The "callFrom" extra wins; if it is missing, the "source" extra is used, and if both are
        // missing the value is "".
        source = valueOr(getIntent().getStringExtra("callFrom"), valueOr(getIntent().getStringExtra("source"), ""));

        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        // The SuppressLint on onCreate covers the lint warning for enabling JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setDownloadListener(new KycDownloadListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the redirect address once the KYC
                // is done. Returning false lets the WebView load every other URL itself.
                return onUrl(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also checks finished pages, because the initial loadUrl does not pass through
                // shouldOverrideUrlLoading. The return value is ignored here.
                onUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (ContextCompat.checkSelfPermission(KycActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Grants the origin access for this request only; the final false means the
                    // choice is not retained.
                    callback.invoke(origin, true, false);
                    return;
                }
                // Without the permission, the user decides. Allow hands the callback and origin to
                // LocationPermissionClickListener, while cancel denies this request without
                // retaining the choice.
                new AlertDialog.Builder(KycActivity.this)
                        .setMessage("The KYC page needs your location.")
                        .setPositiveButton("Allow", new LocationPermissionClickListener(KycActivity.this, callback, origin))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .show();
            }
        });
        webView.loadUrl(kycUrl);
    }

    private static String valueOr(String value, String fallback) {
        // For example, valueOr("null", "x") returns "x", valueOr("", "x") returns "x", and
        // valueOr("abc", "x") returns "abc".
        return TextUtils.isEmpty(value) || "null".equals(value) ? fallback : value;
    }

    /** Stays in the WebView; at the redirect address the KYC is done. */
    private boolean onUrl(String url) {
        // Matches by prefix, so the redirect address followed by a query string also counts. An
        // empty redirectUrl is excluded explicitly, because every URL starts with "".
        if (!finished && !TextUtils.isEmpty(redirectUrl) && url != null && url.startsWith(redirectUrl)) {
            finished = true;
            showDone();
            return true;
        }
        return false;
    }

    private void showDone() {
        Dialog dialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels, truncated. For example, a density of 3.0 gives 60 px.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("Your KYC details have been submitted.");
        content.addView(text);
        Button ok = new Button(this);
        ok.setText("Ok");
        ok.setOnClickListener(new MultiActionClickListener(dialog, 18, this));
        content.addView(ok);
        dialog.setContentView(content);
        // Not cancelable, so back and outside taps do nothing; only the Ok button's listener can
        // act.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. Only when there is none does the activity's
        // default back behaviour run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
