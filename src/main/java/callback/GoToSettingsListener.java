/*
 * A dialog button handler that closes its dialog and then opens the system details page for this
 * app's package.
 */
package callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the app's settings page, where a refused permission can be granted. */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GoToSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the page at this app rather than at some other one.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 lets the activity recognise the return in onActivityResult.
        activity.startActivityForResult(intent, 101);
    }
}
