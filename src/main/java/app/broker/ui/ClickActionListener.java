/*
 * Routes a click to one of five actions chosen by kind, reading four untyped fields whose meaning
 * depends on that kind. Kind 0 reveals a view, dismisses a dialog and replaces the onboarding task
 * with the document-submission screen. Kind 1 shows or hides the minor-nominee sections. Kind 2
 * shares a PDF. Kind 3 and any other value open a PDF in a viewer and dismiss a dialog, and the
 * last branch also finishes its activity. Each branch casts the fields to the types it expects, so
 * the creator must fill them in the layout that matches the kind it passes.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.iw.ninestar.R;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Holds the BSE id string for kind 0, the nominee fragment for kind 1, the File to share for
     * kind 2, and the type string compared with "pdf" for kind 3 and above.
     */
    public final Object extra;
    public final int kind;
    /**
     * Holds a Dialog for kind 0, a LinearLayoutCompat for kind 1, a Uri for kind 2 and an
     * AlertDialog for kind 3 and above.
     */
    public final Object dialog;
    /**
     * Holds a View for kind 0, a LinearLayout for kind 1, an AlertDialog for kind 2 and a File for
     * kind 3 and above.
     */
    public final Object target;
    /**
     * Holds the activity for kinds 0, 2 and 3 and above, but the SwitchCompat for kind 1.
     */
    public final KeyEvent.Callback owner;


    public ClickActionListener(KeyEvent.Callback owner, KeyEvent.Callback target, Object dialog, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;

    }

    /**
     * Fixes extra to "pdf" and stores the file as target and the dialog as dialog, which is the
     * layout that kinds 3 and above read. With those kinds the owner must be a MandateListActivity
     * for kind 3 and an NseMandateFormActivity otherwise, or the cast throws ClassCastException.
     */
    public ClickActionListener(AppCompatActivity clientActivity, File file, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.extra = "pdf";
        this.owner = clientActivity;
        this.target = file;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View clickedView) {
        int kind = this.kind;
        // Starts at 1 and drops to 0 only in kind 1, when the date-of-birth field is empty.
        int dobEntered = 1;
        switch (kind) {
            case 0: {
                BrokerBseOnBoardingActivity activity = (BrokerBseOnBoardingActivity)this.owner;
                View view = (View)this.target;
                Dialog dialog = (Dialog)this.dialog;
                String extra = (String)this.extra;
                int num = BrokerBseOnBoardingActivity.FIRST_STEP;
                // A null owner, dialog or id fails here, before anything changes on screen.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(extra, "$mBseId");
                Intrinsics.checkNotNull(view);
                activity.animateReveal(view);
                dialog.dismiss();
                Intent intent = new Intent(activity, BrokerBse_DocSubmitActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the submission screen in a fresh task
                // and clears the current one; the finish() call below also ends this activity
                // explicitly.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                Bundle bundle = new Bundle();
                bundle.putString("bseid", extra);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 1: {
                CompoundButton compoundButton = (SwitchCompat)this.owner;
                LinearLayout linearLayout = (LinearLayout)this.target;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)this.dialog;
                NomineeFragment nomineeFragment = (NomineeFragment)this.extra;
                int num2 = NomineeFragment.FLAGS;
                Intrinsics.checkNotNullParameter(compoundButton, "$cbIsMinor");
                Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                // When checked, both sections are shown, and a date of birth that is already
                // entered is cleared. For example, the text "01/01/2000" becomes empty, while an
                // empty field is left alone.
                if (compoundButton.isChecked()) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayoutCompat.setVisibility(View.VISIBLE);
                    EditText editText = nomineeFragment.etNomineeDob;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                        throw null;
                    }
                    if (editText.getText().toString().length() <= 0) {
                        dobEntered = 0;
                    }
                    if (dobEntered != 0) {
                        TextView textView = nomineeFragment.etNomineeDob;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        }
                        textView.setText("");
                        return;
                    }
                    return;
                }
                // When unchecked, both sections are hidden and the date field keeps whatever it
                // holds.
                linearLayoutCompat.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                return;
            }
            case 2: {
                ClientActivity clientActivity = (ClientActivity)this.owner;
                AlertDialog alertDialog = (AlertDialog)this.target;
                // Kind 2 reads the dialog slot as the Uri and the extra slot as the File, unlike
                // the kinds that follow.
                Uri uri = (Uri)this.dialog;
                File file = (File)this.extra;
                int num3 = ClientActivity.FLAGS;
                clientActivity.getClass();
                // The dialog is dismissed before the uri is built, so it closes even if
                // getUriForFile throws.
                alertDialog.dismiss();
                // Falls back to a FileProvider uri for the file when none was given
                if (uri == null || uri.toString().equals("")) {
                    // The authority is the package name plus ".fileprovider". It must match a
                    // declared provider whose paths cover the file, otherwise getUriForFile
                    // throws.
                    uri = FileProvider.getUriForFile(clientActivity.getApplicationContext(), clientActivity.getPackageName() + ".fileprovider", file);
                }
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // The chooser titled "Share with" makes the user pick a target app each time
                // instead of using a remembered default.
                clientActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                return;
            }
            case 3: {
                String type = (String)this.extra;
                MandateListActivity mandateListActivity = (MandateListActivity)this.owner;
                File file = (File)this.target;
                AlertDialog alertDialog = (AlertDialog)this.dialog;
                int num4 = MandateListActivity.FLAGS;
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(mandateListActivity, "this$0");
                // Any type other than "pdf" skips opening the file and only dismisses the dialog.
                if (Intrinsics.areEqual(type, "pdf")) {
                    Context baseContext = mandateListActivity.getBaseContext();
                    String packageName = mandateListActivity.getPackageName();
                    Intrinsics.checkNotNull(file);
                    Uri pdfUri = FileProvider.getUriForFile(baseContext, packageName + ".fileprovider", file);
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setDataAndType(pdfUri, "application/pdf");
                    // The read grant lets the viewer app open the content uri. NO_HISTORY keeps
                    // the viewer out of the back stack once the user leaves it.
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        mandateListActivity.startActivity(viewIntent);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(mandateListActivity, mandateListActivity.getString(R.string.txt_no_pdf_viewer_installed), Toast.LENGTH_LONG).show();
                    }
                }
                alertDialog.dismiss();
                return;
            }
            // Any kind outside 0 to 3, including negative values, lands here. It repeats kind 3
            // for the form screen but also finishes the activity.
            default: {
                String type = (String)this.extra;
                NseMandateFormActivity nseMandateFormActivity = (NseMandateFormActivity)this.owner;
                File file = (File)this.target;
                AlertDialog alertDialog = (AlertDialog)this.dialog;
                int num5 = NseMandateFormActivity.FLAGS;
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(nseMandateFormActivity, "this$0");
                if (Intrinsics.areEqual(type, "pdf")) {
                    Context baseContext = nseMandateFormActivity.getBaseContext();
                    String packageName = nseMandateFormActivity.getPackageName();
                    Intrinsics.checkNotNull(file);
                    Uri pdfUri = FileProvider.getUriForFile(baseContext, packageName + ".fileprovider", file);
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setDataAndType(pdfUri, "application/pdf");
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    try {
                        nseMandateFormActivity.startActivity(viewIntent);
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(nseMandateFormActivity, nseMandateFormActivity.getString(R.string.txt_no_pdf_viewer_installed), Toast.LENGTH_LONG).show();
                    }
                }
                alertDialog.dismiss();
                // Runs whether or not a PDF was opened, so the form always closes after its
                // dialog.
                nseMandateFormActivity.finish();
                return;
            }
        }
    }

}
