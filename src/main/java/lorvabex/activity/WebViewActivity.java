package lorvabex.activity;

/**
 * The screen that opens the distributor's pages (terms, privacy, about us, website, links): the
 * app's web view with "title" and "url" extras, as WebActivity shows them.
 */
public class WebViewActivity extends WebActivity {
}
