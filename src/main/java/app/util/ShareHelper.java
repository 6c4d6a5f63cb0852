package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens a link (a WhatsApp share link of a report, a web page) with the app that handles it.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void openLink(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't open", Toast.LENGTH_SHORT).show();
        }
    }
}
