package more;

import app.about.AboutUsFragment;

/**
 * Policies & Agreements: the firm's legal pages of the settings (as AboutUsFragment lists them);
 * ClickHandler case 8 opens a page under the R.string.txt_policies_agreements title.
 */
public class PolicyFragment extends AboutUsFragment {

    /** Opens url in the web screen (openWebPage). */
    public void openWebView(String title, String url, boolean hideToolbar, boolean showLoader) {
        openWebPage(title, url, hideToolbar, showLoader);
    }
}
