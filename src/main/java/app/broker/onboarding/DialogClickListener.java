/*
 * One click handler serves three dialogs and picks its action from kind, which each constructor
 * fixes. Kind 0 closes the NSE onboarding dialog and either restarts at the home screen or jumps
 * to step 4. Kind 1 opens a downloaded file in an outside viewer, and kind 2 sends the user to the
 * KYC screen. The five Object/String fields hold different things for each kind, so each handler
 * casts them back to the types its own constructor stored.
 */
package app.broker.onboarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.iw.ninestar.R;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.onboarding.KycActivity;
import lorvabex.common.onboarding.OnBoardingActivity;

import java.io.File;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Dismisses the dialog before navigating, so it is not left attached to an activity that
     * finish() is about to close.
     */
    private void onLeadDialogClick(View v) {
        Dialog dialog = (AlertDialog) this.dialog;
        String type = this.text;
        BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = (BrokerNseOnBoardingActivity) this.target;
        String nseID = (String) this.source;
        JSONObject jsonObject = (JSONObject) this.payload;
        int i = BrokerNseOnBoardingActivity.initialStep;
        // Each check throws NullPointerException naming the captured value if it is null, before
        // the dialog is dismissed.
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(nseID, "$nseID");
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        dialog.dismiss();
        if (Intrinsics.areEqual(type, "isLead")) {
            Intent intent;
            if (brokerNseOnBoardingActivity.isBrokerUser) {
                intent = new Intent(brokerNseOnBoardingActivity, BrokerActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task, so the home activity becomes
                // its only screen and Back cannot return to onboarding. Broker users land on
                // BrokerActivity and others on ClientActivity, with identical flags.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            } else {
                intent = new Intent(brokerNseOnBoardingActivity, ClientActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }

            Bundle extrasBundle = new Bundle();
            // The NSE id travels to the home screen under the key "nseid".
            extrasBundle.putString("nseid", nseID);
            intent.putExtras(extrasBundle);
            brokerNseOnBoardingActivity.startActivity(intent);
            brokerNseOnBoardingActivity.finish();
        } else {
            // This branch fills the activity's shared extras bundle, which navigateToStep then
            // receives, rather than building a fresh Intent.
            brokerNseOnBoardingActivity.extras.putString("domain_name", brokerNseOnBoardingActivity.domainName);
            brokerNseOnBoardingActivity.extras.putString("result", jsonObject.toString());
            brokerNseOnBoardingActivity.extras.putString("cameFrom", brokerNseOnBoardingActivity.navigationPoint);
            brokerNseOnBoardingActivity.extras.putString("iinid", nseID);
            JSONObject resultJson = brokerNseOnBoardingActivity.resultJson;
            // resultJson must already be set, or Kotlin's uninitialized-property exception is
            // thrown and no step change happens, though the earlier extras writes stay in the
            // bundle.
            if (resultJson == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                throw null;
            }
            brokerNseOnBoardingActivity.extras.putString("appid", resultJson.optString("appid"));
            // currentStep is updated before navigateToStep, so the activity's stored step already
            // reads 4 when that step is shown.
            brokerNseOnBoardingActivity.currentStep = 4;
            brokerNseOnBoardingActivity.navigateToStep(4, brokerNseOnBoardingActivity.extras);
        }
    }

    private void onFileDialogClick(View v) {
        // For kind 1, source is the activity, text the file extension, target an optional content
        // Uri and payload the local File.
        ClientActivity clientActivity = (ClientActivity) this.source;
        String mimFile = this.text;
        Uri uri1 = (Uri) this.target;
        File file = (File) this.payload;
        Dialog dialog = (AlertDialog) this.dialog;
        int i = ClientActivity.screenState;
        clientActivity.getClass();
        // Only these six extension strings open a viewer; any other value just dismisses the
        // dialog below.
        if (mimFile.equals("pdf") || mimFile.equals("xls") || mimFile.equals("vnd.ms-excel") || mimFile.equals("jpg") || mimFile.equals("jpeg") || mimFile.equals("png")) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);

            Uri uri;
            // A non-empty Uri passed in wins. Otherwise the File is exposed through FileProvider
            // under the authority package name plus ".fileprovider", which getUriForFile requires
            // to be declared.
            if (uri1 != null && !uri1.toString().equals("")) {
                if (mimFile.equals("jpg") || mimFile.equals("jpeg") || mimFile.equals("png")) {
                    uri = uri1;
                    // The MIME type is built from the extension: "png" gives "image/png", "pdf"
                    // gives "application/pdf", and "vnd.ms-excel" gives
                    // "application/vnd.ms-excel".
                    intent.setDataAndType(uri, "image/" + mimFile);
                } else {
                    uri = uri1;
                    intent.setDataAndType(uri, "application/" + mimFile);
                }
            } else {
                uri = FileProvider.getUriForFile(clientActivity.getBaseContext(), clientActivity.getPackageName() + ".fileprovider", file);
                if (mimFile.equals("jpg") || mimFile.equals("jpeg") || mimFile.equals("png")) {
                    intent.setDataAndType(uri, "image/" + mimFile);
                } else {
                    intent.setDataAndType(uri, "application/" + mimFile);
                }
            }
            // The read grant lets the outside viewer open the content Uri, and NO_HISTORY keeps
            // the viewer out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                clientActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (mimFile.equals("pdf")) {
                    Toast.makeText(
                            clientActivity,
                            clientActivity.getString(R.string.txt_no_pdf_viewer_installed),
                            Toast.LENGTH_LONG
                    ).show();
                } else if (mimFile.equals("vnd.ms-excel") || mimFile.equals("xls")) {
                    Toast.makeText(
                            clientActivity,
                            clientActivity.getString(R.string.txt_no_xls_viewer_installed),
                            Toast.LENGTH_LONG
                    ).show();
                } else {
                    Toast.makeText(clientActivity,
                            clientActivity.getString(R.string.txt_no_image_viewer_installed),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
        // Reached after the viewer starts, after a toast, or for an unsupported extension.
        dialog.dismiss();
    }

    private void onKycDialogClick(View v) {
        // The dialog comes wrapped in a Ref.ObjectRef whose element is read only at click time, so
        // the dialog can be put into the ref after this listener is built.
        Ref.ObjectRef objectRef = (Ref.ObjectRef) this.dialog;
        OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
        String resultData = this.text;
        String videoKycUrl = (String) this.source;
        String redirectUrl = (String) this.payload;
        int i = OnBoardingActivity.firstStep;
        Intrinsics.checkNotNullParameter(objectRef, "$dialog");
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        Intrinsics.checkNotNullParameter(resultData, "$mResultData");
        Intrinsics.checkNotNullParameter(videoKycUrl, "$videoKycUrl");
        Intrinsics.checkNotNullParameter(redirectUrl, "$reDirectUrl");
        ((Dialog) objectRef.element).dismiss();
        // The activity is moved to step 1 with its current step data before KycActivity is started
        // on top of it.
        onBoardingActivity.navigateToStep(1, onBoardingActivity.getStepData());
        Intent intent = new Intent(onBoardingActivity, KycActivity.class);
        // KycActivity receives the raw result text, domain name, video KYC URL and redirect URL as
        // string extras.
        intent.putExtra("result", resultData);
        intent.putExtra("domain_name", onBoardingActivity.domainName);
        intent.putExtra("kyc_url", videoKycUrl);
        intent.putExtra("redirect_url", redirectUrl);
        onBoardingActivity.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 map to their own handlers. Any other value goes to the KYC handler, and
        // only the third constructor sets one (2).
        switch (this.kind) {
            case 0: {
                onLeadDialogClick(view);
                break;
            }
            case 1: {
                onFileDialogClick(view);
                break;
            }
            default: {
                onKycDialogClick(view);
                break;
            }
        }
    }

    public DialogClickListener(AlertDialog alertDialog, BrokerNseOnBoardingActivity activity, String nseID, JSONObject jsonObject) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.text = "isLead";
        this.target = activity;
        this.source = nseID;
        this.payload = jsonObject;
    }

    public DialogClickListener(
            ClientActivity activity, String finalMFile, Uri uri, File file, AlertDialog dialog
    ) {
        this.kind = 1;
        this.source = activity;
        this.text = finalMFile;
        this.target = uri;
        this.payload = file;
        this.dialog = dialog;
    }

    public DialogClickListener(OnBoardingActivity activity, String resultData, String videoKycUrl, String redirectUrl, Ref.ObjectRef dialogRef) {
        this.kind = 2;
        this.dialog = dialogRef;
        this.target = activity;
        this.text = resultData;
        this.source = videoKycUrl;
        this.payload = redirectUrl;
    }

    /**
     * Set once by the constructor: 0 for the lead dialog, 1 for the file viewer, 2 for KYC.
     */
    public final int kind;
    /**
     * Holds an AlertDialog for kinds 0 and 1, and a Ref.ObjectRef holding the dialog for kind 2.
     */
    public final Object dialog;
    public final String text;
    public final Object target;
    public final Object source;
    public final Object payload;
}
