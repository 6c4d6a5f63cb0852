/*
 * Sends a URL as plain text through the system share chooser titled "Share via".
 */
package share;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Shares a shortened link (app.mandate.request.DispatchingCallback case 7, "shorturl"). */
public class ShareLinkFragment extends Fragment {
    public void shareLink(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser asks for an app every time rather than using a default.
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
