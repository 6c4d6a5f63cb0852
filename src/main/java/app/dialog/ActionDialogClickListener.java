/*
 * Routes a dialog button click to one of three host activities, chosen by kind. Kind 0 dismisses
 * the dialog, opens BseProfileActivity from a NomineeAuthBseActivity with its status and a
 * "showProfile" type, then finishes that activity. Kind 1 and every other kind cancel the dialog
 * and open this app's system settings page, from a BseUploadMandateActivity or a
 * ChequeUploadActivity respectively. The owner is cast to the class that kind selects, so a
 * mismatched pair throws ClassCastException on the first click.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lorvabex.client.activity.NomineeAuthBseActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Host activity, which onClick casts to the activity class that kind picks.
     */
    public final AppCompatActivity owner;
    /**
     * 0 and 1 pick their own branches, and every other value falls to the ChequeUploadActivity
     * branch.
     */
    public final int kind;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (kind) {
            case 0: {
                final NomineeAuthBseActivity nomineeAuthBseActivity = (NomineeAuthBseActivity) owner;
                final int defaultIndex = NomineeAuthBseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(nomineeAuthBseActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // dismiss() closes the dialog without firing an OnCancelListener, while the other
                // branches call cancel(), which does fire one.
                dialogInterface.dismiss();
                final Intent intent = new Intent(nomineeAuthBseActivity, BseProfileActivity.class);
                // String.valueOf turns the status field into text whatever its type, so the extra
                // is always stored as a String.
                intent.putExtra("status", String.valueOf(nomineeAuthBseActivity.status));
                intent.putExtra("type", "showProfile");
                nomineeAuthBseActivity.startActivityForResult(intent, 0);
                // Finishing right after the launch takes this activity off the back stack, so
                // going back from the profile screen does not return here.
                nomineeAuthBseActivity.finish();
                break;
            }
            case 1: {
                final BseUploadMandateActivity bseUploadMandateActivity = (BseUploadMandateActivity) owner;
                final int defaultIndex = BseUploadMandateActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bseUploadMandateActivity, "this$0");
                dialogInterface.cancel();
                // Opens this app's system settings page
                final Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                final Uri fromParts = Uri.fromParts("package", bseUploadMandateActivity.getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
                intent2.setData(fromParts);
                // The result of this launch comes back to the activity's onActivityResult with
                // request code 101 when the user leaves the settings page.
                bseUploadMandateActivity.startActivityForResult(intent2, 101);
                break;
            }
            default: {
                final ChequeUploadActivity chequeUpload = (ChequeUploadActivity) owner;
                final int defaultFlag = ChequeUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chequeUpload, "this$0");
                dialogInterface.cancel();
                final Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                final Uri fromParts2 = Uri.fromParts("package", chequeUpload.getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(fromParts2, "fromParts(...)");
                intent3.setData(fromParts2);
                chequeUpload.startActivityForResult(intent3, 101);
                break;
            }
        }
    }

    public ActionDialogClickListener(final AppCompatActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
