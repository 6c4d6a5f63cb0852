/*
 * Opens one web address inside the app. onCreate reads the extras, sets up the toolbar and the
 * WebView, and loads the page, while the WebViewClient shows and hides the progress bar around
 * each page load. The back arrow and the system back button share onBackPressed, which steps back
 * through the page history before closing the screen.
 */
package lorvabex.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

/**
 * Shows a web page in the app. Extras: "url"; "title" for the toolbar; "isShowToolBar" ("no" hides
 * the toolbar, anything else shows it); "isShowLoader" ("no" keeps the progress bar hidden). Links
 * open in the same view; back goes back in the page's history first.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleText;
    public String url = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("title");
        String link = getIntent().getStringExtra("url");
        url = link == null ? "" : link.trim();
        // equalsIgnoreCase gives false for a missing extra, so the toolbar and the loader are
        // shown unless the extra is "no" in any letter case, such as "NO".
        boolean showToolbar = !"no".equalsIgnoreCase(getIntent().getStringExtra("isShowToolBar"));
        boolean showLoader = !"no".equalsIgnoreCase(getIntent().getStringExtra("isShowLoader"));
        LinearLayout toolbar = findViewById(R.id.ll_web_toolbar);
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        titleText = findViewById(R.id.tv_web_title);
        titleText.setText(title == null ? "" : title);
        ImageView back = findViewById(R.id.iv_web_back);
        back.setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Pages get JavaScript and DOM storage. The wide view port with overview mode first fits a
        // wide page to the screen width, and pinch zoom works without on-screen zoom buttons.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Setting any WebViewClient makes followed links load in this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                progressBar.setVisibility(showLoader ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (!url.isEmpty()) {
            webView.loadUrl(url.startsWith("http") ? url : "https://" + url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
