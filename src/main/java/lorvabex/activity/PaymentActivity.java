/*
 * Shows a payment page inside a WebView under a fixed heading. The intent's "type" extra picks the
 * mode. For payNow, the "raw_data" extra is loaded as a URL, with a progress bar while pages load.
 * Otherwise it is treated as HTML, stripped of line breaks and tabs, and loaded directly. The
 * inner WebViewClient keeps all navigation inside the WebView. Once a finished page's address
 * contains the client dashboard path, it opens ClientActivity and closes this screen.
 */
package lorvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iw.ninestar.R;

import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.client.activity.ClientActivity;

import java.util.regex.Pattern;

public class PaymentActivity extends Activity {

    public TextView heading;
    public WebView webView;

    public UserSession session;
    public String rawData;
    public ProgressBar progressBar;
    /**
     * Starts empty but is overwritten in onCreate with the extra, which is null when absent.
     */
    public String paymentType = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_payment);

        this.heading = (TextView) findViewById(R.id.heading);
        this.webView = (WebView) findViewById(R.id.webview);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.session = UserSession.getInstance(this);

        this.heading.setText(getString(R.string.txt_payment));
        rawData = getIntent().getStringExtra("raw_data");
        this.paymentType = getIntent().getStringExtra("type");
        ImageView backArrow =  findViewById(R.id.back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.this.finish();
            }
        });
        // A missing type extra leaves paymentType null, and in HTML mode a missing raw_data extra
        // makes the pattern matcher fail. Either NullPointerException is caught here, and the
        // WebView stays empty.
        try {
            if (this.paymentType.equalsIgnoreCase("payNow")) {
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.setWebViewClient(new PaymentWebViewClient());
                this.webView.loadUrl(rawData);
            } else {
                this.loadRawData();
            }
        } catch (NullPointerException e) {
        }
    }

    public final void loadRawData() {
        // Example: the text a, CR, LF, TAB, b becomes ab. The first pass drops CR LF as one pair,
        // and the second pass drops the tab.
        this.rawData = Pattern.compile("\\r\\n|\\r|\\n").matcher(this.rawData).replaceAll("");
        this.rawData = Pattern.compile("\\r\\t|\\r|\\t").matcher(this.rawData).replaceAll("");
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PaymentWebViewClient());
        this.webView.loadDataWithBaseURL(null, this.rawData, "text/html", "UTF-8", null);
    }

    public final class PaymentWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
            super.onPageStarted(webView, pageUrl, favicon);
            // Progress is shown only in payNow mode, so HTML mode never shows the bar.
            if (PaymentActivity.this.paymentType.equalsIgnoreCase("payNow")) {
                PaymentActivity.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String requestedUrl) {
            // Every requested address is loaded in this same WebView and true is returned, so
            // links never open another app.
            webView.loadUrl(requestedUrl);
            return true;
        }

        @Override
        public final void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
            // The WebView's current address is checked, not the pageUrl argument.
            String url = webView.getUrl();
            if (PaymentActivity.this.paymentType.equalsIgnoreCase("payNow")) {
                PaymentActivity.this.progressBar.setVisibility(View.GONE);
            }
            // Reaching the dashboard path ends the payment flow: ClientActivity is started and
            // this screen is finished.
            if (url.contains("/app/#/client/dashboard")) {
                Intent intent = new Intent(PaymentActivity.this.getApplicationContext(), ClientActivity.class);
                PaymentActivity.this.startActivity(intent);
                PaymentActivity.this.finish();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.onSessionCheck(this, this.session);
    }
}
