/*
 * Opens this app's page in the system app settings when a dialog button is pressed, for one of two
 * hosts chosen by kind. Kind 0 treats the host as a ClientActivity and dismisses the dialog. Every
 * other kind treats it as an NseUploadMandateActivity and cancels the dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.host.ActivityHost;

import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityHost target;

    public DialogClickListener(ActivityHost host, int n) {
        this.kind = n;
        this.target = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if kind and host type do not match, so
                // callers must pair them correctly.
                ClientActivity clientActivity = (ClientActivity) target;
                dialogInterface.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", clientActivity.getPackageName(), null));
                // The result of the settings screen returns to the activity under request code
                // 101.
                clientActivity.startActivityForResult(intent, 101);
                return;
            }
            default: {
                NseUploadMandateActivity activity = (NseUploadMandateActivity) target;
                dialogInterface.cancel();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri parse = Uri.fromParts("package", activity.getPackageName(), null);
                intent2.setData(parse);
                activity.startActivityForResult(intent2, 101);
                return;
            }
        }
    }
}
